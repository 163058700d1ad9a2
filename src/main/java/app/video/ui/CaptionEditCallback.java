/*
 * Applies text typed into an input dialog to the caption being edited, but only when the user
 * confirms. It sets the caption text, re-seeks the timeline at its current position, and
 * recomputes the caption's on-screen box. It then copies the text into the stored caption record
 * found by the caption's z value.
 */
package app.video.ui;

import android.app.Dialog;

import com.drabetro.client.video.CaptionActivity;

import app.video.widget.listeners.InputDialog;

public class CaptionEditCallback implements InputDialog.InputDialogCallback {
    public final CaptionActivity.CaptionEditHandler captionHolder;

    public CaptionEditCallback(CaptionActivity.CaptionEditHandler captionHolder) {
        this.captionHolder = captionHolder;
    }

    @Override
    public void onResult(Dialog dialog, boolean confirm) {
        if (confirm) {
            String text = ((InputDialog) dialog).input.getText().toString();
            captionHolder.activity.currentCaption.setText(text);
            CaptionActivity activity = captionHolder.activity;
            activity.seekTimeline(activity.streamingContext.getTimelineCurrentPosition(activity.timeline));
            activity.videoFragment.updateCaptionRect(activity.currentCaption);
            activity.videoFragment.refreshCaptionRect();
            //更新保存值
            int pos = (int) activity.currentCaption.getZValue();
            int posDataIndex = CaptionActivity.findCaptionIndex(activity, pos);
            // A negative index means no stored record matched, so the new text is then kept only
            // on the timeline caption.
            if (posDataIndex >= 0) {
                activity.captionInfoList.get(posDataIndex).text = text;
            }
        }
    }
}
