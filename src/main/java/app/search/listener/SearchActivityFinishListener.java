/*
 * Click handler that ends the SearchActivity; nothing is saved or cleared before finish() is
 * called.
 */
package app.search.listener;

import android.view.View;

import com.drabetro.client.ui.search.SearchActivity;

/**
 * Closes the search screen with finish() directly.
 */
public final class SearchActivityFinishListener implements View.OnClickListener {
    /**
     * Held so the click calls finish() on the same activity instance that created this listener.
     */
    public final SearchActivity searchActivity;

    public SearchActivityFinishListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.searchActivity.finish();
    }
}
