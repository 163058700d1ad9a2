/*
 * Handles the reply to a personal home page load by parsing the JSON and, on code 0, building a
 * MyHomePageEntity from its data object for the presenter's view. Any other code or a parse error
 * shows null instead, so an attached view gets exactly one showMyHomePage call either way.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CollectionService;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

// 个人中心加载回调
public final class HomePageLoadListener implements CollectionService.ResultCallback {
    public final MyBlogHomePresenter presenter;

    public HomePageLoadListener(MyBlogHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        // With no view attached the reply is dropped entirely.
        if (this.presenter.view != null) {
            this.presenter.view.onCancel();
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getIntValue("code") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    MyHomePageEntity entity = MyHomePageEntity.createMyHomePageEntityFromJson(data);
                    this.presenter.view.showMyHomePage(entity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null tells the view that the load did not succeed.
            this.presenter.view.showMyHomePage(null);
        }
    }
}
