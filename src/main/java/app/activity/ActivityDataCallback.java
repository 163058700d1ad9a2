/*
 * Parses the JSON reply to an activity-list request and hands it to the presenter's view. On
 * success each data entry becomes an ActivityEntity and then a NewsItemEntity, and the list goes
 * to showActivityList. Otherwise a toast shows the server message or a parse-failure string.
 */
package app.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.ActivityEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.activity.ActivityPresenter;
import com.drabetro.client.utils.ClassCastUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;
import app.api.ConfigService;

import java.util.ArrayList;

/**
 * 接口数据回调处理器
 */
public final class ActivityDataCallback implements ConfigService.ActionCallback {
    
    public final ActivityPresenter presenter;
    
    public ActivityDataCallback(ActivityPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void handleResponse(String responseString) {
        // A detached view means the screen is gone, so the reply is dropped without parsing.
        if (presenter.view == null) {
            return;
        }
        
        try {
            JSONObject responseJson = JSON.parseObject(responseString);
            int code = responseJson.getIntValue("code");
            // Code 0 marks success, and the "total" field is passed alongside the list as the
            // count.
            if (code == 0) {
                JSONArray dataArray = responseJson.getJSONArray("data");
                int total = responseJson.getIntValue("total");
                ArrayList<NewsItemEntity> newsItemList = new ArrayList<>();
                for (int i = 0; i < dataArray.size(); i++) {
                    NewsItemEntity newsItemEntity = ClassCastUtils.activityEntity2newsItemEntity(
                        ActivityEntity.createActivityEntityFromJson(dataArray.getJSONObject(i)));
                    newsItemList.add(newsItemEntity);
                }
                presenter.view.showActivityList(newsItemList, total);
            } else {
                CustomToastUtils.show(presenter.context, responseJson.getString("message"));
            }
        } catch (Exception e) {
            // Any failure drops the whole page and shows the parse-failure message, including a
            // missing data array or a malformed entry.
            e.printStackTrace();
            CustomToastUtils.show(presenter.context, R.string.parsefail);
        }
    }
}
