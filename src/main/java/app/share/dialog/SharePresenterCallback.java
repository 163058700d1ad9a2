/*
 * Profile listener that parses the share-data response for SharePresenter and passes its data
 * string to the view. Only a code of 0 gives data; any other code, or an exception while parsing,
 * leads to showShareData(null).
 */
package app.share.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.share.SharePresenter;

import app.api.TaskHolder;

public final class SharePresenterCallback implements TaskHolder.ProfileListener {
    public final SharePresenter presenter;

    public SharePresenterCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    public final void handleResponse(boolean loggedIn, String message) {
        // With no attached view the response is dropped, and nothing is parsed.
        if (presenter.view != null) {
            try {
                JSONObject jsonObject = JSON.parseObject(message);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    String data = jsonObject.getString("data");
                    presenter.view.showShareData(data);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.view.showShareData(null);
        }
    }
}
