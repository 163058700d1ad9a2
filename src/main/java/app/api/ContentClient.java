/*
 * Builds query parameters for follow-list and topic requests and sends them as GETs through
 * CloudBlobRequest. Each reply string goes to a FollowListener. One lazily created instance is
 * shared and keeps the context it was first given.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class ContentClient {
    public static ContentClient instance;
    public Context context;

    /**
     * Receives either the failure message or the response body as one string.
     */
    public interface FollowListener {
        void onResult(String result);
    }

    public ContentClient(Context context) {
        this.context = context;
    }

    public static ContentClient getInstance(Context context) {
        if (instance == null) {
            instance = new ContentClient(context);
        }
        return instance;
    }

    /**
     * Optional filters are left out when empty or negative, so null or -1 omits them. lastValue is
     * sent as max_id. Example: action null, sort -1, c_type 2 gets /guzzle/v1/mp/followlist with
     * only pageindex, pagesize and c_type.
     */
    public void loadFollowList(String action, int pageIndex, int pageSize, int sort, String ids, int c_type, String lastId, String lastValue, final FollowListener callback) {
        Params params = new Params();
        if (!TextUtils.isEmpty(ids)) {
            params.put("cid", ids);
        }
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        if (sort >= 0) {
            params.put("type", sort);
        }
        if (c_type >= 0) {
            params.put("c_type", c_type);
        }
        if (!TextUtils.isEmpty(lastId)) {
            params.put("last_id", lastId);
        }
        if (!TextUtils.isEmpty(lastValue)) {
            params.put("max_id", lastValue);
        }
        String tempAction = action;
        if (TextUtils.isEmpty(tempAction)) {
            tempAction = "/guzzle/v1/mp/followlist";
        }
        CloudBlobRequest.getInstance().getData(tempAction, params, String.class, new FollowListCallback(this, this.context, callback));
    }

    /**
     * top is always sent; keyword only when non-empty. Failure text and body both reach
     * callback.onResult, which must be non-null.
     */
    public void loadTopics(int pageIndex, int pageSize, String keyword, boolean top, final FollowListener callback) {
        Params params = CommonUtils.createParams("pageindex", pageIndex, "pagesize", pageSize);
        params.put("top", top);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/topics", params, String.class, new NetSubscriber<String>(this.context) {
            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }

            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }
        });
    }
}
