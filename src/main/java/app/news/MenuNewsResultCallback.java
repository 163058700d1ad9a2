/*
 * Delivers a menu news response to the news presenter's view. If a view is still attached, its
 * dialog is cancelled and the JSON is parsed. Code 0 passes the MenuNewsEntity built from the data
 * object to showMenuNews.
 */
package app.news;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.ui.news.NewsPresenter;

import app.api.VoteService;
import app.common.mvp.DialogCallback;

public final class MenuNewsResultCallback implements VoteService.VoteListener {
    public final NewsPresenter presenter;

    public MenuNewsResultCallback(NewsPresenter newsPresenter) {
        this.presenter = newsPresenter;
    }

    @Override
    public final void onResult(String str) {
        NewsPresenter newsPresenter = this.presenter;
        DialogCallback newsView = newsPresenter.view;
        if (newsView != null) {
            newsView.onCancel();
            try {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getIntValue("code") == 0) {
                    newsPresenter.view.showMenuNews(MenuNewsEntity.createMenuNewsEntityFromJson(parseObject.getJSONObject("data")));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any other code, a parse error or any exception ends here, so the view receives null
            // for every failure.
            newsPresenter.view.showMenuNews(null);
        }
    }
}
