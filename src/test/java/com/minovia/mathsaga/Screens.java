package com.minovia.mathsaga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovia.mathsaga.Objects.DataManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens in tests as a player would. */
class Screens {

    /**
     * The welcome screen, with no scores in memory. Any sound file lasts ten minutes, so that the
     * looping music does not restart during a test (Robolectric's player slows down at each loop).
     */
    static ActivityController<WelcomeScreenActivity> welcome() {
        // A preparation delay of 0 lets each player become ready as soon as it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // `DataManager` is a singleton that keeps its scores from one test to the next.
        DataManager.getInstance().setScores(new ArrayList<>());
        return Robolectric.buildActivity(WelcomeScreenActivity.class).setup();
    }

    /** Picks the operation and the difficulty from the menu and starts the quiz. */
    static QuizActivity quiz(WelcomeScreenActivity welcome, String subject, String difficulty) {
        RecyclerView list = welcome.findViewById(R.id.recyclerview);
        // Each tap replaces the list's rows (menu, operations, difficulties), so the taps must
        // come in this order.
        tap(list, "Let's Play");
        tap(list, subject);
        tap(list, difficulty);
        // The difficulty tap is the one that starts the quiz.
        return next(welcome, QuizActivity.class);
    }

    /** Lets the clock run a second at a time, as the quiz's timer does. */
    static void waitSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static List<String> labels(RecyclerView list) {
        // Rows exist only after measure and layout. A 1080 x 1920 screen is taken to be tall
        // enough to lay out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return labels;
    }

    static void tap(RecyclerView list, String label) {
        // An unknown label gives `indexOf` -1, and `getChildAt(-1)` returns null, so the click
        // throws a `NullPointerException`.
        list.getChildAt(labels(list).indexOf(label)).performClick();
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, the intent is null and this throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The two numbers of a question shown as "a op b = ?", negative numbers in parentheses. */
    static int[] operands(String question) {
        // Example: "(-3) + 4 = ?" becomes ["-3", "+", "4", "=", "?"], giving -3 and 4.
        String[] parts = question.replace("(", "").replace(")", "").split(" ");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[2])};
    }

    /** The right answer to a question shown as "a op b = ?". */
    static int answer(String question) {
        int a = operands(question)[0], b = operands(question)[1];
        switch (question.split(" ")[1]) {
            case "+": return a + b;
            case "-": return a - b;
            case "x": return a * b;
            // Division truncates toward zero, so it is exact only when the dividend is a multiple
            // of the divisor.
            default: return a / b;
        }
    }
}
