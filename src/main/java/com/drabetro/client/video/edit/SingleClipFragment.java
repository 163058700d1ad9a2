/*
 * Lets the user pick the kept part of one clip. onCreateView reads the clip's duration and trim
 * from the arguments, clamps the trim into the clip and turns microseconds into slider steps. Each
 * drag then moves one bound, keeps it at least one step away from the other and shows both as
 * times. The bounds live in trimIn and trimOut in microseconds, while the sliders hold whole
 * steps.
 */
package com.drabetro.client.video.edit;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabetro.client.video.utils.TimeFormatUtil;
import com.lorsatec.www.R;

/**
 * Trims one clip of "duration" µs (argument) with two sliders in steps of 0.1 s: the part from
 * trimIn to trimOut is kept, at least one step long.
 */
public class SingleClipFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    public static final long STEP = 100000;
    public long duration;
    public long trimIn;
    public long trimOut;
    public ClipCallback clipCallback;
    public SeekBar trimInSeekBar;
    public SeekBar trimOutSeekBar;
    public TextView trimInText;
    public TextView trimOutText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_clip, container, false);
        trimInSeekBar = view.findViewById(R.id.trim_in_seekbar);
        trimOutSeekBar = view.findViewById(R.id.trim_out_seekbar);
        trimInText = view.findViewById(R.id.trim_in_text);
        trimOutText = view.findViewById(R.id.trim_out_text);
        Bundle args = getArguments();
        duration = args.getLong("duration");
        trimIn = Math.max(0, args.getLong("trimIn"));
        trimOut = Math.min(duration, args.getLong("trimOut"));
        // Steps are whole, so a tail shorter than one step gets no slider position of its own:
        // 10,050,000 µs gives 100 steps.
        int steps = (int) (duration / STEP);
        trimInSeekBar.setMax(steps);
        trimOutSeekBar.setMax(steps);
        // Progress truncates, so a trim of 2,350,000 µs shows at step 23 while trimIn keeps the
        // exact value until the next drag.
        trimInSeekBar.setProgress((int) (trimIn / STEP));
        trimOutSeekBar.setProgress((int) (trimOut / STEP));
        showTrim();
        trimInSeekBar.setOnSeekBarChangeListener(this);
        trimOutSeekBar.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The setProgress call at the end of this method comes back here with fromUser false, and
        // returning then keeps it from recomputing the trim.
        if (!fromUser) {
            return;
        }
        if (seekBar == trimInSeekBar) {
            // With the out slider at 40, the in slider stops at 39, so trimIn is at most 3,900,000
            // µs.
            progress = Math.min(progress, trimOutSeekBar.getProgress() - 1);
            trimIn = progress * STEP;
        } else {
            progress = Math.max(progress, trimInSeekBar.getProgress() + 1);
            // The last step ends at the clip's end.
            trimOut = progress == seekBar.getMax() ? duration : progress * STEP;
        }
        seekBar.setProgress(progress);
        showTrim();
    }

    public void showTrim() {
        trimInText.setText(TimeFormatUtil.formatUsToString(trimIn));
        trimOutText.setText(TimeFormatUtil.formatUsToString(trimOut));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The trim screen's hook on this fragment.
     */
    public interface ClipCallback {
    }
}
