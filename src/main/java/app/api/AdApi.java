/*
 * Fetches one system advertisement for an ad type, optionally narrowed by menu id and post id, and
 * turns the response into a PosterEntity for an AdCallback. Each completed request reports exactly
 * once: the parsed entity, or null on a network failure, a non-zero code or a parse exception.
 * getInstance builds one shared instance and keeps the Context from its first call.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class AdApi {
    public static AdApi instance;
    public Context context;

    public AdApi(Context context) {
        this.context = context;
    }

    public static synchronized AdApi getInstance(Context context) {
        if (instance == null) {
            synchronized (AdApi.class) {
                if (instance == null) {
                    instance = new AdApi(context);
                }
            }
        }
        return instance;
    }


    /**
     * 载入广告
     */
    public void loadAd(int adType, String menuId, String postId, AdCallback callback) {
        Params params = new Params();
        params.put("ad_type", adType);
        // A null or empty id is left out of the request instead of being sent blank, so a request
        // with neither id carries only ad_type.
        if (!TextUtils.isEmpty(menuId)) {
            params.put("menu_id", menuId);
        }
        if (!TextUtils.isEmpty(postId)) {
            params.put("post_id", postId);
        }
        CloudBlobRequest.getInstance().getData("/peony/v1/ad/system", params,
                String.class, new NetSubscriber<String>(context.getApplicationContext()) {

                    @Override
                    public void onFailure(String s) {
                        // The failure text is dropped, so on failure the caller only ever sees
                        // null.
                        callback.onResult(null);
                    }

                    @Override
                    public void onSuccess(String s) {
                        PosterEntity ad = null;
                        try {
                            JSONObject result = JSON.parseObject(s);
                            // With fastjson, getIntValue also returns 0 when the code field is
                            // absent, so a response without code takes this branch too. A null or
                            // non-JSON body throws and ends in the catch below.
                            if (result.getIntValue("code") == 0) {
                                JSONObject data = result.getJSONObject("data");
                                ad = PosterEntity.createPosterEntityFromJson(data);
                                callback.onResult(ad);
                                // Returning here skips the fallback null below, so the callback
                                // fires only once per response.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.onResult(null);
                    }
                });
    }

    public interface AdCallback {
        void onResult(PosterEntity result);
    }
}
