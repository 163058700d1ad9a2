/*
 * Opens the detail screen for a tapped item in the personal home list, after first stamping the
 * item with the fragment's current content type.
 */
package app.blog.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class PersonalHomeItemClickListener implements OnItemClickListener {

    public final PersonalHomePageFragment fragment;

    public PersonalHomeItemClickListener(PersonalHomePageFragment personalHomePageFragment) {
        this.fragment = personalHomePageFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PersonalHomePageFragment fragment = this.fragment;
        NewsItemEntity item = fragment.adapter.getItem(i);
        // This writes into the adapter's own item, so contributeStatus stays changed after the
        // detail screen opens. A null item from getItem would throw here.
        item.contributeStatus = fragment.contentType;
        ActivityUtils.startDetailActivity(fragment.hostActivity, new Intent(), item);
    }

}
