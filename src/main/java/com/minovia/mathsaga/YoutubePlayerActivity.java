/*
 * Plays a tutorial video and shows a matching explanation panel below it. The video id comes from
 * DataManager.selectedTutorial, and the panel layout is picked by
 * DataManager.selectedTutorialOperation. The player view watches the activity lifecycle and
 * initializes itself. Once it is ready it loads the video from the start, and if loading fails it
 * tries once more. A fullscreen listener swaps the page's views for the player's fullscreen view
 * and switches the screen orientation.
 */
package com.minovia.mathsaga;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.minovia.mathsaga.Objects.DataManager;
import com.minovia.mathsaga.Objects.Tools;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class YoutubePlayerActivity extends AppCompatActivity {

    LinearLayout container;
    ImageView back;
    YouTubePlayerView youtube_player_view;
    TextView textView;
    View fullscreenView;
    boolean retried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        container = findViewById(R.id.container);
        back = findViewById(R.id.back);
        youtube_player_view = findViewById(R.id.youtube_player_view);
        textView = findViewById(R.id.textView3);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registering the player view as a lifecycle observer lets it follow this activity's
        // lifecycle.
        getLifecycle().addObserver(youtube_player_view);
        // Fullscreen shows the player's fullscreen view in place of the page and forces landscape.
        // Leaving fullscreen restores the page and forces portrait, so the screen stays portrait
        // after fullscreen.
        youtube_player_view.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(View view, Function0<Unit> function0) {
                back.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                youtube_player_view.setVisibility(View.GONE);
                // The fullscreen view is kept so onExitFullscreen can find the parent it was added
                // to and remove it.
                fullscreenView = view;
                // addContentView places the fullscreen view on top of the existing content, which
                // is why the page views are hidden first.
                addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                YoutubePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onExitFullscreen() {
                back.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                youtube_player_view.setVisibility(View.VISIBLE);
                ((ViewGroup) fullscreenView.getParent()).removeView(fullscreenView);
                YoutubePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        });

        // With automatic initialization the view sets itself up and calls onReady without an
        // explicit initialize call.
        youtube_player_view.setEnableAutomaticInitialization(true);
        youtube_player_view.addYouTubePlayerListener(
                new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(YouTubePlayer youTubePlayer) {
                        // The video id is read when the player is ready, not in onCreate. The
                        // second argument starts playback at 0 seconds.
                        youTubePlayer.loadVideo(DataManager.getInstance().selectedTutorial, 0);
                    }

                    @Override
                    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                        super.onError(youTubePlayer, error);
                        // retry loading the same video once; a second failure stops and says so
                        if (!retried) {
                            // The flag is set before the reload, so an error from that reload goes
                            // to the toast branch. The flag belongs to this activity instance and
                            // is never reset.
                            retried = true;
                            youTubePlayer.loadVideo(DataManager.getInstance().selectedTutorial, 0);
                        } else {
                            Toast.makeText(YoutubePlayerActivity.this, "This video can't be played", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // This value must be set before the activity starts. Any value other than the four names
        // below leaves view null, so no panel is added.
        String selectedTutorial = DataManager.getInstance().selectedTutorialOperation;
        View view = null;
        LayoutInflater lInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (selectedTutorial.equalsIgnoreCase("Addition")) {
            // The layout is inflated with a null root, so it has no layout params until
            // container.addView gives it the defaults.
            view = lInflater.inflate(R.layout.addition_tutorial, null, true);

        }
        else if (selectedTutorial.equalsIgnoreCase("Subtraction")) {
            view = lInflater.inflate(R.layout.subtraction_tutorial, null, true);
        }
        else if (selectedTutorial.equalsIgnoreCase("Multiplication")) {
            view = lInflater.inflate(R.layout.multiplication_tutorial, null, true);
        }
        else if (selectedTutorial.equalsIgnoreCase("Division")) {
            view = lInflater.inflate(R.layout.division_tutorial, null, true);
        }
        if(view != null)
        container.addView(view);
        if(view != null) {
            // The params are read only after addView, because that is when the LinearLayout
            // container gives the view LinearLayout params; read earlier, they would not be there.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Tools converts 10 dp to pixels, the result is truncated to an int, and the same
            // margin is used on all four sides.
            int margin = (int) Tools.convertDpToPixel(10, this);
            params.setMargins(margin, margin, margin, margin);
            // Setting the params again applies the new margins to the view.
            view.setLayoutParams(params);
        }

    }
}
