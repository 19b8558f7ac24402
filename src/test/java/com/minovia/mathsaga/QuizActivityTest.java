/*
 * Robolectric tests for the quiz screen, driven through the Screens helpers and checked against
 * the DataManager singleton. They cover a full ten-question addition round that is scored and
 * saved, division questions whose results are always whole, and the ticking sound player across
 * pause, resume, timeout and destroy. Time is moved only by idling the main looper clock with
 * Screens.waitSeconds, so timer checks depend on that call. Each test starts from Screens.welcome,
 * which empties the scores list so the round just played is row 0.
 */
package com.minovia.mathsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.Objects.Scores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Test
    public void roundScoresRightAnswersAndIsRecorded() {
        WelcomeScreenActivity welcome = Screens.welcome().get();
        // Set before the quiz starts so the score row recorded at the end carries this name.
        DataManager.getInstance().setName("Ada");
        QuizActivity quiz = Screens.quiz(welcome, "Addition", "Easy");
        TextView question = quiz.findViewById(R.id.question), indicator = quiz.findViewById(R.id.indicator);
        TextView points = quiz.findViewById(R.id.points), task = quiz.findViewById(R.id.task);
        EditText answer = quiz.findViewById(R.id.answer);

        // Typing alone triggers the check, with no submit click; the right answer plus one must
        // show the incorrect indicator.
        answer.setText(String.valueOf(Screens.answer(question.getText().toString()) + 1));
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals("Incorrect Answer", indicator.getText().toString());
        // The right answer opens a dialog, and its next button moves the quiz on to question 2.
        answer.setText(String.valueOf(Screens.answer(question.getText().toString())));
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        assertEquals("Answer the following question : 2 /10", task.getText().toString());
        assertEquals("Score: 1", points.getText().toString());

        // Question 2 runs out of time: 30 s shown first, then one a second down to 0.
        Screens.waitSeconds(30);
        TextView timer = quiz.findViewById(R.id.timer);
        // After 30 one-second steps from 30, one second is left, shown in the singular form.
        assertEquals("1 sec", timer.getText().toString());
        Screens.waitSeconds(1);
        assertEquals("0 secs", timer.getText().toString());
        // At zero the quiz moves to question 3 by itself without adding a point, so the score
        // stays 1.
        assertEquals("Answer the following question : 3 /10", task.getText().toString());
        assertEquals("Score: 1", points.getText().toString());

        // Question 3 is already on screen after the timeout, so no dialog needs dismissing before
        // it; later questions first close the previous answer's dialog.
        for (int i = 3; i <= 10; i++) {
            if (i > 3) ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
            answer.setText(String.valueOf(Screens.answer(question.getText().toString())));
        }
        Dialog gameOver = ShadowDialog.getLatestDialog();
        // Questions 1 and 3 to 10 were answered right and question 2 timed out, so the score is 1
        // + 8 = 9.
        assertEquals("9", ((TextView) gameOver.findViewById(R.id.score)).getText().toString());
        // Row 0 is this round, because Screens.welcome emptied the list beforehand.
        Scores row = DataManager.getInstance().getScores().get(0);
        assertEquals("Ada Addition Easy 9", row.name + " " + row.operations + " " + row.difficulty + " " + row.score);
        // The scores are also persisted as JSON under the "DataManager" key of the default
        // preferences.
        String saved = PreferenceManager.getDefaultSharedPreferences(quiz).getString("DataManager", "");
        assertTrue(saved, saved.contains("\"name\":\"Ada\"") && saved.contains("\"score\":9"));
    }

    @Test
    public void everyDivisionQuestionIsWhole() {
        for (String difficulty : new String[]{"Easy", "Average", "Hard"}) {
            // Each difficulty gets a fresh welcome screen, which clears the scores, so get(0)
            // below reads this round.
            QuizActivity quiz = Screens.quiz(Screens.welcome().get(), "Division", difficulty);
            TextView question = quiz.findViewById(R.id.question);
            for (int i = 1; i <= 10; i++) {
                int[] operands = Screens.operands(question.getText().toString());
                // The dividend must be an exact multiple of the divisor, for example 12 / -4 but
                // never 13 / 4.
                assertEquals(question.getText() + " at " + difficulty, 0, operands[0] % operands[1]);
                ((EditText) quiz.findViewById(R.id.answer)).setText(String.valueOf(Screens.answer(question.getText().toString())));
                // After the tenth answer the game-over dialog appears instead, so there is no next
                // click.
                if (i < 10) ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
            }
            assertEquals(10, DataManager.getInstance().getScores().get(0).score);
        }
    }

    @Test
    public void tickingFollowsTheQuizAndIsReleased() {
        // Called only for the long media durations and the cleared scores; the quiz is then built
        // directly from the selection on DataManager, without the menu.
        Screens.welcome();
        DataManager.getInstance().selectedSubject = "Addition";
        DataManager.getInstance().selectedDifficulty = "Easy";
        ActivityController<QuizActivity> quiz = Robolectric.buildActivity(QuizActivity.class).setup();
        // 21 seconds into the 30 s clock, nine seconds are left and the ticking is playing.
        Screens.waitSeconds(21);
        // The ticking player is a private field, so it is read by reflection.
        MediaPlayer ticking = ReflectionHelpers.getField(quiz.get(), "quizPlayer");
        assertTrue(ticking.isPlaying());
        quiz.pause();
        assertFalse(ticking.isPlaying());
        quiz.resume();
        assertTrue(ticking.isPlaying());
        // Time runs out while the quiz is away and the next question shows 30 s: the ticking is
        // done with, and coming back does not start it again.
        quiz.pause();
        // Eleven seconds pass the nine that remained, so the question times out while paused.
        Screens.waitSeconds(11);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ticking).getState());
        quiz.resume();

        Screens.waitSeconds(21);
        // Read again after another 21 seconds into the new question, so that the destroy check
        // covers the player held at that point.
        ticking = ReflectionHelpers.getField(quiz.get(), "quizPlayer");
        quiz.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ticking).getState());
    }
}
