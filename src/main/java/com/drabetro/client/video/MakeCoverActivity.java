/*
 * Hosts MakeCoverFragment so a cover frame can be chosen from the edit's timeline. The
 * BaseActivity hooks set it up: initView finds the title bar that initListener then labels, and
 * initData builds a timeline and hands it to the fragment with a playback listener and a seek
 * callback before adding the fragment to video_layout. The timeline lives as long as this screen
 * and is released in onDestroy.
 */
package com.drabetro.client.video;

import android.view.View;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.TimelineUtil;
import com.drabetro.client.video.view.EditTitleBar;
import com.lorsatec.www.R;

import app.video.ui.CoverFragmentCallback;

/**
 * Shows the edit's timeline in MakeCoverFragment to choose a cover frame.
 */
public class MakeCoverActivity extends BaseActivity {
    public EditTitleBar titleBar;
    public MakeCoverFragment coverFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_cover;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
    }

    @Override
    public void initListener() {
        titleBar.setTextCenter(R.string.set_up_cover);
        titleBar.setRightButtonVisible(View.INVISIBLE);
    }

    @Override
    public void initData() {
        coverFragment = new MakeCoverFragment();
        coverFragment.timeline = TimelineUtil.createTimeline();
        // Without a timeline there is nothing to show, so the screen closes before any fragment is
        // added.
        if (coverFragment.timeline == null) {
            finish();
            return;
        }
        coverFragment.playbackListener = new CoverPlaybackListener();
        coverFragment.seekCallback = new CoverFragmentCallback(this);
        getFragmentManager().beginTransaction().add(R.id.video_layout, coverFragment).commit();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onDestroy() {
        // Gives back the timeline that initData created; it is released before the superclass
        // teardown runs.
        TimelineUtil.removeTimeline(coverFragment.timeline);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * This screen's hook on the fragment's playback.
     */
    public static class CoverPlaybackListener implements MakeCoverFragment.PlaybackListener {
    }
}
