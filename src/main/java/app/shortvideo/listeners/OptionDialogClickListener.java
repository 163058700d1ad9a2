/*
 * Click handler for the current video's options button. It records the item at the fragment's
 * current position as the selected entity and opens a BlogEditDialog whose callback is the
 * fragment.
 */
package app.shortvideo.listeners;

import android.view.View;

import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

import app.ui.dialog.BlogEditDialog;

public final class OptionDialogClickListener implements View.OnClickListener {
    public final ShortVideoFragment fragment;

    public OptionDialogClickListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ShortVideoFragment fragment = this.fragment;
        // Does nothing when the current position is not below the item count, for example position
        // 5 with 5 items.
        if (fragment.currentPosition < fragment.adapter.getItemCount()) {
            fragment.selectedEntity = (BlogWorksEntity) fragment.adapter.getItem(fragment.currentPosition);
            BlogEditDialog blogEditDialog = new BlogEditDialog(this.fragment.hostActivity);
            blogEditDialog.callback = this.fragment;
            blogEditDialog.show();
        }
    }
}
