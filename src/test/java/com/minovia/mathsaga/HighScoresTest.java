/*
 * Two Robolectric tests of the High Scores list on the welcome screen, both reading its first row
 * through row. One plays a Hard Subtraction round to its end by advancing the clock and checks the
 * recorded row. It then empties DataManager's in-memory scores and builds a new welcome screen
 * that must still show the row. The other adds an undated score, expects -- as its date, and taps
 * the row to open Difficulty for that operation.
 */
package com.minovia.mathsaga;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.Objects.Scores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

    /**
     * Joins the first row's five texts in the id order below, each followed by |, e.g.
     * x|4|Division|Average|--|.
     */
    private static String row(RecyclerView list) {
        Screens.tap(list, "High Scores");
        Screens.labels(list);
        View row = list.getChildAt(0);
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.name, R.id.score, R.id.operation, R.id.difficulty, R.id.date}) {
            text.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void finishedRoundIsListedAndOutlivesARestart() {
        WelcomeScreenActivity welcome = Screens.welcome().get();
        DataManager.getInstance().setName("Ada");
        Screens.quiz(welcome, "Subtraction", "Hard");
        // Ten questions run out of time, 21 s each on Hard, then the popup records the round.
        Screens.waitSeconds(21 * 10);
        // Back from Difficulty and Operations to the menu.
        welcome.findViewById(R.id.back).performClick();
        welcome.findViewById(R.id.back).performClick();
        // The expected date is formatted from the recorded score itself, so the check does not
        // depend on when the test runs.
        String date = new SimpleDateFormat("MM/dd/yy hh:mm a").format(DataManager.getInstance().getScores().get(0).date);
        String expected = "Ada|0|Subtraction|Hard|" + date + "|";
        assertEquals(expected, row(welcome.findViewById(R.id.recyclerview)));

        DataManager.getInstance().setScores(new ArrayList<>());
        WelcomeScreenActivity restarted = Screens.welcome().get();
        assertEquals(expected, row(restarted.findViewById(R.id.recyclerview)));
    }

    @Test
    public void rowWithoutDateShowsDashAndTappingItReplaysItsOperation() {
        WelcomeScreenActivity welcome = Screens.welcome().get();
        Scores scores = new Scores();
        scores.name = "Bo";
        scores.operations = "Division";
        scores.difficulty = "Average";
        scores.score = 4;
        DataManager.getInstance().getScores().add(scores);
        RecyclerView list = welcome.findViewById(R.id.recyclerview);
        assertEquals("Bo|4|Division|Average|--|", row(list));

        list.getChildAt(0).performClick();
        assertEquals("Difficulty", ((TextView) welcome.findViewById(R.id.textView)).getText().toString());
        assertEquals("Division", DataManager.getInstance().selectedSubject);
    }
}
