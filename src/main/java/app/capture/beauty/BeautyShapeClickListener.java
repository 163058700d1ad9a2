/*
 * Handles a tap on one row of the beauty shape list. When the adapter is enabled and has a
 * listener, it moves the adapter's selection to this row and redraws the old and new rows. It then
 * opens the strength slider on the hosting activity, preset to the chosen shape's stored value.
 */
package app.capture.beauty;

import android.view.View;

import com.drabetro.client.video.capture.BeautyShapeAdapter;

import app.video.ui.CaptureBeautyListener;

public class BeautyShapeClickListener implements View.OnClickListener {
    public final BeautyShapeAdapter adapter;
    public final int position;

    public BeautyShapeClickListener(BeautyShapeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(!adapter.enabled){
            return;
        }
        if(adapter.listener != null){
            // Redraw the previously selected row before moving the selection, so that both the old
            // row and the new row refresh.
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(adapter.selectedPosition);
            // Show the strength slider for the chosen shape with its current value.
            CaptureBeautyListener listener = (CaptureBeautyListener) adapter.listener;
            listener.activity.beautySeekBarLayout.setVisibility(View.VISIBLE);
            listener.activity.beautySeekBar.setTag(listener);
            listener.activity.selectedShapeFx = listener.activity.beautyAdapter.getSelectedItem().title;
            double floatVal = listener.activity.beautyFx.getFloatVal(listener.activity.selectedShapeFx);
            // Truncates to a whole percent: for example, 0.456 gives progress 45, and the label
            // then reads 45%.
            listener.activity.beautySeekBar.setProgress((int) (floatVal * 100));
            listener.activity.beautyValueText.setText(listener.activity.beautySeekBar.getProgress() + "%");
        }
    }
}
