/*
 * Click handler that shows why the current work was rejected. It selects the item at the
 * fragment's current position and opens a CommonDialog with the rejected-reason title, the item's
 * reason as text, only a right button labelled i_see, and the left button hidden.
 */
package app.shortvideo.listeners;

import android.view.View;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;
import com.lorsatec.www.R;

import app.ui.dialog.CommonDialog;

public final class RejectReasonClickListener implements View.OnClickListener {
    public final ShortVideoFragment fragment;

    public RejectReasonClickListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShortVideoFragment fragment = this.fragment;
        // A current position at or past the item count shows nothing.
        if (fragment.currentPosition < fragment.adapter.getItemCount()) {
            fragment.selectedEntity = (BlogWorksEntity) fragment.adapter.getItem(fragment.currentPosition);
            CommonDialog commonDialog = new CommonDialog(this.fragment.hostActivity);
            commonDialog.title = this.fragment.getString(R.string.rejected_reason_label);
            commonDialog.leftHidden = true;
            // The reason is read from the selectedEntity just stored, so it belongs to the page
            // shown.
            commonDialog.hint = this.fragment.selectedEntity.reason;
            commonDialog.rightText = this.fragment.getString(R.string.i_see);
            commonDialog.show();
        }
    }
}
