package app.search.listener;

import android.view.View;

import com.drabetro.client.ui.search.SearchActivity;

/**
 * Leaves what back means to the activity's onBackClicked instead of finishing directly.
 */
public final class SearchActivityBackListener implements View.OnClickListener {
    public final SearchActivity searchActivity;

    public SearchActivityBackListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.searchActivity.onBackClicked();
    }
}
