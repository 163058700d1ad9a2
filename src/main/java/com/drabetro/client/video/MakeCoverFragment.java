/*
 * Expects the host to set timeline and the two hooks before the fragment is added. onCreateView
 * connects the timeline to the live window, sizes the seek bar in microseconds and wires the play
 * button, the seek bar and touch on the picture. onResume installs the engine and playback
 * callbacks on the shared streaming context each time the fragment comes back. A message of 100
 * sent to handler replays the whole timeline. The touch fields hold gesture state for
 * CoverTouchListener, and applyTransform pushes scale, rotation and offset onto the live window.
 */
package com.drabetro.client.video;

import android.app.Fragment;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabetro.client.video.utils.TimeFormatUtil;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import app.video.ui.CoverEngineCallback;
import app.video.ui.CoverPlayClickListener;
import app.video.ui.CoverPlaybackCallback;
import app.video.ui.CoverSeekListener;
import app.video.ui.CoverTimelineCallback;
import app.video.ui.CoverTouchListener;

/**
 * Plays the timeline to choose a cover frame: a play button, a seek bar over the timeline in µs,
 * and dragging and pinching of the picture. With loopPlayback the end plays it again.
 */
public class MakeCoverFragment extends Fragment implements Handler.Callback {
    public NvsStreamingContext streamingContext;
    public NvsTimeline timeline;
    public NvsLiveWindow liveWindow;
    public ImageView playButton;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public boolean loopPlayback = true;
    /**
     * Bound to the main looper with this fragment as its callback, so its messages arrive in
     * handleMessage.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    public PlaybackListener playbackListener;
    public SeekCallback seekCallback;
    public PointF lastTouchPoint = new PointF();
    public PointF midPoint;
    public int touchMode;
    public float startDistance;
    public float lastDistance;
    public float transX;
    public float transY;
    public float scale = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_cover, container, false);
        liveWindow = view.findViewById(R.id.live_window);
        playButton = view.findViewById(R.id.play_button);
        currentTimeText = view.findViewById(R.id.current_time);
        seekBar = view.findViewById(R.id.cover_seekbar);
        streamingContext = NvsStreamingContext.getInstance();
        streamingContext.connectTimelineWithLiveWindow(timeline, liveWindow);
        // The bar's range is the timeline's duration, so its progress is a position in
        // microseconds.
        seekBar.setMax((int) timeline.getDuration());
        updateCurrentTime(0);
        playButton.setOnClickListener(new CoverPlayClickListener(this));
        seekBar.setOnSeekBarChangeListener(new CoverSeekListener(this));
        liveWindow.setOnTouchListener(new CoverTouchListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed here, not once at creation, since the streaming context is one shared instance
        // that other screens also set callbacks on.
        streamingContext.setStreamingEngineCallback(new CoverEngineCallback(this));
        streamingContext.setPlaybackCallback(new CoverPlaybackCallback(this));
        streamingContext.setPlaybackCallback2(new CoverTimelineCallback(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 100) {
            // Plays from 0 to the end of the timeline; other message codes are taken as handled
            // and do nothing.
            streamingContext.playbackTimeline(timeline, 0, timeline.getDuration(), 1, true, 0);
        }
        return true;
    }

    public String formatTime(long time) {
        return TimeFormatUtil.formatUsToString(time);
    }

    public void updateCurrentTime(long time) {
        currentTimeText.setText(formatTime(time));
    }

    public static float getPointerDistance(MakeCoverFragment fragment, MotionEvent event) {
        // Needs two pointers down; dx 3 and dy 4 give 5.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Scales, turns and moves the picture; transY grows upwards.
     */
    public static void applyTransform(MakeCoverFragment fragment, float scale, float rotation, float transX, float transY) {
        fragment.liveWindow.setScaleX(scale);
        fragment.liveWindow.setScaleY(scale);
        fragment.liveWindow.setRotation(rotation);
        fragment.liveWindow.setTranslationX(transX);
        // Negated because view y grows downward, so a positive transY moves the picture up.
        fragment.liveWindow.setTranslationY(-transY);
    }

    /**
     * The host's hook on playback.
     */
    public interface PlaybackListener {
    }

    /**
     * The host's hook on seeking.
     */
    public interface SeekCallback {
    }
}
