/*
 * Retry handler for the blog video search: switches the loading view to its loading layout, then
 * calls autoRefresh() on the SmartRefreshLayout, so the reload goes through the refresh layout
 * rather than a presenter call made here.
 */
package app.search.listener;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.databinding.FragmentBlogVideoSearchBinding;
import com.drabetro.client.ui.search.SearchBlogVideoFragment;
import com.drabetro.client.view.LoadingView;

public final class BlogVideoRetryListener implements LoadingView.OnLoadClickListener {
    public final SearchBlogVideoFragment searchBlogVideoFragment;

    public BlogVideoRetryListener(SearchBlogVideoFragment searchBlogVideoFragment) {
        this.searchBlogVideoFragment = searchBlogVideoFragment;
    }

    @Override
    public final void onLoadClick() {
        // The binding is cast to FragmentBlogVideoSearchBinding; any other binding type would
        // throw ClassCastException.
        BaseFragment fragment = this.searchBlogVideoFragment;
        ((FragmentBlogVideoSearchBinding) fragment.binding).loadingView.setLoadingLayout();
        ((FragmentBlogVideoSearchBinding) fragment.binding).smartRefreshLayout.autoRefresh();
    }
}
