/*
 * A singleton sends statistics events to the /peony/v1/app/stats endpoint and keeps the context
 * from its first getInstance call. pvStatistics builds the request parameters and adds the site
 * through AccountUtils. When the user is logged in, it also adds the user id. It relays failure
 * messages and success bodies to one callback.
 */
package com.drabetro.client.utils.Helper;

import android.content.Context;

import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.util.CommonUtils;
import app.api.NetSubscriber;

public class StatisticsHelper {
    /**
     * These values go into the stat_type parameter of pvStatistics.
     */
    public static final int EXPOSURE = 0;
    public static final int START = 1;
    public static final int INSTALLATION = 2;
    private static StatisticsHelper INSTANCE;
    private final Context context;

    private StatisticsHelper(Context context) {
        this.context = context;
    }

    public static StatisticsHelper getInstance(Context context) {
        if (INSTANCE == null) {
            // Later calls reuse this instance, so any context passed after the first is ignored.
            INSTANCE = new StatisticsHelper(context);
        }
        return INSTANCE;
    }

    public static boolean hasChildMenu(String type, String identify) {
        // True for any "cascade" type, or for an "app" type with exactly that identify value.
        return "cascade".equals(type) || ("app".equals(type) && "maavd-rmh".equals(identify));
    }

    public void pvStatistics(int statType, String gid, StatisticsCallback callback) {
        Params params = CommonUtils.createParams(
                "channel_type", 0,
                "stat_type", statType);
        params.put("gid", gid);
        params.put("repo_id", AccountUtils.getSite(context));
        if (AccountUtils.isLogin(context)) {
            params.put("uid", AccountUtils.getUserId(context));
        }
        CloudBlobRequest.getInstance().getData("/peony/v1/app/stats", params, String.class, new NetSubscriber<String>(context) {
            @Override
            public void onFailure(String msg) {
                // Failure messages and success bodies both arrive through onResult, so the
                // callback cannot tell them apart by the call alone.
                if (callback != null) {
                    callback.onResult(msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public interface StatisticsCallback {
        void onResult(String result);
    }
}
