/*
 * Retry handler for the search page's loading view: it switches the view back to its loading
 * layout first, then calls loadData on the fragment to fetch again.
 */
package app.live.search;

import com.drabetro.client.ui.live.search.SearchLiveFragment;
import com.drabetro.client.view.LoadingView;

public final class SearchLoadClickListener implements LoadingView.OnLoadClickListener {
    public final SearchLiveFragment fragment;

    @Override
    public final void onLoadClick() {
        SearchLiveFragment fragment = this.fragment;
        fragment.binding.loadingView.setLoadingLayout();
        fragment.loadData();
    }

    public SearchLoadClickListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }
}
