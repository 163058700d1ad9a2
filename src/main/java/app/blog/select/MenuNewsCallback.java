/*
 * Loads menu news for BlogSelectPresenter's view. After dismissing the dialog, a code-0 reply's
 * data becomes a MenuNewsEntity passed to showMenuNews. Any other code or a parse failure calls
 * showMenuNews(null), so the view gets exactly one call while it is attached.
 */
package app.blog.select;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.ui.blog.select.BlogSelectPresenter;

import app.api.VoteService;
import app.common.mvp.DialogCallback;

public final class MenuNewsCallback implements VoteService.VoteListener {
    public final BlogSelectPresenter presenter;

    @Override
    public final void onResult(String str) {
        BlogSelectPresenter presenter = this.presenter;
        DialogCallback view = presenter.view;
        if (view != null) {
            view.dismissDialog();
            try {
                JSONObject object = JSON.parseObject(str);
                if (object.getIntValue("code") == 0) {
                    MenuNewsEntity entity = MenuNewsEntity.createMenuNewsEntityFromJson(object.getJSONObject("data"));
                    presenter.view.showMenuNews(entity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // null is the failure signal the view has to handle.
            presenter.view.showMenuNews(null);
        }
    }

    public MenuNewsCallback(BlogSelectPresenter blogSelectPresenter) {
        this.presenter = blogSelectPresenter;
    }
}
