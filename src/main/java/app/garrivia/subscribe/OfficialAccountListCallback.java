/*
 * Parses the reply listing followed official accounts into OfficialAccountEntity items. It passes
 * them to the presenter's view together with a count taken from the reply.
 */
package app.garrivia.subscribe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.ui.garrivia.subscribe.SubscribePresenter;

import app.api.FollowApi;

import java.util.ArrayList;
import java.util.List;

public final class OfficialAccountListCallback implements FollowApi.FollowCallback {
    public final SubscribePresenter presenter;

    public OfficialAccountListCallback(SubscribePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String result) {
        if (presenter.view != null) {
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getIntValue("code") == 0) {
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("follow_mps");
                    // The count comes from data.count, not from the size of follow_mps.
                    // getIntValue yields 0 when count is absent.
                    int maxLimitCount = jsonObject.getJSONObject("data").getIntValue("count");
                    List<OfficialAccountEntity> list = new ArrayList<>();
                    // An empty follow_mps array yields an empty list, which differs from the null
                    // sent on failure.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        OfficialAccountEntity item = OfficialAccountEntity.createOfficialInfoFromJson(jsonArray.getJSONObject(i));
                        list.add(item);
                    }
                    presenter.view.showOfficialAccounts(list, maxLimitCount);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A nonzero code or any parse error sends null with a count of 0, so an attached view
            // is called on every path.
            presenter.view.showOfficialAccounts(null, 0);
        }
    }
}
