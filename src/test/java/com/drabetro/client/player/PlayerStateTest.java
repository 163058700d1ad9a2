package com.drabetro.client.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.tiktok.component.TikTokView;
import com.drabetro.client.tiktok.controller.TikTokController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.tiktok.render.TextureRenderViewFactory;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerStateTest {

    @Test
    public void explore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String url = "http://127.0.0.1/v.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 100));
        VideoView videoView = new VideoView(activity);
        TikTokController controller = new TikTokController(activity);
        videoView.setRenderViewFactory(new TextureRenderViewFactory());
        videoView.setVideoController(controller);
        TikTokView tikTokView = new TikTokView(activity, null);
        controller.addControlComponent(tikTokView, true);
        FrameLayout page = new FrameLayout(activity);
        page.addView(videoView);
        activity.setContentView(page);
        videoView.setUrl(url);
        videoView.start();
        System.out.println("state after start " + videoView.getCurrentPlayState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("state after idle " + videoView.getCurrentPlayState() + " thumb " + tikTokView.thumbView.getVisibility());
        tikTokView.performClick();
        System.out.println("state after click " + videoView.getCurrentPlayState() + " play " + tikTokView.playButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60000));
        System.out.println("state end " + videoView.getCurrentPlayState());
    }
}
