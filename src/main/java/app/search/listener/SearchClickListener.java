/*
 * Click handler bound to one SearchActivity. It calls doSearch on every click, whichever view was
 * clicked, and leaves the search itself to the activity.
 */
package app.search.listener;

import android.view.View;

import com.drabetro.client.ui.search.SearchActivity;

/**
 * The search button beside the input: runs the activity's doSearch.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity searchActivity;

    public SearchClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.searchActivity.doSearch();
    }
}
