/*
 * Handles the participate button on a task search row. When ActivityUtils.checkUserMpState passes,
 * it opens the gallery through the fragment's galleryLauncher. If write storage permission is
 * missing, it requests that permission instead. The row index i is not used.
 */
package app.search.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.ui.search.SearchTaskFragment;
import com.drabetro.client.utils.ActivityUtils;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

public final class TaskParticipateClickListener implements OnItemChildClickListener {
    public final SearchTaskFragment searchTaskFragment;

    public TaskParticipateClickListener(SearchTaskFragment searchTaskFragment) {
        this.searchTaskFragment = searchTaskFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchTaskFragment fragment = this.searchTaskFragment;
        // The view id is checked first, so checkUserMpState runs only for the participate button.
        if (view.getId() == R.id.tvParticipate && ActivityUtils.checkUserMpState(fragment.hostActivity)) {
            // The gallery needs the storage permission, otherwise it is requested first
            if (EasyPermissions.hasPermissions(fragment.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityUtils.openGallery(fragment.galleryLauncher);
            } else {
                // The fragment is passed as host, so the permission result returns to it under
                // request code 100; the gallery is not opened in this branch.
                EasyPermissions.requestPermissions(fragment, fragment.getString(R.string.file_read_write_permission), 100,
                        "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }
}
