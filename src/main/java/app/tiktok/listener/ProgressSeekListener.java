/*
 * Handles drags on a TikTokView's progress bar. During a drag, progress updates pause, the time
 * label previews the target position and the bar is tinted. On release the player seeks there,
 * progress and fade-out restart, and playback resumes if it was paused.
 */
package app.tiktok.listener;

import android.view.View;
import android.widget.SeekBar;

import com.drabetro.client.tiktok.component.TikTokView;
import com.drabetro.client.ui.shotvideo.adapter.TikTokShortVideoAdapter;
import com.drabetro.common.Common;

/**
 * 处理进度条拖动事件
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final TikTokView tikTokView;

    public ProgressSeekListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress changes are ignored, so only user drags change the preview label.
        if (!fromUser) {
            return;
        }
        long duration = tikTokView.controlWrapper.getDuration();
        // Progress is scaled to the duration: duration 60000 with progress 250 of max 1000 gives
        // 15000. Multiplying before dividing keeps precision in long arithmetic.
        long newPosition = (duration * progress) / seekBar.getMax();
        tikTokView.currentTimeView.setText(Common.timeToStr(newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates and auto-hide are stopped for the drag and restarted in
        // onStopTrackingTouch.
        tikTokView.userSeeking = true;
        tikTokView.controlWrapper.stopProgress();
        tikTokView.controlWrapper.stopFadeOut();
        seekBar.setPadding(0, tikTokView.progressPaddingSmall, 0, 0);
        tikTokView.progressLayout.setVisibility(View.VISIBLE);
        if (tikTokView.playerStateListener != null) {
            TikTokViewListener listener = (TikTokViewListener) tikTokView.playerStateListener;
            int i = TikTokShortVideoAdapter.VIEW_TYPE;
        }
        tikTokView.tintProgress(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = tikTokView.controlWrapper.getDuration();
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        long newPosition = (duration * progress) / max;
        // The target is recomputed from the final bar value and narrowed to int for seekTo.
        tikTokView.controlWrapper.seekTo((int) newPosition);

        tikTokView.userSeeking = false;
        tikTokView.controlWrapper.startProgress();
        tikTokView.controlWrapper.startFadeOut();

        seekBar.setPadding(0, tikTokView.progressPaddingPlaying, 0, 0);
        tikTokView.progressLayout.setVisibility(View.GONE);
        if (tikTokView.playerStateListener != null) {
            TikTokViewListener listener = (TikTokViewListener) tikTokView.playerStateListener;
            int i = TikTokShortVideoAdapter.VIEW_TYPE;
        }

        // Releasing the bar always leaves the video playing.
        if (!tikTokView.controlWrapper.isPlaying()) {
            tikTokView.controlWrapper.togglePlay();
        }
        tikTokView.tintProgress(false);
    }
}
