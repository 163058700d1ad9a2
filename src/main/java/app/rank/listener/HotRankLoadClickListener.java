/*
 * Retry action for the hot rank list: it asks the rank presenter to load the list for the
 * fragment's type, then starts an automatic refresh.
 */
package app.rank.listener;

import com.drabetro.client.databinding.FragmentHotListBinding;
import com.drabetro.client.ui.rank.HotRankListFragment;
import com.drabetro.client.ui.rank.RankContract;
import com.drabetro.client.view.LoadingView;

public final class HotRankLoadClickListener implements LoadingView.OnLoadClickListener {
    public final HotRankListFragment fragment;

    public HotRankLoadClickListener(HotRankListFragment hotRankListFragment) {
        this.fragment = hotRankListFragment;
    }

    @Override
    public final void onLoadClick() {
        // fragment.type chooses which rank list is reloaded, and the presenter must implement
        // RankContract.IRankPresenter for the cast to hold.
        HotRankListFragment fragment = this.fragment;
        ((RankContract.IRankPresenter) fragment.presenter).loadRankList(fragment.type);
        ((FragmentHotListBinding) fragment.binding).smartRefreshLayout.autoRefresh();
    }
}
