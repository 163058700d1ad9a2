/*
 * Opens the detail activity for the tapped hot rank row, building its parameters from the row's
 * mp, postId and contentType fields.
 */
package app.rank.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.ui.rank.HotRankListFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class HotRankItemClickListener implements OnItemClickListener {
    public final HotRankListFragment fragment;

    public HotRankItemClickListener(HotRankListFragment hotRankListFragment) {
        this.fragment = hotRankListFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HotRankListFragment fragment = this.fragment;
        RankEntity item = (RankEntity) fragment.adapter.getItem(i);
        // The three fields go to the DetailParams constructor in the order mp, postId,
        // contentType, so reordering them changes what the detail screen receives.
        DetailParams params = new DetailParams(item.mp, item.postId, item.contentType);
        ActivityUtils.startDetailActivity(fragment.hostActivity, new Intent(), params);
    }
}
