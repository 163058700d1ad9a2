/*
 * Turns an incoming link into a DetailParams that says which detail screen to show, then starts
 * that screen. Two parsers read the same stype, id and url fields, one from a Uri's query string
 * and one from a JSON string. Both map stype to a contentType keyword through identical if-chains,
 * so a change to one chain must be repeated in the other. openActivity then sends the result
 * either straight to the detail screen or through SplashActivity.
 */
package com.drabetro.client.data.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.ActivityUtils;

import app.config.WebUrls;

import java.io.Serializable;
import java.net.URLDecoder;

public class AppLinkData implements Serializable {
    public String sType;
    public String id;
    /**
     * These are the stype values both parsers recognise. Each maps to one contentType string, and
     * the last four (applypage, h5Page, cloudFormPage, activityDetailPage) all map to "h5".
     */
    private static final String BLOG_HOM_PAGE = "mpHomepage";
    private static final String SPECIAL_HOME_PAGE = "specialHomepage";
    private static final String VIDEO_DETAILS_PAGE = "videoDetailspage";
    private static final String LIVE_DETAILS_PAGE = "liveDetailspage";
    private static final String AUDIO_DETAIL = "audioDetailspage";
    private static final String DOC_DETAIL = "docDetailspage";
    private static final String GALLERY_DETAIL = "galleryDetailspage";
    private static final String APPLE_PAGE = "applypage";
    private static final String H5_PAGE = "h5Page";
    private static final String TOPIC_HOME_PAGE = "topicHomepage";
    private static final String BLOG_VIDEO_DETAIL = "mpVideoDetailspage";
    private static final String CLOUD_FORM_PAGE = "cloudFormPage";
    private static final String ACTIVITY_DETAIL_PAGE = "activityDetailPage";

    /**
     * Never returns null: a null Uri or any caught exception yields the DetailParams as filled so
     * far. Example: a query of stype=mpHomepage&id=42 gives contentType "ugc", postId "42" and url
     * null.
     */
    public static DetailParams createAppLinkData(Uri url, Context context) {
        DetailParams detailParams = new DetailParams();
        if(url == null){
            return detailParams;
        }
        try {
            String stype = url.getQueryParameter("stype");
            String id = url.getQueryParameter("id");
            // url takes priority over content_link. Only the content_link fallback goes through
            // URLDecoder, on top of the decoding getQueryParameter already does, so a value
            // encoded twice arrives as plain text.
            String h5Url = url.getQueryParameter("url");
            if(TextUtils.isEmpty(h5Url)){
                h5Url = url.getQueryParameter("content_link");
                if(!TextUtils.isEmpty(h5Url)){
                    h5Url = URLDecoder.decode(h5Url, "UTF-8");
                }
            }
            detailParams.url = h5Url;
            detailParams.postId = id;
            // An unknown or missing stype matches no branch, and this method then never assigns
            // contentType.
            if(BLOG_HOM_PAGE.equals(stype)){
                detailParams.contentType = "ugc";
            }else if(BLOG_VIDEO_DETAIL.equals(stype)){
                detailParams.contentType = "svideo";
            }else if(TOPIC_HOME_PAGE.equals(stype)){
                detailParams.contentType = "task";
            }else if(VIDEO_DETAILS_PAGE.equals(stype)){
                detailParams.contentType = "video";
            }else if(SPECIAL_HOME_PAGE.equals(stype)){
                detailParams.contentType = "topic";
            }else if(LIVE_DETAILS_PAGE.equals(stype)){
                detailParams.contentType = "live";
            }else if(AUDIO_DETAIL.equals(stype)){
                detailParams.contentType = "audio";
            }else if(DOC_DETAIL.equals(stype)){
                detailParams.contentType = "article";
            }else if(GALLERY_DETAIL.equals(stype)){
                detailParams.contentType = "image";
            }else if(APPLE_PAGE.equals(stype)){
                // For applypage, any url from the link is discarded and replaced with the apply
                // form address built from context.
                detailParams.url = WebUrls.getApplyFormUrl(context);
                detailParams.contentType = "h5";
            }else if(CLOUD_FORM_PAGE.equals(stype)){
                detailParams.contentType = "h5";
            }else if(H5_PAGE.equals(stype)){
                detailParams.contentType = "h5";
            }else if(ACTIVITY_DETAIL_PAGE.equals(stype)){
                detailParams.contentType = "h5";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return detailParams;
    }

    /**
     * The JSON counterpart of createAppLinkData, with the same stype mapping. content_link is used
     * as-is without decoding. is_datura and is_mp are also copied and default to false. An empty
     * or null jsonStr returns an untouched DetailParams. Malformed JSON is caught and logged, and
     * whatever was already set is returned.
     */
    public static DetailParams createDetailParams(Context context, String jsonStr) {

        DetailParams detailParams = new DetailParams();
        if(TextUtils.isEmpty(jsonStr)){
            return detailParams;
        }
        try {
            JSONObject json = JSON.parseObject(jsonStr);
            String stype = json.getString("stype");
            String id = json.getString("id");
            String h5Url = json.getString("url");
            boolean isDatura = json.getBooleanValue("is_datura");
            boolean isMp = json.getBooleanValue("is_mp");
            detailParams.url = TextUtils.isEmpty(h5Url) ? json.getString("content_link") : h5Url;
            detailParams.postId = id;
            detailParams.isDatura = isDatura;
            detailParams.isMp = isMp;
            if(BLOG_HOM_PAGE.equals(stype)){
                detailParams.contentType = "ugc";
            }else if(BLOG_VIDEO_DETAIL.equals(stype)){
                detailParams.contentType = "svideo";
            }else if(TOPIC_HOME_PAGE.equals(stype)){
                detailParams.contentType = "task";
            }else if(VIDEO_DETAILS_PAGE.equals(stype)){
                detailParams.contentType = "video";
            }else if(SPECIAL_HOME_PAGE.equals(stype)){
                detailParams.contentType = "topic";
            }else if(LIVE_DETAILS_PAGE.equals(stype)){
                detailParams.contentType = "live";
            }else if(AUDIO_DETAIL.equals(stype)){
                detailParams.contentType = "audio";
            }else if(DOC_DETAIL.equals(stype)){
                detailParams.contentType = "article";
            }else if(GALLERY_DETAIL.equals(stype)){
                detailParams.contentType = "image";
            }else if(APPLE_PAGE.equals(stype)){
                detailParams.url = WebUrls.getApplyFormUrl(context);
                detailParams.contentType = "h5";
            }else if(CLOUD_FORM_PAGE.equals(stype)){
                detailParams.contentType = "h5";
            }else if(H5_PAGE.equals(stype)){
                detailParams.contentType = "h5";
            }else if(ACTIVITY_DETAIL_PAGE.equals(stype)){
                detailParams.contentType = "h5";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return detailParams;
    }

    /**
     * If ActivityUtils reports the main activity running, the detail screen starts directly.
     * Otherwise SplashActivity is launched with detailParams under the "detailParams" extra. Both
     * paths set FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not an Activity.
     */
    public static void openActivity(Context context, DetailParams detailParams) {
        if(ActivityUtils.isMainActivityRunning){
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startDetailActivity(context, intent, detailParams);
        }else {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("detailParams", detailParams);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
