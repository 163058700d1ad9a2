/*
 * Turns the blog info reply into a BlogMainEntity for the presenter's view, after first dismissing
 * the view's dialog. A non-zero code or any exception while parsing ends in showBlogInfo(null), so
 * the view must accept a null entity.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogMainEntity;
import com.drabetro.client.ui.blog.main.BlogHomePagePresenter;

import app.api.CollectionService;
import app.common.mvp.DialogCallback;

public final class BlogHomeInfoCallback implements CollectionService.ResultCallback {

    public final BlogHomePagePresenter presenter;

    @Override
    public final void onResult(String str) {
        BlogHomePagePresenter presenter = this.presenter;
        DialogCallback dialogCallback = presenter.view;
        // With no view attached, the reply is dropped and the dialog is left alone.
        if (dialogCallback != null) {
            dialogCallback.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(str);
                // Only code 0 builds the entity from the data object and returns early; every
                // other path falls through to the null call below.
                if (parseObject.getIntValue("code") == 0) {
                    BlogMainEntity createBlogMainEntityFromJson = BlogMainEntity.createBlogMainEntityFromJson(parseObject.getJSONObject("data"));
                    presenter.view.showBlogInfo(createBlogMainEntityFromJson);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.view.showBlogInfo(null);
        }
    }

    public BlogHomeInfoCallback(BlogHomePagePresenter blogHomePagePresenter) {
        this.presenter = blogHomePagePresenter;
    }

}
