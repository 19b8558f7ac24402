/*
 * Tests for the welcome screen, each built through Screens.welcome: the name prompt dialog, the
 * main menu and the screens it opens, background music following the activity lifecycle, and the
 * two-level operation and difficulty menu with its back button. Results are read from the
 * DataManager and MyMediaPlayer singletons.
 */
package com.minovia.mathsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.Objects.MyMediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenActivityTest {

    @Test
    public void namePromptStoresWhatIsTyped() {
        Screens.welcome();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((EditText) prompt.findViewById(R.id.editText)).setText("Ada");
        prompt.findViewById(R.id.submit).performClick();
        assertEquals("Ada", DataManager.getInstance().getName());
        assertFalse(prompt.isShowing());

        // A second welcome screen shows the prompt again; submitting it untouched stores an empty
        // name.
        Screens.welcome();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("", DataManager.getInstance().getName());
    }

    @Test
    public void menuOpensAboutUsAndTutorial() {
        WelcomeScreenActivity welcome = Screens.welcome().get();
        RecyclerView menu = welcome.findViewById(R.id.recyclerview);
        assertEquals(List.of("Let's Play", "Tutorial", "High Scores", "About Us"), Screens.labels(menu));

        Screens.tap(menu, "About Us");
        AboutUsActivity about = Screens.next(welcome, AboutUsActivity.class);
        about.findViewById(R.id.back).performClick();
        // The back button finishes the about screen rather than starting another activity.
        assertTrue(about.isFinishing());

        // The menu still opens screens after returning from About Us.
        Screens.tap(menu, "Tutorial");
        Screens.next(welcome, TutorialActivity.class);
    }

    @Test
    public void musicFollowsTheScreen() throws Exception {
        ActivityController<WelcomeScreenActivity> welcome = Screens.welcome();
        // The music player is a private field of the MyMediaPlayer singleton, so it is read by
        // reflection.
        Field player = MyMediaPlayer.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        ShadowMediaPlayer music = shadowOf((MediaPlayer) player.get(MyMediaPlayer.getInstance()));
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        welcome.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
        welcome.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
    }

    @Test
    public void letsPlayPicksOperationAndDifficultyForTheQuiz() {
        WelcomeScreenActivity welcome = Screens.welcome().get();
        RecyclerView list = welcome.findViewById(R.id.recyclerview);
        TextView title = welcome.findViewById(R.id.textView);
        View back = welcome.findViewById(R.id.back);
        Screens.tap(list, "Let's Play");
        assertEquals("Operations", title.getText().toString());
        Screens.tap(list, "Addition");
        // Choosing an operation replaces the list with the three difficulties.
        assertEquals(List.of("Easy", "Average", "Hard"), Screens.labels(list));
        // Back goes up one level at a time: difficulties to operations, then operations to the
        // main menu, where back is hidden.
        back.performClick();
        assertEquals("Operations", title.getText().toString());
        back.performClick();
        assertEquals("Integer Saga", title.getText().toString());
        assertEquals(View.GONE, back.getVisibility());

        // The full path through the menu stores the chosen operation and difficulty on DataManager
        // for the quiz.
        Screens.quiz(welcome, "Addition", "Easy");
        assertEquals("Addition", DataManager.getInstance().selectedSubject);
        assertEquals("Easy", DataManager.getInstance().selectedDifficulty);
    }
}
