package app.news;

import com.drabetro.client.databinding.FragmentNewsBinding;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.view.LoadingView;

/**
 * Retry handler for the news list's loading view.
 */
public final class NewsLoadClickListener implements LoadingView.OnLoadClickListener {
    public final NewsFragment fragment;

    public NewsLoadClickListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onLoadClick() {
        NewsFragment newsFragment = this.fragment;
        ((FragmentNewsBinding) newsFragment.binding).loadingView.setLoadingLayout();
        ((FragmentNewsBinding) newsFragment.binding).smartRefreshLayout.autoRefresh();
    }
}
