/*
 * Deletes a tapped picture from the release gallery, which holds at most nine tiles. It keeps the
 * activity's galleryItems, the adapter's data and the pendingGalleryItems copy in step.
 */
package app.contribute.release;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.lorsatec.www.R;

public final class GalleryDeleteClickListener implements OnItemChildClickListener {

    private final ContributeReleaseActivity activity;

    public GalleryDeleteClickListener(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ContributeReleaseActivity a = activity;
        if (view.getId() == R.id.ivDelete) {
            // Both lists are trimmed at the same position, so they must hold the same items in the
            // same order.
            adapter.notifyItemRemoved(position);
            a.galleryItems.remove(position);
            adapter.getData().remove(position);
            // restore the "add" placeholder once there is room again
            if (adapter.getData().size() < 9 && !adapter.getData().contains(a.addGalleryItem)) {
                // For example, nine pictures with no add tile become eight after a delete, so the
                // add tile is appended as the ninth entry.
                a.galleryItems.add(a.addGalleryItem);
                adapter.getData().add(a.addGalleryItem);
                adapter.notifyItemInserted(a.galleryItems.size() - 1);
            }
            // The copy is taken after the add tile is restored, so it includes that tile.
            a.pendingGalleryItems = a.copyGalleryItems(a.galleryItems);
        }
    }
}
