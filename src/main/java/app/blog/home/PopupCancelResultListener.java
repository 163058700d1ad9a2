/*
 * Result callback for the popup-cancel request on the blog home presenter, which turns the JSON
 * reply into a single showPopupCancelResult call.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CallbackHolder;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

/**
 * Forwards the popup cancel result to the view. Code 0 passes the "data" string and any other code
 * passes "message".
 */
public final class PopupCancelResultListener implements CallbackHolder.ResultListener {
    public final MyBlogHomePresenter presenter;

    public PopupCancelResultListener(MyBlogHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        // Nothing is parsed or shown while the presenter has no view.
        if (this.presenter.view != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            // getIntValue treats a missing "code" as 0, which means success. A reply that fails to
            // parse throws out of onResult, because nothing here catches it.
            if (jsonObject.getIntValue("code") == 0) {
                this.presenter.view.showPopupCancelResult(true, jsonObject.getString("data"));
            } else {
                this.presenter.view.showPopupCancelResult(false, jsonObject.getString("message"));
            }
        }
    }
}
