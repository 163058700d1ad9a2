/*
 * Parses the category list response and passes it to the presenter's view as BlogSortEntity items
 * built from data.catalogs. A nonzero code or a parse error makes no call to the view at all. This
 * differs from the list and result callbacks beside it, which report null.
 */
package app.blog.attention;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.ui.blog.attention.AttentionPresenter;

import java.util.ArrayList;

import app.api.CollectionService;

public final class SortListCallback implements CollectionService.ResultCallback {
    public final AttentionPresenter presenter;

    public SortListCallback(AttentionPresenter attentionPresenter) {
        this.presenter = attentionPresenter;
    }

    @Override
    public final void onResult(String str) {
        AttentionPresenter attentionPresenter = this.presenter;
        if (attentionPresenter.view != null) {
            try {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getIntValue("code") == 0) {
                    JSONArray jSONArray = parseObject.getJSONObject("data").getJSONArray("catalogs");
                    ArrayList<BlogSortEntity> arrayList = new ArrayList<>();
                    for (int i = 0; i < jSONArray.size(); i++) {
                        arrayList.add(BlogSortEntity.createBlogSortFromJson(jSONArray.getJSONObject(i)));
                    }
                    // Called only for code 0. An empty catalogs array gives an empty list here.
                    attentionPresenter.view.showSortList(arrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
