/*
 * Handles a personal home page reply like the plain load callback, but also recognises code 20060.
 * Code 0 yields an entity parsed from the data object, and 20060 yields an empty entity carrying
 * only that code in overdueCode. Everything else, parse errors included, passes null to the view,
 * and the view's loading state is cancelled before any of these.
 */
package app.blog.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.api.CollectionService;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.ui.blog.main.MyBlogHomePresenter;

// 个人中心加载回调，同时处理过期码
public final class HomePageOverdueListener implements CollectionService.ResultCallback {
    public final MyBlogHomePresenter presenter;

    public HomePageOverdueListener(MyBlogHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String result) {
        // No view means no cancel and no result.
        if (this.presenter.view != null) {
            this.presenter.view.onCancel();
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getIntValue("code") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    MyHomePageEntity entity = MyHomePageEntity.createMyHomePageEntityFromJson(data);
                    this.presenter.view.showMyHomePage(entity);
                    return;
                } else if (20060 == jsonObject.getIntValue("code")) {
                    // 过期：只带回过期码
                    MyHomePageEntity entity = new MyHomePageEntity();
                    entity.overdueCode = 20060;
                    this.presenter.view.showMyHomePage(entity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null is shown for any other code or when parsing throws.
            this.presenter.view.showMyHomePage(null);
        }
    }
}
