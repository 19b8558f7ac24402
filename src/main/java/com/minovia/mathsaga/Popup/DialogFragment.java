package com.minovia.mathsaga.Popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.Objects.MyListener;
import com.minovia.mathsaga.Objects.Pref;
import com.minovia.mathsaga.Objects.Scores;
import com.minovia.mathsaga.R;

import java.util.Date;

/**
 * The quiz's popups: "correct" after a right answer, and game over after the last question. Each
 * button closes the popup and answers the listener: true to go on (Next, Play Again), false to leave.
 */
public class DialogFragment extends AlertDialog {

    public DialogFragment(Context context) {
        super(context);
    }

    public void createCompletePopup(MyListener.CompleteListener completeListener) {
        setPopupView(R.layout.next_alert_dialog, completeListener);
    }

    /**
     * Shows the final score and records the finished round for High Scores.
     */
    public void createGameOverPopup(final MyListener.GameOverListener gameOverListener, int score) {
        // The round is recorded and saved when the popup is built, before any tap, so Exit keeps
        // the score too.
        DataManager dataManager = DataManager.getInstance();
        Scores scores = new Scores();
        scores.name = dataManager.getName();
        scores.operations = dataManager.selectedSubject;
        scores.difficulty = dataManager.selectedDifficulty;
        scores.score = score;
        scores.date = new Date();
        dataManager.getScores().add(scores);
        // Saved right after adding, so the score survives a restart.
        Pref.getInstance().setSharedpref();

        View view = setPopupView(R.layout.game_over_alert_dialog, new MyListener.CompleteListener() {
            @Override
            public void onCompleteListener(boolean isDone) {
                gameOverListener.onCompleteListener(isDone);
            }
        });
        ((TextView) view.findViewById(R.id.score)).setText(score + "");
    }

    private View setPopupView(int layout, final MyListener.CompleteListener listener) {
        // No parent here, since AlertDialog supplies the container through setView.
        View view = LayoutInflater.from(getContext()).inflate(layout, null);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The popup closes first. Only the Next button answers true, and Exit answers
                // false.
                listener.onCompleteListener(v.getId() == R.id.next);
            }
        };
        // Both popup layouts must contain views with ids next and exit.
        view.findViewById(R.id.next).setOnClickListener(onClick);
        view.findViewById(R.id.exit).setOnClickListener(onClick);
        setView(view);
        return view;
    }
}
