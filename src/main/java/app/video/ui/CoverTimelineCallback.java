/*
 * Mirrors the playing position onto the cover screen by writing the formatted time text and
 * setting the seek bar progress on each position update.
 */
package app.video.ui;

import com.drabetro.client.video.MakeCoverFragment;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

public class CoverTimelineCallback implements NvsStreamingContext.PlaybackCallback2 {
    public final MakeCoverFragment fragment;

    public CoverTimelineCallback(MakeCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackTimelinePosition(NvsTimeline timeline, long stamp) {
        fragment.currentTimeText.setText(fragment.formatTime(stamp));
        // The stamp is cast to int, so the seek bar progress is in the timeline's position units.
        fragment.seekBar.setProgress((int) stamp);
    }
}
