/*
 * Turns the JSON reply for a page of drafts into ContributeReleaseEntity objects and passes them,
 * with a total count, to the presenter's view. When a view is attached, every path ends in a
 * showDrafts call, and failures show as an empty list with count 0.
 */
package app.contribute.draft;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.ui.contribute.draft.DraftPresenter;

import app.api.CallbackHolder;

import java.util.ArrayList;

public final class DraftListResultCallback implements CallbackHolder.ResultListener {

    private final DraftPresenter presenter;

    public DraftListResultCallback(DraftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(String data) {
        DraftPresenter p = presenter;
        if (p.view != null) {
            try {
                JSONObject json = JSON.parseObject(data);
                int code = json.getIntValue("code");
                if (code == 0) {
                    ArrayList<ContributeReleaseEntity> list = new ArrayList<>();
                    // A missing data object throws here and lands in the catch. A missing drafts
                    // array is shown as an empty page.
                    JSONArray array = json.getJSONObject("data").getJSONArray("drafts");
                    if (array == null) {
                        p.view.showDrafts(list, 0);
                    } else {
                        // count is the server's total, not array.size(). For example, 10 drafts
                        // returned with a count of 37 gives the view 10 entities and 37. A missing
                        // count reads as 0.
                        int count = json.getJSONObject("data").getIntValue("count");
                        for (int i = 0; i < array.size(); i++) {
                            ContributeReleaseEntity entity =
                                    ContributeReleaseEntity.createContributeReleaseEntityFromJson(array.getJSONObject(i));
                            list.add(entity);
                        }
                        p.view.showDrafts(list, count);
                    }
                } else {
                    // A nonzero code is shown as an empty result, not as an error message.
                    p.view.showDrafts(new ArrayList<>(), 0);
                }
            } catch (Exception e) {
                // A failure partway through the loop, such as a malformed entity, discards the
                // partly built list.
                e.printStackTrace();
                p.view.showDrafts(new ArrayList<>(), 0);
            }
        }
    }
}
