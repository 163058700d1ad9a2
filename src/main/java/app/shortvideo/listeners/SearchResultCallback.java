/*
 * Handles a short-video search reply. With a view attached it closes the dialog. On code 0 it
 * builds a SearchEntity from "data" and passes its contents and count to onDataLoaded. Otherwise
 * it passes the code with null contents and a count of 0.
 */
package app.shortvideo.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.ui.shotvideo.ShortVideoPresenter;

import app.api.SearchService;
import app.common.mvp.DialogCallback;

/**
 * Parses a short-video search result. Code 0 delivers its contents and count to the view.
 */
public final class SearchResultCallback implements SearchService.SearchListener {
    public final ShortVideoPresenter presenter;

    public SearchResultCallback(ShortVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String response) {
        ShortVideoPresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        if (dialogCallback == null) {
            return;
        }
        dialogCallback.onCancel();
        // Starts at 0, so a parse failure is reported with code 0, the same code a success uses,
        // but with null contents.
        int code = 0;
        try {
            JSONObject obj = JSON.parseObject(response);
            code = obj.getIntValue("code");
            if (code == 0) {
                SearchEntity entity = SearchEntity.createSearchEntityFromJson(obj.getJSONObject("data"));
                presenter.view.onDataLoaded(code, entity.contents, entity.count);
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A server code such as 5 arrives here as onDataLoaded(5, null, 0).
        presenter.view.onDataLoaded(code, null, 0);
    }
}
