package com.minovia.mathsaga.Objects;

import android.content.Context;
import android.media.MediaPlayer;

import com.minovia.mathsaga.R;

/**
 * The looping background music, one player shared by every screen.
 */
public class MyMediaPlayer {
    private static MyMediaPlayer Instance;
    private MediaPlayer mediaPlayer;

    public static MyMediaPlayer getInstance() {
        if (Instance == null) {
            Instance = new MyMediaPlayer();
        }
        return Instance;
    }

    /**
     * Creates the player once; later calls keep the one that is playing.
     */
    public void initMediaPlayer(Context context) {
        if (mediaPlayer == null) {
            // The application context stops the player from holding on to the screen that first
            // created it.
            mediaPlayer = MediaPlayer.create(context.getApplicationContext(), R.raw.bgmusic);
            mediaPlayer.setLooping(true);
        }
    }

    /**
     * initMediaPlayer must run first. Before that, mediaPlayer is null and these calls throw.
     */
    public void startMusic() {
        mediaPlayer.start();
    }

    public void pauseMusic() {
        mediaPlayer.pause();
    }

    public void resumeMusic() {
        mediaPlayer.start();
    }

    /**
     * Sets the same level on both channels; MediaPlayer takes 0.0 to 1.0.
     */
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
