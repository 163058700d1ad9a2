/*
 * Holds a shared instance that posts media likes to the datura star endpoint. Both outcomes go to
 * the presenter's ActionCallback with a success flag, and success strings also go to
 * TaskTipHelper.TaskResult using this instance's context.
 */
package app.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryPresenter;
import com.drabetro.client.utils.TaskTipHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;

public class DiscoveryService {
    public static DiscoveryService instance;
    public Context context;

    public DiscoveryService(Context context) {
        this.context = context;
    }

    /**
     * Checks instance again inside the class lock, so two threads racing on the first call build
     * only one. The first caller's context is the one kept.
     */
    public static DiscoveryService getInstance(Context context) {
        if (instance == null) {
            synchronized (DiscoveryService.class) {
                if (instance == null) {
                    instance = new DiscoveryService(context);
                }
            }
        }
        return instance;
    }

    public void starMedia(boolean isCancel, String mediaId, RMDiscoveryPresenter.ActionCallback actionCallback) {
        JSONObject json = new JSONObject();
        // isCancel true sends star 1 and false sends 2. Type is always 1, a media target.
        if (isCancel) {
            json.put("star", 1);
        } else {
            json.put("star", 2);
        }
        json.put("type", 1);
        json.put("media_id", mediaId);
        CloudBlobRequest.getInstance().postJsonData("/datura/v1/star", json.toJSONString(), String.class, new NetSubscriber(this.context) {

            @Override
            public void onFailure(String message) {
                actionCallback.onResult(false, message);
            }

            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                actionCallback.onResult(true, result);
                // The presenter is told first, then the task tip is shown.
                TaskTipHelper.TaskResult(DiscoveryService.this.context, result);
            }
        });
    }
}
