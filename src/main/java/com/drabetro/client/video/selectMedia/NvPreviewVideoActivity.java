/*
 * Plays a video from the "video_path" intent extra in a VideoView with a standard MediaController,
 * and closes when the video or the surrounding layout is tapped. Playback follows the lifecycle:
 * onStart sets the path and starts, onPause records the position and stops, and onResume, which
 * runs after onStart, seeks back to the recorded position. The view stays black until the first
 * frame renders, when the info listener set in onPrepared makes it transparent. Audio service
 * lookups are redirected to the application context.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.AppManager;
import com.lorsatec.www.R;

/**
 * 预览选择的视频
 */
public class NvPreviewVideoActivity extends BaseActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {
    //视频路径
    public String videoPath = "";
    public MediaController mediaController;
    public VideoView videoView;
    public RelativeLayout mainLayout;
    //记录Activity生命周期，保存播放位置，避免二次播放从头开始播放
    public int savedPosition = -1;

    @Override
    public void initPresenter() {
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nv_activity_preview_video;
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.video_view);
        mainLayout = findViewById(R.id.main_layout);
        videoView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, replacing the "" default;
            // onStart then skips playback.
            videoPath = intent.getStringExtra("video_path");
        }
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Only AUDIO_SERVICE requests go to the application context, so the AudioManager is not
        // obtained from this activity's context; every other service resolves as usual.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int j) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Clearing the black background lets the rendered frames show; returning true
                    // marks this event as handled, while any other info code returns false.
                    videoView.setBackgroundColor(0x00000000);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.video_view ||
                id == R.id.main_layout) {
            // A tap on either the video or the background closes the preview through AppManager.
            AppManager.getInstance().finishActivity();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the references to the controller and the view before the base class tears down.
        mediaController = null;
        videoView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Must run before stopPlayback, which releases the player and with it the current
        // position.
        savedPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // -1 means no saved position; it is reset after the seek so a later resume without a pause
        // does not seek again.
        if (savedPosition >= 0) {
            videoView.seekTo(savedPosition);
            savedPosition = -1;
        }
        super.onResume();
    }


    @Override
    public void onStart() {
        if (videoPath == null) {
            super.onStart();
            return;
        } else {
            videoView.setVideoPath(videoPath);
        }
        // VideoView defers the actual start until the player has prepared the new path.
        videoView.start();
        super.onStart();
    }
}
