/*
 * Parses the topic-list response for the release presenter and hands the topics to its view.
 * Nothing happens when the presenter has no view. Otherwise, a code of 0 maps data.topics into
 * TaskEntity objects and passes them with data.count to showTopics. Any other code toasts the
 * server message, and any exception during parsing toasts the parsefail string.
 */
package app.contribute.release;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.contribute.release.ContributeReleasePresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.ContentClient;

import java.util.ArrayList;

/**
 * TopicListCallback实现了ContentClient.FollowListener接口，用于处理获取话题列表的结果回调
 * 在获取话题列表的请求返回结果时，根据返回的结果进行相应的处理。如果成功获取话题列表，则将返回的话题列表展示出来
 */
public final class TopicListCallback implements ContentClient.FollowListener {
    public final ContributeReleasePresenter presenter;

    @Override
    public final void onResult(String result) {
        ContributeReleasePresenter presenter = this.presenter;
        if (presenter.view != null) {
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                // fastjson's getIntValue returns 0 for an absent key, so a response without a code
                // is treated as success. Example: code 0 with two topics and count 17 calls
                // showTopics with a two-item list and 17.
                if (jsonObject.getIntValue("code") == 0) {
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("topics");
                    int count = jsonObject.getJSONObject("data").getIntValue("count");
                    ArrayList<TaskEntity> arrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        arrayList.add(TaskEntity.createTaskEntityFromJson(jsonArray.getJSONObject(i)));
                    }
                    presenter.view.showTopics(arrayList, count);
                } else {
                    CustomToastUtils.show(presenter.context, jsonObject.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.show(presenter.context, R.string.parsefail);
            }
        }
    }

    public TopicListCallback(ContributeReleasePresenter presenter) {
        this.presenter = presenter;
    }
}
