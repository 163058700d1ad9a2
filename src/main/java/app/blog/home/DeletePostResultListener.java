/*
 * Result callback for deleting a post on the blog home presenter: it parses the JSON reply and
 * reports success or failure through the view's showDeleteResult.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CollectionService;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

/**
 * Delivers the delete result to the view. Code 0 passes "data" and anything else passes "message".
 */
public final class DeletePostResultListener implements CollectionService.ResultCallback {
    public final MyBlogHomePresenter presenter;

    public DeletePostResultListener(MyBlogHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        // Skipped entirely while the presenter has no view.
        if (this.presenter.view != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            // getIntValue yields 0 when "code" is missing, so {"data":"ok"} counts as success,
            // while {"code":3,"message":"no"} gives (false, "no"). Parse errors are not caught
            // here.
            if (jsonObject.getIntValue("code") == 0) {
                this.presenter.view.showDeleteResult(true, jsonObject.getString("data"));
            } else {
                this.presenter.view.showDeleteResult(false, jsonObject.getString("message"));
            }
        }
    }
}
