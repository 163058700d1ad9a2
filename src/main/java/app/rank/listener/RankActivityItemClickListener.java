/*
 * Opens the blog home page of the user in the tapped row of the rank activity's list, using that
 * row's mpUserId.
 */
package app.rank.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.ui.rank.RankActivity;
import com.drabetro.client.utils.ActivityUtils;

public final class RankActivityItemClickListener implements OnItemClickListener {
    public final RankActivity activity;

    public RankActivityItemClickListener(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RankActivity activity = this.activity;
        // The activity's own activity field is the launching context, and the adapter item is cast
        // to RankEntity.
        ActivityUtils.startBlogHomePageActivity(activity.activity, new Intent(), ((RankEntity) activity.adapter.getItem(i)).mpUserId);
    }
}
