/*
 * Handles the raw JSON reply to the home page request. When the presenter still has a view, it
 * cancels the view's dialog, parses the reply, and hands the view a full entity, a placeholder
 * entity or null.
 */
package app.garrivia.homepage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePresenter;

import app.api.CollectionService;

public final class MyHomePageResultCallback implements CollectionService.ResultCallback {
    public final GarriViaHomePresenter presenter;

    public MyHomePageResultCallback(GarriViaHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String result) {
        if (presenter.view != null) {
            // onCancel runs before parsing, so it is called on every path, including parse
            // failures.
            presenter.view.onCancel();

            try {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getIntValue("code") == 0) {
                    MyHomePageEntity myHomePageEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                    presenter.view.showMyHomePage(myHomePageEntity);
                    return;
                } else if (20060 == jsonObject.getIntValue("code")) {
                    MyHomePageEntity myHomePageEntity = new MyHomePageEntity();
                    myHomePageEntity.overdueCode = 20060;
                    presenter.view.showMyHomePage(myHomePageEntity);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached for any other code or after a thrown exception, so the view gets null.
            presenter.view.showMyHomePage(null);
        }
    }
}
