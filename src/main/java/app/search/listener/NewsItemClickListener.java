/*
 * Opens the detail screen for a tapped row of the news search results, passing the NewsItemEntity
 * at that adapter position along with a new empty Intent.
 */
package app.search.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.search.SearchNewsFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class NewsItemClickListener implements OnItemClickListener {
    public final SearchNewsFragment searchNewsFragment;

    public NewsItemClickListener(SearchNewsFragment searchNewsFragment) {
        this.searchNewsFragment = searchNewsFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchNewsFragment fragment = this.searchNewsFragment;
        // No cast is needed here, unlike SpecialItemClickListener, because this adapter's getItem
        // already returns NewsItemEntity.
        NewsItemEntity item = fragment.adapter.getItem(i);
        ActivityUtils.startDetailActivity(fragment.hostActivity, new Intent(), item);
    }
}
