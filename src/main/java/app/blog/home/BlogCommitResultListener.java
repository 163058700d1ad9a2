package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CallbackHolder;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

/**
 * Reports the commit result through showListError. Success passes "data" and failure passes
 * "message".
 */
public final class BlogCommitResultListener implements CallbackHolder.ResultListener {
    public final MyBlogHomePresenter presenter;

    public BlogCommitResultListener(MyBlogHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        // Does nothing while the presenter has no view.
        if (this.presenter.view != null) {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject.getIntValue("code") == 0) {
                this.presenter.view.showListError(true, jsonObject.getString("data"));
            } else {
                this.presenter.view.showListError(false, jsonObject.getString("message"));
            }
        }
    }
}
