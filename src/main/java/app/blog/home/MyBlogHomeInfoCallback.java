/*
 * Turns the reply for the user's own home page into a MyHomePageEntity for the presenter's view,
 * after dismissing the view's dialog. A non-zero code or any exception during parsing leads to
 * showMyHomePage(null), which the view must handle.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class MyBlogHomeInfoCallback implements CollectionService.ResultCallback {

    public final MyBlogHomePresenter presenter;

    @Override
    public final void onResult(String str) {
        MyBlogHomePresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        // With no view attached, the reply is ignored entirely.
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(str);
                // Only code 0 reaches the early return; every other outcome falls through to the
                // null call below.
                if (parseObject.getIntValue("code") == 0) {
                    MyHomePageEntity createMyHomePageEntityFromJson = MyHomePageEntity.createMyHomePageEntityFromJson(parseObject.getJSONObject("data"));
                    presenter.view.showMyHomePage(createMyHomePageEntityFromJson);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.view.showMyHomePage(null);
        }
    }

    public MyBlogHomeInfoCallback(MyBlogHomePresenter myBlogHomePresenter) {
        this.presenter = myBlogHomePresenter;
    }

}
