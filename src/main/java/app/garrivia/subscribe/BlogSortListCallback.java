/*
 * Turns the JSON reply for blog catalogs into a list of BlogSortEntity items and hands that list
 * to the presenter's view.
 */
package app.garrivia.subscribe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.ui.garrivia.subscribe.SubscribePresenter;

import app.api.FollowApi;

import java.util.ArrayList;
import java.util.List;

public final class BlogSortListCallback implements FollowApi.FollowCallback {
    public final SubscribePresenter presenter;

    public BlogSortListCallback(SubscribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String result) {
        // With no attached view, the reply is dropped without being parsed.
        if (presenter.view != null) {
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getIntValue("code") == 0) {
                    // Entries are read from data.catalogs in order, so the list keeps the server's
                    // ordering.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("catalogs");
                    List<BlogSortEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        BlogSortEntity item = BlogSortEntity.createBlogSortFromJson(jsonArray.getJSONObject(i));
                        list.add(item);
                    }
                    // On a nonzero code or a parse error the view is not called at all; no empty
                    // list is sent.
                    presenter.view.showBlogSorts(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
