/*
 * Retry handler for the news search tab that reruns the last search through the presenter, using
 * the fragment's current state.
 */
package app.search.listener;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.SearchContract;
import com.drabetro.client.ui.search.SearchNewsFragment;
import com.drabetro.client.view.LoadingView;

public final class NewsRetryListener implements LoadingView.OnLoadClickListener {
    /**
     * Supplies every search argument: category (cast to MenuEntity for isMp), page, pageSize,
     * categoryKey and keyword are read when the retry button is pressed, not when the listener is
     * built.
     */
    public final SearchNewsFragment searchNewsFragment;

    public NewsRetryListener(SearchNewsFragment searchNewsFragment) {
        this.searchNewsFragment = searchNewsFragment;
    }

    @Override
    public final void onLoadClick() {
        // Shows the loading layout, then repeats the search with the current page, page size, type
        // and keyword; page is kept.
        SearchNewsFragment fragment = this.searchNewsFragment;
        ((FragmentSearchBinding) fragment.binding).loadingView.setLoadingLayout();
        ((SearchContract.ISearchPresenter) fragment.presenter).search(((MenuEntity) fragment.category).isMp,
                fragment.page, fragment.pageSize, fragment.categoryKey, fragment.keyword);
    }
}
