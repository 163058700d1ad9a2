/*
 * Retry action for the rank activity's loading view: it shows the loading layout, then starts an
 * automatic refresh of the list.
 */
package app.rank.listener;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityRankListBinding;
import com.drabetro.client.ui.rank.RankActivity;
import com.drabetro.client.view.LoadingView;

public final class RankActivityLoadClickListener implements LoadingView.OnLoadClickListener {
    public final RankActivity activity;

    /**
     * The activity's binding must be an ActivityRankListBinding, or the casts in onLoadClick fail.
     */
    public RankActivityLoadClickListener(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    @Override
    public final void onLoadClick() {
        // Declared as BaseActivity because only binding is needed here.
        BaseActivity activity = this.activity;
        ((ActivityRankListBinding) activity.binding).loadingView.setLoadingLayout();
        ((ActivityRankListBinding) activity.binding).smartRefreshLayout.autoRefresh();
    }
}
