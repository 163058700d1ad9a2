/*
 * Loads a content item and reports reading duration. Each request uses a default path chosen by
 * isGuzzle unless a non-empty baseUrl overrides it. Both requests pass successful responses to
 * TaskTipHelper.TaskResult with this instance's Context, and only loadContent forwards results to
 * its TaskCallback. getInstance creates one shared instance and keeps the Context from its first
 * call.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.TaskTipHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.util.CommonUtils;

public class TaskApi {

    public static TaskApi instance;
    public Context context;

    public TaskApi(Context context) {
        this.context = context;
    }

    public static TaskApi getInstance(Context context) {
        if (instance == null) {
            instance = new TaskApi(context);
        }
        return instance;
    }


    /**
     * 加载内容
     *
     */
    public void loadContent(String baseUrl, boolean isGuzzle, String articleId, String type, TaskCallback callback) {
        Params params = new Params();
        params.put("type", type);
        String url;
        // A null or empty baseUrl selects the default path. For example, baseUrl null, isGuzzle
        // true and articleId "42" give url "/guzzle/v1/content", and the request path is then
        // built from that url, "/" and "42".
        if (TextUtils.isEmpty(baseUrl)) {
            if (isGuzzle) {
                url = "/guzzle/v1/content";
            } else {
                url = "/peony/v1/content";
            }
        } else {
            url = baseUrl;
        }
        // type is sent through Params, while articleId becomes part of the path.
        CloudBlobRequest.getInstance().getData(CommonUtils.concatThree(url, "/", articleId), params,
                String.class, new NetSubscriber<String>(context) {

                    @Override
                    public void onFailure(String s) {
                        callback.onResult(s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // On success, TaskTipHelper still runs when callback is null, and it
                        // always runs after the callback.
                        if (callback != null) {
                            callback.onResult(s);
                        }
                        TaskTipHelper.TaskResult(context, s);
                    }
                });
    }

    /**
     * 上报阅读时长
     */
    public void reportReadDuration(String baseUrl, boolean isGuzzle, long duration, String postId, TaskCallback callback) {
        // duration and post_id are sent as the JSON body of a POST, not as Params.
        JSONObject json = new JSONObject();
        json.put("duration", duration);
        json.put("post_id", postId);
        String url;
        // The path is chosen the same way as in loadContent, but here a supplied baseUrl is used
        // as the whole path, with no id appended.
        if (TextUtils.isEmpty(baseUrl)) {
            if (isGuzzle) {
                url = "/guzzle/v1/taskcenter/read";
            } else {
                url = "/peony/v1/taskcenter/read";
            }
        } else {
            url = baseUrl;
        }
        // the given callback is not notified of the report result
        CloudBlobRequest.getInstance().postJsonData(url, json.toJSONString(),
                String.class, new NetSubscriber<String>(context) {

                    @Override
                    public void onFailure(String s) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        TaskTipHelper.TaskResult(context, s);
                    }
                });
    }


    public interface TaskCallback {
        void onResult(String result);
    }
}
