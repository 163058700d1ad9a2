/*
 * Result callback for the work-flag request on the blog home presenter, which maps the JSON reply
 * onto showWorkFlagResult.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CallbackHolder;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

/**
 * Reports the work-flag result through showWorkFlagResult. Success passes "data" and failure passes
 * "message".
 */
public final class WorkFlagResultListener implements CallbackHolder.ResultListener {
    public final MyBlogHomePresenter presenter;

    public WorkFlagResultListener(MyBlogHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        // Does nothing while the presenter has no view.
        if (this.presenter.view != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            // A reply without "code" reads as 0 and so reports success. For example,
            // {"code":1,"message":"denied"} gives (false, "denied"). Parse errors propagate to the
            // caller.
            if (jsonObject.getIntValue("code") == 0) {
                this.presenter.view.showWorkFlagResult(true, jsonObject.getString("data"));
            } else {
                this.presenter.view.showWorkFlagResult(false, jsonObject.getString("message"));
            }
        }
    }
}
