/*
 * Handles taps on the follow control of a blog rank row. Other child views are ignored, and so is
 * any tap while the fragment's loading flag is set. A logged-out user is sent to login. Otherwise
 * the row position is stored on the fragment and the rank presenter is asked to follow or unfollow
 * the row's user.
 */
package app.rank.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.ui.rank.BlogRankListFragment;
import com.drabetro.client.ui.rank.RankContract;
import com.drabetro.client.utils.AccountUtils;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;

public final class BlogRankFollowClickListener implements OnItemChildClickListener {
    public final BlogRankListFragment fragment;

    public BlogRankFollowClickListener(BlogRankListFragment blogRankListFragment) {
        this.fragment = blogRankListFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BlogRankListFragment fragment = this.fragment;
        // While loading is set, taps are dropped, so only one follow request runs at a time.
        if (view.getId() == R.id.llAttention && !fragment.loading) {
            // The login check comes first, so a logged-out tap leaves fragment.position unchanged.
            if (!AccountUtils.isLogin(fragment.hostActivity)) {
                LoginHelper.startLogin(fragment.hostActivity);
            } else {
                // The position is stored before the request is sent, so it is in place when the
                // follow result arrives.
                fragment.position = i;
                RankEntity item = fragment.adapter.getItem(i);
                // 1 cancels an existing follow, 0 follows the user
                if (item.isFollow) {
                    ((RankContract.IRankPresenter) fragment.presenter).followUser(1, item.mpUserId);
                } else {
                    ((RankContract.IRankPresenter) fragment.presenter).followUser(0, item.mpUserId);
                }
            }
        }
    }
}
