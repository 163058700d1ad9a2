/*
 * Retry action for the blog rank list's loading view: it switches the view to its loading layout,
 * then starts an automatic refresh of the pull-to-refresh layout.
 */
package app.rank.listener;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.databinding.FragmentBlogListBinding;
import com.drabetro.client.ui.rank.BlogRankListFragment;
import com.drabetro.client.view.LoadingView;

public final class BlogRankLoadClickListener implements LoadingView.OnLoadClickListener {
    public final BlogRankListFragment fragment;

    /**
     * The fragment's binding must be a FragmentBlogListBinding, or both casts in onLoadClick throw
     * ClassCastException.
     */
    public BlogRankLoadClickListener(BlogRankListFragment blogRankListFragment) {
        this.fragment = blogRankListFragment;
    }

    @Override
    public final void onLoadClick() {
        // Typed as BaseFragment because only binding is read. It is cast to
        // FragmentBlogListBinding below.
        BaseFragment fragment = this.fragment;
        ((FragmentBlogListBinding) fragment.binding).loadingView.setLoadingLayout();
        ((FragmentBlogListBinding) fragment.binding).smartRefreshLayout.autoRefresh();
    }
}
