/*
 * Turns the discovery feed reply into two lists for the view: news items from data.contents.data
 * and followed official accounts from data.follows.follow_mps. After the dialog closes, a parsed
 * reply with code 0 yields two non-null lists, empty where a section is missing. A parse error or
 * any other code yields showDiscoveryData(null, null), so the view can tell a failure from an
 * empty result.
 */
package app.garrivia.discovery.listeners;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;

import java.util.ArrayList;

public final class RMDiscoveryLoadDataCallback implements RMDiscoveryPresenter.ActionCallback {

    public final RMDiscoveryPresenter presenter;

    public RMDiscoveryLoadDataCallback(RMDiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(boolean success, String result) {
        RMDiscoveryPresenter presenter = this.presenter;
        // With no view attached, the reply is dropped and no dialog is closed.
        if (presenter.view == null) {
            return;
        }
        presenter.view.onCancel();
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject.getIntValue("code") == 0) {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                ArrayList<NewsItemEntity> newsItemList = new ArrayList<>();
                ArrayList<OfficialAccountEntity> officialList = new ArrayList<>();
                // Each of data, contents, follows and their arrays may be absent on its own. For
                // {"code":0,"data":{"follows":{"follow_mps":[{...}]}}}, the news list stays empty
                // and the account list gets one entry.
                if (jsonData != null) {
                    JSONObject contents = jsonData.getJSONObject("contents");
                    if (contents != null) {
                        JSONArray array = contents.getJSONArray("data");
                        if (array != null && array.size() > 0) {
                            for (int index = 0, size = array.size(); index < size; index++) {
                                newsItemList.add(NewsItemEntity.createNewsItemEntityFromJson(array.getJSONObject(index)));
                            }
                        }
                    }
                    JSONObject follows = jsonData.getJSONObject("follows");
                    if (follows != null) {
                        JSONArray array = follows.getJSONArray("follow_mps");
                        if (array != null && array.size() > 0) {
                            for (int index = 0, size = array.size(); index < size; index++) {
                                officialList.add(OfficialAccountEntity.createOfficialInfoFromJson(array.getJSONObject(index)));
                            }
                        }
                    }
                }
                presenter.view.showDiscoveryData(newsItemList, officialList);
                return;
            }
        } catch (Exception e) {
            // An exception while building either list, even after some items were added, discards
            // both partial lists and reports null, null below.
            e.printStackTrace();
        }
        presenter.view.showDiscoveryData(null, null);
    }
}
