/*
 * Tests of the tutorial path: a menu tap leading to the video screen, the rule card that screen
 * shows, how the embedded YouTube player loads a video and retries once on error, and how
 * fullscreen swaps the layout and orientation. The player helper builds the activity from the
 * selection stored on DataManager and reports a network to it so that the page gets set up. The
 * webView helper finds the WebView inside the player view, so tests can reach its shadow,
 * JavaScript bridge and chrome client.
 */
package com.minovia.mathsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovia.mathsaga.Objects.DataManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private static YoutubePlayerActivity player(String operation) {
        // The selection must be on DataManager before the build, since the activity is built from
        // it.
        DataManager.getInstance().selectedTutorialOperation = operation;
        DataManager.getInstance().selectedTutorial = "video_id_1";
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class).setup().get();
        // The player sets up its page once it hears of a network.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered callback is told a network is available, standing in for the system.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // Runs the work those callbacks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search returning the first WebView found, or null when the tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappingAnOperationOpensItsVideo() {
        WelcomeScreenActivity welcome = Screens.welcome().get();
        Screens.tap(welcome.findViewById(R.id.recyclerview), "Tutorial");
        TutorialActivity tutorial = Screens.next(welcome, TutorialActivity.class);
        // Tapping Subtraction stores both the operation name and its video id before the player
        // opens.
        tutorial.findViewById(R.id.subtraction).performClick();
        Screens.next(tutorial, YoutubePlayerActivity.class);
        assertEquals("Subtraction", DataManager.getInstance().selectedTutorialOperation);
        assertEquals("subtract_01", DataManager.getInstance().selectedTutorial);
    }

    @Test
    public void playerShowsTheOperationsRuleAndLoadsTheVideo() {
        YoutubePlayerActivity activity = player("Subtraction");
        LinearLayout container = activity.findViewById(R.id.container);
        // Exactly one rule card, whose first child holds the title.
        assertEquals(1, container.getChildCount());
        assertEquals("Subtraction of Integers",
                ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString());

        WebView web = webView(activity.findViewById(R.id.youtube_player_view));
        // The bridge is the JavaScript interface the page would call; the test calls it directly
        // in place of the page.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Once ready, the player loads the chosen id from position 0.0.
        assertEquals("javascript:loadVideo('video_id_1',0.0)", shadowOf(web).getLastLoadedUrl());

        // A failed load is tried once more; when that fails too, the player stops and says so.
        web.loadUrl("about:blank");
        bridge.sendError("100");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('video_id_1',0.0)", shadowOf(web).getLastLoadedUrl());
        web.loadUrl("about:blank");
        bridge.sendError("100");
        shadowOf(Looper.getMainLooper()).idle();
        // After the second error there is no reload, so the blank page stays and a toast is shown.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertEquals("This video can't be played", ShadowToast.getTextOfLatestToast());

        // An operation outside the four gets no rule card.
        assertEquals(0, ((LinearLayout) player("Random").findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void fullscreenShowsTheVideoAloneInLandscape() {
        YoutubePlayerActivity activity = player("Addition");
        View back = activity.findViewById(R.id.back), caption = activity.findViewById(R.id.textView3);
        View playerView = activity.findViewById(R.id.youtube_player_view), video = new View(activity);
        WebView web = webView(playerView);
        // Invoked as the page would be on entering fullscreen; the empty callback needs no
        // handling.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isShown());
        assertEquals(View.GONE, playerView.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.GONE, caption.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        shadowOf(web).getWebChromeClient().onHideCustomView();
        // Leaving fullscreen detaches the custom view and restores the normal layout in portrait.
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
