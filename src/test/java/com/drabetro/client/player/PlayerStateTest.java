/*
 * Plays videos through Robolectric's ShadowMediaPlayer, where each URL is registered with a
 * MediaInfo giving its length and a 100 ms prepare delay, and advances the main looper so playback
 * moves on. The tests build the short-video page, the detail page's video ad and the contribute
 * preview's PlayerActivity, then check play states, view visibility, countdown text, close
 * callbacks and full-screen handling.
 */
package com.drabetro.client.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.data.model.Poster;
import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.tiktok.component.TikTokView;
import com.drabetro.client.tiktok.controller.TikTokController;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.lorsatec.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.contribute.release.VideoPlayClickListener;
import app.tiktok.render.TextureRenderViewFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's player screens driven by Robolectric's MediaPlayer: a video that prepares in 100 ms
 * and lasts as long as its MediaInfo says.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStateTest {

    /**
     * The URL is never fetched; the shadow player finds its MediaInfo by the data source built
     * from the same string.
     */
    static String video(String name, int durationMs) {
        String url = "http://127.0.0.1/" + name + ".mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 100));
        return url;
    }

    /**
     * Only the paused main looper's clock moves, so prepare delays and countdowns pass without
     * real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A short-video page, with the player ShortVideoFragment builds, follows playback, taps and errors. */
    @Test
    public void shortVideoPageFollowsPlayback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoView videoView = new VideoView(activity);
        TikTokController controller = new TikTokController(activity);
        videoView.setRenderViewFactory(new TextureRenderViewFactory());
        videoView.setVideoController(controller);
        TikTokView page = new TikTokView(activity, null);
        FrameLayout container = new FrameLayout(activity);
        container.addView(page);
        // The video view goes in at index 0 so it lies under the page, which stays on top to take
        // taps.
        container.addView(videoView, 0);
        activity.setContentView(container);
        controller.addControlComponent(page, true);

        videoView.setUrl(video("svideo", 60000));
        videoView.start();
        // 500 ms is well past the 100 ms prepare delay, so playback has begun.
        idle(500);
        assertEquals(BaseVideoView.STATE_PLAYING, videoView.getCurrentPlayState());
        assertEquals(View.GONE, page.thumbView.getVisibility());
        assertEquals(View.GONE, page.playButton.getVisibility());
        assertEquals(View.VISIBLE, page.seekBar.getVisibility());

        // Each tap on the page toggles between paused and playing, showing the play button only
        // while paused.
        page.performClick();
        assertEquals(BaseVideoView.STATE_PAUSED, videoView.getCurrentPlayState());
        assertEquals(View.VISIBLE, page.playButton.getVisibility());
        page.performClick();
        assertEquals(BaseVideoView.STATE_PLAYING, videoView.getCurrentPlayState());
        assertEquals(View.GONE, page.playButton.getVisibility());

        videoView.release();
        assertEquals(View.VISIBLE, page.thumbView.getVisibility());
        // This one breaks off one second in.
        String broken = "http://127.0.0.1/broken.mp4";
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 100);
        // The error is scheduled one second into playback, so 1500 ms covers the 100 ms prepare
        // plus that offset.
        info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken), info);
        // Released, the player lets go of its page, so each new play adds the page again.
        controller.addControlComponent(page, true);
        videoView.setUrl(broken);
        videoView.start();
        idle(1500);
        assertEquals(BaseVideoView.STATE_ERROR, videoView.getCurrentPlayState());
        // The error toast has a custom view, so its text is read from the view's textView.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.textView);
        assertEquals(activity.getString(R.string.dkplayer_error_message), toastText.getText().toString());
    }

    /** The detail page's video ad counts its seconds down and hands back to the page when closed. */
    @Test
    public void videoAdCountsDownAndClosesOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoAdView adView = new VideoAdView(activity);
        activity.setContentView(adView);
        adView.poster = new Poster();
        // The poster's 5 seconds drive the countdown text, which starts at "5S".
        adView.poster.duration = 5;
        // A one-element array lets the lambda count how often the ad closes.
        int[] closed = new int[1];
        adView.setAdCloseInterface(() -> closed[0]++);
        VideoView adPlayer = adView.binding.adPlayer;
        String url = video("ad", 60000);

        // Left alone, the ad closes itself when its countdown ends.
        adPlayer.setUrl(url);
        adPlayer.start();
        idle(100);
        // At 100 ms no second has passed: "5S"; 3 s later "2S"; 3 s more pass the end of the
        // 5-second countdown, so the ad closes once, hides and leaves the player idle.
        assertEquals("5S", adView.titleView.tvDuration.getText().toString());
        idle(3000);
        assertEquals("2S", adView.titleView.tvDuration.getText().toString());
        idle(3000);
        assertEquals(1, closed[0]);
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(BaseVideoView.STATE_IDLE, adPlayer.getCurrentPlayState());

        // In full screen the back button leaves full screen first; the close button closes at once,
        // and the countdown it stopped closes nothing later.
        adView.setVisibility(View.VISIBLE);
        adPlayer.start();
        idle(100);
        adPlayer.startFullScreen();
        adView.titleView.binding.back.performClick();
        assertFalse(adPlayer.isFullScreen());
        // Leaving full screen by back did not close the ad.
        assertEquals(1, closed[0]);
        adView.titleView.binding.tvAdClose.performClick();
        // Ten seconds later closed is 2, not 3: the countdown the close button stopped closes
        // nothing more.
        idle(10000);
        assertEquals(2, closed[0]);
        assertEquals(View.GONE, adView.getVisibility());
    }

    /** The contribute page's preview opens the player; back leaves its full screen before the page. */
    @Test
    public void contributePreviewPlaysInPlayerActivity() {
        // Built without setup(), so no lifecycle runs; the test only sets videoUrl and hands the
        // activity to VideoPlayClickListener.
        ContributeReleaseActivity release = Robolectric.buildActivity(ContributeReleaseActivity.class).get();
        release.videoUrl = video("preview", 3000);
        // The click is passed a null view.
        new VideoPlayClickListener(release).onClick(null);
        Intent intent = shadowOf(release).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        VideoView videoView = player.binding.videoView;
        idle(500);
        // PlayerActivity starts playing on its own after setup; 500 ms covers the prepare.
        assertEquals(BaseVideoView.STATE_PLAYING, videoView.getCurrentPlayState());

        player.findViewById(R.id.ivFullScreen).performClick();
        assertTrue(videoView.isFullScreen());
        // Full screen also turns the activity to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // The first back only leaves full screen; the second finishes the activity.
        player.onBackPressed();
        assertFalse(videoView.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
