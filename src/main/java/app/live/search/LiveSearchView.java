/*
 * View side of live search, where showSearchResults gets null when the reply could not be parsed.
 */
package app.live.search;

import com.drabetro.client.data.model.LiveEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface LiveSearchView extends DialogCallback {
    void showSearchResults(List<LiveEntity> list);
}
