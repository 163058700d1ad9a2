/*
 * Handles the reply to an action on the item at a stored list position. It dismisses the view's
 * dialog, then reports success or failure, with the server message when there is one, through
 * onActionResult.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.blog.main.BlogHomePagePresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class BlogHomePageResultCallback implements CollectionService.ResultCallback {

    public final BlogHomePagePresenter presenter;
    /**
     * Adapter position this reply belongs to, handed back unchanged to onActionResult.
     */
    public final int position;

    public BlogHomePageResultCallback(BlogHomePagePresenter blogHomePagePresenter, int i) {
        this.presenter = blogHomePagePresenter;
        this.position = i;
    }

    @Override
    public final void onResult(String str) {
        BlogHomePagePresenter presenter = this.presenter;
        int i = this.position;
        DialogCallback dialogCallback = presenter.view;
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            // Stays null if parsing fails before the message is read, so such a failure is
            // reported with no message.
            String string = null;
            try {
                JSONObject parseObject = JSON.parseObject(str);
                string = parseObject.getString("message");
                int intValue = parseObject.getIntValue("code");
                if (intValue == 0) {
                    presenter.view.onActionResult(i, true, null);
                    return;
                } else if (20029 == intValue) {
                    presenter.view.onActionResult(i, true, string);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.view.onActionResult(i, false, string);
        }
    }

}
