/*
 * Opens the three-option action menu when the more button of a row in the personal home list is
 * tapped. The menu title follows the item's current work flag, and options are hidden according to
 * the item's status.
 */
package app.blog.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;
import com.lorsatec.www.R;

import app.ui.dialog.ThreeOptionsDialog;

import java.util.Objects;

public final class PersonalHomeItemChildClickListener implements OnItemChildClickListener {

    public final PersonalHomePageFragment fragment;

    public PersonalHomeItemChildClickListener(PersonalHomePageFragment personalHomePageFragment) {
        this.fragment = personalHomePageFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PersonalHomePageFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Clicks on any other child view of the row are ignored.
        if (view.getId() == R.id.tvMore) {
            NewsItemEntity item = fragment.adapter.getItem(i);
            // A null item opens no menu.
            if (item != null) {
                ThreeOptionsDialog threeOptionsDialog = new ThreeOptionsDialog(fragment.hostActivity);
                threeOptionsDialog.title = fragment.getString(item.workFlag ? R.string.remove_work : R.string.add_work);
                int status = item.status;
                // Option one (work flag) shows only for status 14, and option two (edit) is hidden
                // for status 10; option three is not restricted here.
                threeOptionsDialog.hideOptionOne = status != 14;
                threeOptionsDialog.hideOptionTwo = status == 10;
                // The listener keeps the position and the item, so the chosen action targets this
                // row.
                threeOptionsDialog.listener = new ContentActionListener(fragment, i, item);
                threeOptionsDialog.show();
            }
        }
    }

}
