/*
 * View contract for the search screens; the result callbacks pass null to showSearchResult and
 * showSuggestions on failure.
 */
package app.search.listener;

import com.drabetro.client.data.model.SearchEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface SearchResultView extends DialogCallback {
    void showFollowResult(int type, boolean success);

    void showSearchResult(SearchEntity searchEntity);

    void showSuggestions(List<String> list);
}
