/*
 * Turns the suggestion reply into a list of strings for the view. The loading dialog is hidden
 * first, and nothing happens when the view is null. On code 0 it reads data.words as strings and
 * passes them to showSuggestions; on a nonzero code or a parse failure it calls
 * showSuggestions(null).
 */
package app.search.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.search.SearchPresenter;

import app.api.SearchService;
import app.common.mvp.DialogCallback;

import java.util.List;

public final class SuggestionResultCallback implements SearchService.SearchListener {
    public final SearchPresenter searchPresenter;

    public SuggestionResultCallback(SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public final void onResult(String str) {
        DialogCallback callback = searchPresenter.view;
        if (callback != null) {
            callback.hideLoading();
            try {
                JSONObject object = JSON.parseObject(str);
                if (object.getIntValue("code") == 0) {
                    // A missing "data" or "words" makes fastjson's getter return null, so the
                    // chained call throws, and the catch leads to the null path.
                    List<String> list = object.getJSONObject("data").getJSONArray("words").toJavaList(String.class);
                    searchPresenter.view.showSuggestions(list);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchPresenter.view.showSuggestions(null);
        }
    }
}
