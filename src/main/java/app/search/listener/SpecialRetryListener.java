/*
 * Retry handler for SearchSpecialFragment that restores the loading layout and repeats the search
 * with whatever page, page size, category key and keyword the fragment holds at click time.
 */
package app.search.listener;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.SearchContract;
import com.drabetro.client.ui.search.SearchSpecialFragment;
import com.drabetro.client.view.LoadingView;

public final class SpecialRetryListener implements LoadingView.OnLoadClickListener {
    /**
     * Every search argument is read from this fragment, including category, which must be a
     * MenuEntity to supply the isMp flag.
     */
    public final SearchSpecialFragment searchSpecialFragment;

    public SpecialRetryListener(SearchSpecialFragment searchSpecialFragment) {
        this.searchSpecialFragment = searchSpecialFragment;
    }

    @Override
    public final void onLoadClick() {
        // Shows the loading layout, then repeats the search with the current page, page size, type
        // and keyword; page is kept.
        SearchSpecialFragment fragment = this.searchSpecialFragment;
        ((FragmentSearchBinding) fragment.binding).loadingView.setLoadingLayout();
        ((SearchContract.ISearchPresenter) fragment.presenter).search(((MenuEntity) fragment.category).isMp,
                fragment.page, fragment.pageSize, fragment.categoryKey, fragment.keyword);
    }
}
