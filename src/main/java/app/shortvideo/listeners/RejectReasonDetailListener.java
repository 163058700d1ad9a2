/*
 * Shows the rejection reason of the work on the current page. It stores that item as the
 * fragment's selected entity, then opens a CommonDialog titled with the rejected-reason label,
 * with the reason as its text and a single right button labelled i_see.
 */
package app.shortvideo.listeners;

import android.view.View;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;
import com.lorsatec.www.R;

import app.ui.dialog.CommonDialog;

public final class RejectReasonDetailListener implements View.OnClickListener {
    public final ShortVideoFragment fragment;

    public RejectReasonDetailListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShortVideoFragment fragment = this.fragment;
        // When the current position is not below the item count, no dialog opens and the selection
        // is unchanged.
        if (fragment.currentPosition < fragment.adapter.getItemCount()) {
            fragment.selectedEntity = (BlogWorksEntity) fragment.adapter.getItem(fragment.currentPosition);
            CommonDialog commonDialog = new CommonDialog(this.fragment.hostActivity);
            commonDialog.title = this.fragment.getString(R.string.rejected_reason_label);
            // Hiding the left button leaves a single acknowledge action.
            commonDialog.leftHidden = true;
            commonDialog.hint = this.fragment.selectedEntity.reason;
            commonDialog.rightText = this.fragment.getString(R.string.i_see);
            commonDialog.show();
        }
    }
}
