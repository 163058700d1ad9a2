/*
 * Opens the detail screen for a tapped row in SearchSpecialFragment's list, sending the item at
 * that adapter position to the same ActivityUtils.startDetailActivity that the news tab uses.
 */
package app.search.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.search.SearchSpecialFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class SpecialItemClickListener implements OnItemClickListener {
    public final SearchSpecialFragment searchSpecialFragment;

    public SpecialItemClickListener(SearchSpecialFragment searchSpecialFragment) {
        this.searchSpecialFragment = searchSpecialFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchSpecialFragment fragment = this.searchSpecialFragment;
        // specialAdapter's items are cast to NewsItemEntity, so a row of any other type at
        // position i throws ClassCastException.
        ActivityUtils.startDetailActivity(fragment.hostActivity, new Intent(), (NewsItemEntity) fragment.specialAdapter.getItem(i));
    }
}
