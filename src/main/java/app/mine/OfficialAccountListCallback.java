/*
 * Parses a reply listing followed official accounts into entities and hands the list plus a total
 * count to the view; failures report a null list and a count of zero.
 */
package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.ui.mine.CircleAttentionPresenter;

import java.util.ArrayList;

import app.api.ContentApi;

public final class OfficialAccountListCallback implements ContentApi.ContentCallback {
    public final CircleAttentionPresenter presenter;

    public OfficialAccountListCallback(CircleAttentionPresenter circleAttentionPresenter) {
        this.presenter = circleAttentionPresenter;
    }

    @Override
    public final void onResult(String response) {
        CircleAttentionPresenter circleAttentionPresenter = this.presenter;
        // onCancel is not called on the view here.
        if (circleAttentionPresenter.view != null) {
            try {
                JSONObject parseObject = JSON.parseObject(response);
                if (parseObject.getIntValue("code") == 0) {
                    // The list and the count both sit under the message object; for example,
                    // message {follow_users:[a,b], count:10} yields two entities and a count of
                    // 10.
                    JSONArray jSONArray = parseObject.getJSONObject("message").getJSONArray("follow_users");
                    // The count is passed on as sent and is not compared with the list size.
                    int intValue = parseObject.getJSONObject("message").getIntValue("count");
                    ArrayList<OfficialAccountEntity> arrayList = new ArrayList<>();
                    for (int i = 0; i < jSONArray.size(); i++) {
                        arrayList.add(OfficialAccountEntity.createOfficialInfoFromJson(jSONArray.getJSONObject(i)));
                    }
                    circleAttentionPresenter.view.showOfficialAccounts(arrayList, intValue);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            circleAttentionPresenter.view.showOfficialAccounts(null, 0);
        }
    }
}
