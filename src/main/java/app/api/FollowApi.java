/*
 * Sends a follow request for a target id. When the server answers with code 0, it posts a
 * SubscribeEvent on the default EventBus. Every response or failure text goes to the
 * FollowCallback. On success the response is also passed to TaskTipHelper.TaskListResult, after
 * the callback has run.
 */
package app.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.event.SubscribeEvent;
import com.drabetro.client.utils.TaskTipHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;

/**
 * 关注
 */
public class FollowApi {

    public static FollowApi instance;
    public Context context;

    public FollowApi(Context context) {
        this.context = context;
    }




    public void follow(int type, String targetId, FollowCallback callback) {
        JSONObject jo = new JSONObject();
        jo.put("type", type);
        // The JSON body carries only type. targetId goes to postData as a separate argument.
        CloudBlobRequest.getInstance().postData("/datura/v1/mp/follow", jo.toJSONString(), targetId, String.class, new NetSubscriber<String>(context) {
            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }

            @Override
            public void onSuccess(String s) {
                if (JSON.parseObject(s).getIntValue("code") == 0) {
                    // Type 0 gives isFollow true. Any other type, for example 1, gives false in
                    // the posted event.
                    boolean isFollow = type == 0 ? true : false;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SubscribeEvent(targetId, isFollow));
                }
                callback.onResult(s);
                TaskTipHelper.TaskListResult(context, s);
            }
        });
    }


    public interface FollowCallback {
        void onResult(String result);
    }
}
