package app.news;

import com.drabetro.client.databinding.FragmentCopyRightBinding;
import com.drabetro.client.ui.news.CopyRightFragment;
import com.drabetro.client.view.LoadingView;

public final class CopyRightLoadClickListener implements LoadingView.OnLoadClickListener {
    public final CopyRightFragment fragment;

    public CopyRightLoadClickListener(CopyRightFragment copyRightFragment) {
        this.fragment = copyRightFragment;
    }

    @Override
    public final void onLoadClick() {
        CopyRightFragment copyRightFragment = this.fragment;
        ((FragmentCopyRightBinding) copyRightFragment.binding).loadingView.setLoadingLayout();
        ((FragmentCopyRightBinding) copyRightFragment.binding).smartRefreshLayout.autoRefresh();
    }
}
