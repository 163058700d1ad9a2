/*
 * Extends GestureVideoController with the player_standard_controller layout; the ProgressBar
 * pbLoading is looked up once in initView and toggled on every play-state change. Back presses are
 * handled here before the library's default.
 */
package com.drabetro.client.player;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lorsatec.www.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Controller of the detail and list players. It shows a spinner while the video prepares or
 * buffers, and a back press first leaves full screen.
 */
public class StandardVideoController extends GestureVideoController {
    public ProgressBar loadingView;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_standard_controller;
    }

    @Override
    protected void initView() {
        // super.initView inflates the layout named by getLayoutId, so pbLoading can only be found
        // after it.
        super.initView();
        loadingView = findViewById(R.id.pbLoading);
    }

    // Plays on mobile data as well, without the library's warning.
    @Override
    public boolean showNetWarning() {
        return false;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Super runs first so the library's own handling of the state is kept.
        super.onPlayStateChanged(playState);
        // Visible only for PREPARING and BUFFERING; PLAYING, PAUSED or any other state hide it.
        loadingView.setVisibility(playState == BaseVideoView.STATE_PREPARING
                || playState == BaseVideoView.STATE_BUFFERING ? VISIBLE : GONE);
    }

    @Override
    public boolean onBackPressed() {
        if (mControlWrapper.isFullScreen()) {
            // stopFullScreen's result is returned as it is, so when it handles the press the
            // activity does not close.
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
