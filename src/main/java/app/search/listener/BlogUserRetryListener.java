package app.search.listener;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.SearchBlogUserFragment;
import com.drabetro.client.ui.search.SearchContract;
import com.drabetro.client.view.LoadingView;

/**
 * Retry handler for the blog user results after a failed load.
 */
public final class BlogUserRetryListener implements LoadingView.OnLoadClickListener {
    public final SearchBlogUserFragment searchBlogUserFragment;

    public BlogUserRetryListener(SearchBlogUserFragment searchBlogUserFragment) {
        this.searchBlogUserFragment = searchBlogUserFragment;
    }

    @Override
    public final void onLoadClick() {
        // Shows the loading layout, then repeats the search with the current page, page size, type
        // and keyword; page is not reset, unlike TaskRetryListener.
        SearchBlogUserFragment fragment = this.searchBlogUserFragment;
        ((FragmentSearchBinding) fragment.binding).loadingView.setLoadingLayout();
        ((SearchContract.ISearchPresenter) fragment.presenter).search(((MenuEntity) fragment.category).isMp,
                fragment.page, fragment.pageSize, fragment.categoryKey, fragment.keyword);
    }
}
