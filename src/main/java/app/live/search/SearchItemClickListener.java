/*
 * Opens a tapped search result in the link activity as a live item, using the entry's watch URL.
 */
package app.live.search;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.LiveEntity;
import com.drabetro.client.ui.live.search.SearchLiveFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class SearchItemClickListener implements OnItemClickListener {
    public final SearchLiveFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchLiveFragment fragment = this.fragment;
        // The position is looked up in the fragment's own adapter rather than in the adapter
        // argument, so the two must hold the same list.
        LiveEntity itemDataBean = (LiveEntity) fragment.adapter.getItem(position);
        // Only url and isLive are set here, and the other DetailParams fields keep their defaults.
        DetailParams params = new DetailParams();
        params.url = itemDataBean.watchUrl;
        params.isLive = true;
        ActivityUtils.openLinkActivity(fragment.hostActivity, new Intent(), params);
    }

    public SearchItemClickListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }
}
