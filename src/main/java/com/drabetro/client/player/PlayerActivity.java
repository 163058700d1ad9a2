/*
 * Builds a StandardVideoController with playback, completion, error and gesture components, sets
 * it on the binding's video view, then gives the view its address and starts it. The lifecycle
 * overrides pause, resume and release the player in step with the activity, and back presses go to
 * the player first.
 */
package com.drabetro.client.player;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityPlayerBinding;

/**
 * Plays one video over the whole screen, its address given in the "videoUrl" extra: the preview
 * of a video about to be published, and the player the Flutter pages open.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    @Override
    public void initView() {
        StandardVideoController controller = new StandardVideoController(this);
        // CompleteView and ErrorView lift themselves with bringToFront when they show, so this
        // order matters little for them.
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new GestureView(this));
        binding.videoView.setVideoController(controller);
    }

    @Override
    public void initData() {
        binding.videoView.setUrl(getIntent().getStringExtra("videoUrl"));
        binding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, freeing the player once the activity is going away.
        binding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The view's onBackPressed returns true when the player used the press, such as the
        // controller leaving full screen; only otherwise does the activity handle it and close.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
