/*
 * Hosts the engine's preview of one timeline. The host sets timeline and the listeners;
 * onCreateView sizes the live window from the arguments; onViewCreated binds the timeline to the
 * window, fills the time texts and then tells the listeners it is ready. While the fragment is
 * resumed it takes the engine's playback callbacks and passes position, end and state changes on
 * to playbackListener. Play, pause, seek and refresh all go through the single NvsStreamingContext
 * instance, and the caption text shows whichever caption updateCaptionRect last stored.
 */
package com.drabetro.client.video.edit;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.client.video.utils.NvDensityUtil;
import com.drabetro.client.video.utils.TimeFormatUtil;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;

/**
 * Shows a timeline in a live window sized to the screen between the host's title and bottom bars
 * (arguments "titleHeight", "bottomHeight", "ratio": 1 is 16:9, else 9:16), with an optional bar of
 * the play time ("playBarVisible") and the text of the selected caption. It plays, pauses and seeks
 * the timeline and reports the engine's playback to its listeners.
 */
public class VideoFragment extends Fragment implements NvsStreamingContext.PlaybackCallback,
        NvsStreamingContext.PlaybackCallback2, NvsStreamingContext.StreamingEngineCallback {
    public NvsStreamingContext streamingContext;
    public NvsTimeline timeline;
    public NvsLiveWindow liveWindow;
    public boolean fromEditor;
    public PlaybackListener playbackListener;
    public ReadyListener timelineCallback;
    public ClipSelectListener clipSelectListener;
    public NvsTimelineCaption selectedCaption;
    public View playBarLayout;
    public TextView currentTimeText;
    public TextView totalDurationText;
    public TextView captionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        liveWindow = view.findViewById(R.id.live_window);
        playBarLayout = view.findViewById(R.id.play_bar_layout);
        currentTimeText = view.findViewById(R.id.current_time);
        totalDurationText = view.findViewById(R.id.total_duration);
        captionText = view.findViewById(R.id.caption_text);
        Bundle args = getArguments();
        // Without arguments, the layout's own sizes and the play bar's visibility stay as they
        // are.
        if (args != null) {
            playBarLayout.setVisibility(args.getBoolean("playBarVisible", true) ? View.VISIBLE : View.GONE);
            int width = NvDensityUtil.getScreenWidth(getActivity());
            // The height left for the window is the screen minus the host's bars: 2340 - 150 - 300
            // gives 1890.
            int height = NvDensityUtil.getScreenHeight(getActivity()) - args.getInt("titleHeight") - args.getInt("bottomHeight");
            ViewGroup.LayoutParams params = liveWindow.getLayoutParams();
            if (args.getInt("ratio") == 1) {
                params.width = width;
                // Landscape fills the width: 1080 gives a window 607 high, because the int
                // division rounds down.
                params.height = width * 9 / 16;
            } else {
                params.height = height;
                // Portrait fills the free height and cuts the width to 9:16, but never wider than
                // the screen: 1890 high gives 1063 wide on a 1080 screen.
                params.width = Math.min(width, height * 9 / 16);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must set the timeline field before this runs. It is bound to the window here,
        // and the listeners hear of readiness only after the time texts are filled.
        streamingContext = NvsStreamingContext.getInstance();
        streamingContext.connectTimelineWithLiveWindow(timeline, liveWindow);
        updateTotalDuration();
        updateCurPlayTime(streamingContext.getTimelineCurrentPosition(timeline));
        if (playbackListener != null) {
            playbackListener.onTimelineReady(timeline);
        }
        if (timelineCallback != null) {
            timelineCallback.onReady();
        }
    }

    /**
     * The engine has one set of callbacks: the screen in front takes them.
     */
    @Override
    public void onResume() {
        super.onResume();
        streamingContext.setPlaybackCallback(this);
        streamingContext.setPlaybackCallback2(this);
        streamingContext.setStreamingEngineCallback(this);
    }

    public int getPlayState() {
        return streamingContext.getStreamingEngineState();
    }

    public void play(long start, long end) {
        // Plays from start to end in timeline microseconds; the engine's callbacks then report the
        // position and the end.
        streamingContext.playbackTimeline(timeline, start, end, 1, true, 0);
    }

    /**
     * Plays the whole timeline from its start.
     */
    public void playVideo() {
        play(0, timeline.getDuration());
    }

    public void pause() {
        // Pausing stops the streaming context as a whole.
        streamingContext.stop();
    }

    public void seekTimeline(long timestamp, int flags) {
        streamingContext.seekTimeline(timeline, timestamp, 1, flags);
        // The time text shows the requested timestamp at once, without waiting for a callback.
        updateCurPlayTime(timestamp);
    }

    /**
     * Shows the changed timeline at the current position.
     */
    public void refreshTimeline() {
        updateTotalDuration();
        // Seeking to where the timeline already is makes the window redraw it after its clips,
        // theme or captions change.
        seekTimeline(streamingContext.getTimelineCurrentPosition(timeline), 0);
    }

    public void refreshTheme() {
        refreshTimeline();
    }

    public void updateTotalDuration() {
        // A null timeline shows as 00:00.
        totalDurationText.setText(TimeFormatUtil.formatUsToString(timeline == null ? 0 : timeline.getDuration()));
    }

    public void updateCurPlayTime(long timestamp) {
        currentTimeText.setText(TimeFormatUtil.formatUsToString(timestamp));
    }

    public void updateCaptionRect(NvsTimelineCaption caption) {
        // Only stores the caption; refreshCaptionRect must follow for the shown text to change.
        selectedCaption = caption;
    }

    public void refreshCaptionRect() {
        // With no caption stored, the text is cleared.
        captionText.setText(selectedCaption == null ? "" : selectedCaption.getText());
    }

    /**
     * Keeps the time text in step during playback and forwards each position.
     */
    @Override
    public void onPlaybackTimelinePosition(NvsTimeline timeline, long position) {
        updateCurPlayTime(position);
        if (playbackListener != null) {
            playbackListener.onPositionChanged(timeline, position);
        }
    }

    @Override
    public void onPlaybackEOF(NvsTimeline timeline) {
        if (playbackListener != null) {
            playbackListener.onPlaybackEnd(timeline);
        }
    }

    @Override
    public void onPlaybackStopped(NvsTimeline timeline) {
    }

    @Override
    public void onPlaybackPreloadingCompletion(NvsTimeline timeline) {
    }

    @Override
    public void onStreamingEngineStateChanged(int state) {
        if (playbackListener != null) {
            playbackListener.onStateChanged(state);
            // onPlayingChanged gets true only for engine state 3, and false for every other state.
            playbackListener.onPlayingChanged(state == 3);
        }
    }

    @Override
    public void onFirstVideoFramePresented(NvsTimeline timeline) {
    }

    /**
     * Calls come in this order: onTimelineReady once from onViewCreated, then positions, states
     * and the end while this fragment holds the engine's callbacks.
     */
    public interface PlaybackListener {
        void onTimelineReady(NvsTimeline timeline);

        void onPositionChanged(NvsTimeline timeline, long position);

        void onStateChanged(int state);

        void onPlaybackEnd(NvsTimeline timeline);

        void onPlayingChanged(boolean playing);
    }

    /**
     * The live window shows the timeline.
     */
    public interface ReadyListener {
        void onReady();
    }

    /**
     * The edit screen's hook for picking a clip of the timeline.
     */
    public interface ClipSelectListener {
    }
}
