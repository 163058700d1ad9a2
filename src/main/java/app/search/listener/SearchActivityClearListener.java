package app.search.listener;

import android.view.View;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivitySearchBinding;
import com.drabetro.client.ui.search.SearchActivity;

/**
 * Click handler for the clear control next to the search input.
 */
public final class SearchActivityClearListener implements View.OnClickListener {
    public final SearchActivity searchActivity;

    public SearchActivityClearListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        // binding is reached through BaseActivity and must be an ActivitySearchBinding, or the
        // casts below throw ClassCastException.
        BaseActivity activity = this.searchActivity;
        // Clears the input and switches back from the results to the hot searches
        ((ActivitySearchBinding) activity.binding).etSearch.setText("");
        ((ActivitySearchBinding) activity.binding).hotSearchView.setVisibility(View.VISIBLE);
        ((ActivitySearchBinding) activity.binding).rlSearchContent.setVisibility(View.GONE);
    }
}
