/*
 * Confirm handler for the delete dialog. It shows the progress dialog and asks the presenter to
 * delete the work on the fragment's current page, identified by its post id.
 */
package app.shortvideo.listeners;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoContract;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

import app.ui.dialog.CommonDialog;

public final class DeleteConfirmListener implements CommonDialog.CommonConfirmCallback {
    public final ShortVideoFragment fragment;

    public DeleteConfirmListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        ShortVideoFragment fragment = this.fragment;
        // Only positions below the item count are acted on, so a current position left over from a
        // longer list does nothing.
        if (fragment.currentPosition < fragment.adapter.getItemCount()) {
            fragment.progressDialog.show();
            BlogWorksEntity item = (BlogWorksEntity) fragment.adapter.getItem(fragment.currentPosition);
            ((ShortVideoContract.IShortViewPresenter) fragment.presenter).deleteWork(item.postId);
        }
    }
}
