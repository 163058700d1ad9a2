/*
 * Retry handler for the task search that shows the loading layout and reruns the search from the
 * first page.
 */
package app.search.listener;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentSearchBinding;
import com.drabetro.client.ui.search.SearchContract;
import com.drabetro.client.ui.search.SearchTaskFragment;
import com.drabetro.client.view.LoadingView;

public final class TaskRetryListener implements LoadingView.OnLoadClickListener {
    public final SearchTaskFragment searchTaskFragment;

    public TaskRetryListener(SearchTaskFragment searchTaskFragment) {
        this.searchTaskFragment = searchTaskFragment;
    }

    @Override
    public final void onLoadClick() {
        SearchTaskFragment fragment = this.searchTaskFragment;
        ((FragmentSearchBinding) fragment.binding).loadingView.setLoadingLayout();
        // page is reset in the fragment as well as passed as 1, so later paging continues from 1;
        // e.g. a failure on page 3 retries page 1, not page 3.
        fragment.page = 1;
        ((SearchContract.ISearchPresenter) fragment.presenter).search(((MenuEntity) fragment.category).isMp,
                1, fragment.pageSize, fragment.categoryKey, fragment.keyword);
    }
}
