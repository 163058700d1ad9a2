/*
 * Opens the blog home page of the user in the tapped rank row, passing that row's mpUserId with a
 * new empty Intent.
 */
package app.rank.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.ui.rank.BlogRankListFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class BlogRankItemClickListener implements OnItemClickListener {
    public final BlogRankListFragment fragment;

    public BlogRankItemClickListener(BlogRankListFragment blogRankListFragment) {
        this.fragment = blogRankListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BlogRankListFragment fragment = this.fragment;
        // The item at i is cast to RankEntity, so the fragment's adapter must hold RankEntity
        // rows.
        ActivityUtils.startBlogHomePageActivity(fragment.hostActivity, new Intent(), ((RankEntity) fragment.adapter.getItem(i)).mpUserId);
    }
}
