/*
 * Parses a followed-blog list response and hands the result to the presenter's view. On code 0,
 * each entry of data.follow_mps becomes a BlogEntity, and the list is passed on with data.count as
 * the total. Any other code, or an exception while parsing, leads to showAttentionList(null, 0).
 * Nothing happens when no view is attached.
 */
package app.blog.attention;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.blog.attention.AttentionPresenter;

import java.util.ArrayList;

import app.api.CollectionService;

public final class AttentionListCallback implements CollectionService.ResultCallback {
    public final AttentionPresenter presenter;

    public AttentionListCallback(AttentionPresenter attentionPresenter) {
        this.presenter = attentionPresenter;
    }

    @Override
    public final void onResult(String str) {
        AttentionPresenter attentionPresenter = this.presenter;
        if (attentionPresenter.view != null) {
            try {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.getIntValue("code") == 0) {
                    JSONObject jSONObject = parseObject.getJSONObject("data");
                    JSONArray jSONArray = jSONObject.getJSONArray("follow_mps");
                    // The total is taken from the server as it is and need not equal the number of
                    // parsed items, for example a count of 40 with 10 entries in the array.
                    int intValue = parseObject.getJSONObject("data").getIntValue("count");
                    ArrayList<BlogEntity> arrayList = new ArrayList<>();
                    for (int i2 = 0; i2 < jSONArray.size(); i2++) {
                        arrayList.add(BlogEntity.createBlogInfoFromJson(jSONArray.getJSONObject(i2)));
                    }
                    attentionPresenter.view.showAttentionList(arrayList, intValue);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on a nonzero code and after any exception, including one from a missing data
            // object or follow_mps array.
            attentionPresenter.view.showAttentionList(null, 0);
        }
    }
}
