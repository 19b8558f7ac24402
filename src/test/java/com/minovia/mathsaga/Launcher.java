package com.minovia.mathsaga;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as the launcher does, and prints what the first
 * screens show. Run it with the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // Robolectric's stand-in for the device's audio decoder: ten minutes of sound for any file.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // This is the same action, category and component the home screen sends, so MainActivity
        // sees a real launch.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.minovia.mathsaga", MainActivity.class.getName());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        System.out.println("Splash: " + ((TextView) content.getChildAt(0)).getText());
        // The splash moves on after 3 s of main-looper time, and idleFor advances that paused
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This is null if the splash started nothing, and the print below would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("After 3 s the splash opens " + next.getComponent().getShortClassName()
                + (splash.isFinishing() ? " and finishes" : ""));
        // The welcome screen is built from the splash's own intent, as Android would start it.
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class, next).setup().get();
        System.out.println("Name prompt showing: " + ShadowDialog.getLatestDialog().isShowing());
        System.out.println("Title: " + ((TextView) welcome.findViewById(R.id.textView)).getText());
        RecyclerView menu = welcome.findViewById(R.id.recyclerview);
        // Only cells laid out on screen are children, so a long menu prints only its visible part.
        for (int i = 0; i < menu.getChildCount(); i++) {
            System.out.println("Menu: " + ((TextView) menu.getChildAt(i).findViewById(R.id.name)).getText());
        }
    }
}
