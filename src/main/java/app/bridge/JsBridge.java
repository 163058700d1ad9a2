/*
 * Receives JSON commands from web pages and turns them into native actions, and pushes native
 * state back into the page by running script calls. A page calls jsFunction or originFunction with
 * a JSON string whose funcType field picks a branch. Most branches read a nested "parm" object and
 * then start an activity, post an EventBus event or pass the raw string to the optional listener.
 * Work on the WebView is posted with webView.post so it runs on the UI thread, because JavaScript
 * interface methods are called from a thread other than the UI thread. The outgoing methods
 * sendLoginStatus, sendUserInfo, setLdMode, setFontSize and setEditorInnerHtml each call one named
 * global function in the page.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drabetro.client.data.model.CloseEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.LocationEvent;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.taskcenter.TaskCenterActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.Helper.LocationHelper;
import com.drabetro.client.utils.Helper.LogHelper;
import com.drabetro.client.utils.Helper.MiniProgramHelper;
import com.drabetro.client.utils.Helper.OrderStatusHelper;
import com.drabetro.client.utils.Helper.ReportHelper;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.api.AuthClient;
import app.config.WebUrls;
import d.b.a.LoginHelper;
import org.greenrobot.eventbus.EventBus;
import app.bridge.ActivityTracker;

/*
 * Bridge between web pages and native code, exposed to JavaScript through
 * jsFunction and originFunction.
 */
public class JsBridge {
    /**
     * Set to true whenever a page asks for user info through either entry point; nothing in this
     * class resets it.
     */
    public boolean userInfoRequested;

    /**
     * Optional receiver for the raw JSON of commands not handled here: settings share, notice
     * detail, editor content, and any funcType that jsFunction does not recognise. When it is
     * null, those commands are dropped.
     */
    public ContentCallback listener;
    public WebView webView;
    /**
     * Used to start activities and, in the close-page branches, cast to Activity, so those
     * commands expect the bridge to be built with an Activity context.
     */
    public Context context;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    // Sends the login state to the page through appCallBack
    public void sendLoginStatus(boolean isLoad) {
        try {
            // isLoad labels the reply: true tags it jsLogin and false tags it jsGetUserInfo, which
            // lets the page match the reply to its own request.
            String funcType = isLoad ? "jsLogin" : "jsGetUserInfo";
            UserInfo userInfo = AccountUtils.getUserInfo(context);
            JSONObject data = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("funcType", funcType);
            // Logged in gives code 0, status 1 and a data object with uid, avatar, nickname and
            // phone; if no stored UserInfo exists, data is still sent, as an empty object.
            if (AccountUtils.isLogin(context)) {
                if (userInfo != null) {
                    data.put("uid", userInfo.userId);
                    data.put("avatar", userInfo.avatar);
                    data.put("nickname", userInfo.alias);
                    data.put("phone", userInfo.tel);
                }
                json.put("code", 0);
                json.put("data", data);
                json.put("status", 1);
            } else {
                json.put("code", -1);
                json.put("status", 0);
            }

            String js = JSON.toJSONString(json);
            if (null != webView) {
                // The serialized object is spliced in as the literal argument to the page's
                // appCallBack, and the result of the evaluation is ignored.
                webView.evaluateJavascript("javascript:appCallBack(" + js + ")", value -> {

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends the user and device information to the page
    public void sendUserInfo() {
        // Starts from the stored user-info JSON and layers device and session fields on top, so
        // any key set below overwrites a stored key of the same name.
        String userInfo = AccountUtils.getUserInfoJson(context);
        try {
            UserInfo userInfoEntity = AccountUtils.getUserInfo(context);
            JSONObject json = JSON.parseObject(userInfo);
            // The status bar height is converted from pixels to dp before it is sent.
            json.put("statusBarHeight", DeviceUtils.px2dip(context, StatusBarHelper.getStatusBarHeight(context)));
            json.put("device_id", DeviceUtils.getDeviceId(context));
            if (userInfoEntity != null) {
                json.put("mp_user_id", userInfoEntity.mpUserId);
                json.put("mp_status", userInfoEntity.mpStatus);
                // state repeats the mp_status value under a second key.
                json.put("state", userInfoEntity.mpStatus);
                json.put("user_id", userInfoEntity.userId);
                json.put("token", userInfoEntity.token);
                json.put("refresh_token", userInfoEntity.refreshToken);
            }
            // The area code comes from the location helper's current info and is added even when
            // no UserInfo entity exists.
            json.put("area_code", LocationHelper.getInstance().getLocationInfo().getAdCode());

            if (null!=webView){
                String js = JSON.toJSONString(json);
                // Calls the page's HtmlJsGetUserInfo with the merged object; if building it
                // throws, the exception is only printed and the page receives no call.
                webView.evaluateJavascript("javascript:HtmlJsGetUserInfo(" + js + ")", NoOpValueCallback.INSTANCE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Checks the login through the login helper
    public void verifyLogin(boolean load) {
        // Hands the check to LoginHelper, passing this bridge and the load flag inside a
        // LoginRequestListener.
        LoginHelper.checkLogin(context, new LoginRequestListener(this, load));
    }

    /**
     * Receives the unmodified JSON string of a bridge command.
     */
    public interface ContentCallback {
        void accept(String data);
    }


    /*
     *  open video / gallery detail page
     * @param data: json data
     */
    public final void openDetailFromJson(String data, String type) {
        // Expects {"parm":{"id":...,"mp":...}}; for example {"parm":{"id":"42","mp":true}} with
        // type "video" becomes DetailParams(true, "42", "video"). A missing parm object throws,
        // the exception is only printed, and nothing opens.
        try {
            JSONObject json = JSON.parseObject(data);
            String id = json.getJSONObject("parm").getString("id");
            boolean isMp = json.getJSONObject("parm").getBooleanValue("mp");
            Intent intent = new Intent();
            DetailParams params = new DetailParams(isMp, id, type);
            ActivityUtils.startDetailActivity(context, intent, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     //  open the topic from json data.
    public final void openTopicFromJson(String data) {
        Intent intent = new Intent();
        DetailParams params = new DetailParams();
        // Builds a DetailParams with content type topic and url set to parm.content_link; both the
        // audio and the doc commands open pages this way.
        params.contentType= "topic";
        JSONObject json = JSON.parseObject(data);
        String contentLink = json.getJSONObject("parm").getString("content_link");
        params.url=contentLink;
        ActivityUtils.startDetailActivity(context, intent, params);
    }

    @JavascriptInterface
    public void originFunction(String jsonStr) {
        // A second entry point with its own smaller set of funcTypes. If the string cannot be
        // parsed, type stays null, no branch matches and the call is silently ignored.
        String type = null;
        try {
            JSONObject json = JSON.parseObject(jsonStr);
            type = json.getString("funcType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("jsGetUserInfo".equals(type)) {
            userInfoRequested = true;
            // The follow-up task is posted to the WebView so it runs on the UI thread, not on the
            // bridge thread.
            webView.post(new FalseLoginTask(this));
        } else if ("jsLogin".equals(type)) {
            webView.post(new TrueCheckTask(this));
        } else if ("jsShare".equals(type)) {
            webView.post(new DelayedUrlLoadTask(this, jsonStr));
        } else if ("jsSettingShare".equals(type)) {
            // Settings share is not handled natively; the raw JSON goes to the listener when one
            // is set.
            if (listener != null) {
                listener.accept(jsonStr);
            }
        } else if ("jsTaskCenter".equals(type)) {
            // The task center needs a login: a logged-out user gets a posted TrueRefreshTask
            // instead of the activity.
            if (!AccountUtils.isLogin(context)) {
                webView.post(new TrueRefreshTask(this));
            } else {
                Intent intent = new Intent(context, TaskCenterActivity.class);
                context.startActivity(intent);
            }

        }
    }

    public void setLdMode(String mode){
        if (null!=webView){
            // mode is wrapped in single quotes as a string argument to HtmlSetLDMode, and the
            // result is discarded.
            webView.evaluateJavascript("javascript:HtmlSetLDMode('" + mode + "')", NoOpCallbackTwo.INSTANCE);
        }
    }

    public void setEditorInnerHtml(String content) {
        // The content is JSON-encoded with single quotes, so HtmlsetEditorInnerHTML receives it as
        // one quoted and escaped literal; this call goes through loadUrl rather than
        // evaluateJavascript.
        webView.loadUrl("javascript:HtmlsetEditorInnerHTML(" + JSON.toJSONString(content, SerializerFeature.UseSingleQuotes) + ")");
    }

    public void setFontSize(int textSize) {
        if (null!=webView){
            // The size goes into the script as a bare number argument.
            webView.evaluateJavascript("javascript:HtmlSetFontSize(" + textSize + ")", NoOpCallbackThree.INSTANCE);
        }
    }

    /**
     * Builds share-dialog parameters from a command's JSON and shows the dialog; hidePosterBtn is
     * passed through unchanged. Any parse error, including a command with neither parm nor param,
     * is printed and no dialog appears.
     */
    public final void shareFromJson(String json, boolean hidePosterBtn) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            boolean isMp = false;
            boolean isDatura = false;
            String content_type = "";
            String share_link = "";
            String thumb = "";
            String des = "";
            JSONObject parm = null;

            // Parameters are accepted under either parm or param; parm wins when both are present.
            parm = jsonObject.getJSONObject("parm");
            if (parm == null){
                parm = jsonObject.getJSONObject("param");
            }

            share_link = parm.getString("share_link");
            // An empty or missing share_link falls back to url.
            if (TextUtils.isEmpty(share_link)){
                share_link = parm.getString("url");
            }

            JSONObject other = parm.getJSONObject("other");

            // The other object is optional. Without it, content_type stays empty, both flags stay
            // false, and the thumbnail comes from parm.thumb.
            if (other != null) {
                content_type = parm.getJSONObject("other").getString("content_type");
                isDatura = parm.getJSONObject("other").getBooleanValue("is_datura");
                thumb = parm.getJSONObject("other").getString("share_thumb");
                isMp = parm.getJSONObject("other").getBooleanValue("mp");
            }
            String title = parm.getString("title");
            String id = parm.getString("id");
            des = parm.getString("des");
            // other.share_thumb takes priority; parm.thumb is used only when that is empty or
            // missing.
            if (TextUtils.isEmpty(thumb)) {
                thumb = parm.getString("thumb");
            }
            String invite_qrcode = parm.getString("invite_qrcode");

            // Whether the report button shows depends on content_type. Only datura content gets
            // endpoints: is_datura true gives apiPoster "/datura/v1/poster" and apiReport
            // "/datura/v1/system/report", otherwise both are empty strings.
            ShareParams shareParams = new ShareParams.Builder()
                    .id(id)
                    .hidePosterBtn(hidePosterBtn)
                    .contentType(content_type)
                    .shareUrl(share_link)
                    .title(title)
                    .desc(des)
                    .thumb(thumb)
                    .isMp(isMp)
                    .hasReportBtn(ReportHelper.showReportBtn(content_type))
                    .inviteQrcode(invite_qrcode)
                    .apiPoster(isDatura?"/datura/v1/poster":"")
                    .apiReport(isDatura?"/datura/v1/system/report":"")
                    .build();
            ShareHelper.getInstance(context).showShareDialog(context, shareParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The main entry point: the funcType chain below dispatches each command. A string that cannot
     * be parsed leaves funcType null and falls to the final else, so the listener still receives
     * it.
     */
    @JavascriptInterface
    public void jsFunction(String jsonStr) {
        String funcType = null;
        try {
            JSONObject json = JSON.parseObject(jsonStr);
            funcType = json.getString("funcType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("jsGetUserInfo".equals(funcType)) {
            userInfoRequested = true;
            // Unlike originFunction, this path replies directly with the full user and device
            // payload from sendUserInfo, run on the UI thread.
            webView.post(this::sendUserInfo);
         //  close pages
        } else if ("jsClosePage".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                // step is read from "param", not "parm", unlike most branches here.
                int step = json.getJSONObject("param").getIntValue("step");
                if (context instanceof LinkActivity) {
                    // Inside a LinkActivity, step -3 sets resumeCount to 3, which is then
                    // decremented to 2 for the page being finished; the sign of step is ignored.
                    ActivityTracker.SingletonHolder.INSTANCE.resumeCount = Math.abs(step);
                    LinkActivity activity = (LinkActivity) context;
                    ActivityTracker.SingletonHolder.INSTANCE.resumeCount--;
                    activity.finish();
                } else {
                    ((Activity) context).finish();
                }
            } catch (Exception e) {
                // On any failure, such as a missing param object, the current activity is still
                // finished, so the page closes even when its step is malformed.
                e.printStackTrace();
                ((Activity) context).finish();
            }
         // open the user agreement
        } else if ("jsPushUserAgreement".equals(funcType)) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("linkUrl", WebUrls.getUserAgreementUrl
                    (context));
            intent.putExtra("title", context.getString(R.string.agreement_label));
            // The agreement and privacy branches differ only in the URL and title resource they
            // put into the PrivacyActivity intent.
            AnimationUtil.setActivityAnimation(context, intent, 0);
         // open the privacy policy
        } else if ("jsPushPrivacyNotice".equals(funcType)) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("linkUrl", WebUrls.getPrivacyPolicyUrl
                    (context));
            intent.putExtra("title", context.getString(R.string.privacy_label));
            AnimationUtil.setActivityAnimation(context, intent, 0);
        } else if ("jsPushMpVideo".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                // Opens the blog video detail directly with parm.id and parm.mp instead of going
                // through openDetailFromJson.
                String id = json.getJSONObject("parm").getString("id");
                boolean isMp = json.getJSONObject("parm").getBooleanValue("mp");
                Intent intent = new Intent();
                VideoParams profileVideoParams = new VideoParams();
                profileVideoParams.blogId = id;
                profileVideoParams.isMp = isMp;
                ActivityUtils.openBlogVideoDetail(context, intent, profileVideoParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
         //  open the video
        } else if ("jsPushVideo".equals(funcType)) {
            // Video and gallery use the same parser and differ only in the type string, video or
            // image.
            openDetailFromJson(jsonStr, "video");
        } else if ("jsPushGallery".equals(funcType)) {
            openDetailFromJson(jsonStr, "image");
        } else if ("jsPushAudio".equals(funcType)) {
            // Audio, like doc, opens as a topic page built from parm.content_link.
            openTopicFromJson(jsonStr);
            //  dynamic adjustment of h5 page height
        } else if ("jsContentHeight".equals(funcType)) {
            if (webView != null) {
                try {
                    JSONObject json = JSON.parseObject(jsonStr);
                    // height arrives in dp and is converted to pixels, so 300 becomes 300 times
                    // the screen density.
                    float height = json.getJSONObject("parm").getFloatValue("height");
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    ViewGroup.LayoutParams finalLayoutParams = layoutParams;
                    layoutParams.height = DeviceUtils.dip2px(context, height);
                    // The WebView's own params object was changed in place; reapplying it on the
                    // UI thread through LayoutParamsUpdater makes the view lay out again at the
                    // new height.
                    webView.post(new LayoutParamsUpdater(this, finalLayoutParams));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
         //  share
        } else if ("jsShare".equals(funcType)) {
            // Share here posts a DelayedUrlTask, a different task from the DelayedUrlLoadTask that
            // originFunction posts for the same funcType.
            webView.post(new DelayedUrlTask(this, jsonStr));
        } else if ("jsPushSpecialContentList".equals(funcType) || "jsPushSpecial".equals(funcType)) {
            try {
                Intent intent = new Intent(this.context, LinkActivity.class);
                JSONObject json = JSON.parseObject(jsonStr);
                // Both special-content funcTypes open LinkActivity with parm.content_link as the
                // link, parm.name as the title, and the title bar hidden.
                String contentLink = json.getJSONObject("parm").getString("content_link");
                String name = json.getJSONObject("parm").getString("name");
                intent.putExtra("linkUrl", contentLink);
                intent.putExtra("title", name);
                intent.putExtra("hideTitle", true);
                AnimationUtil.setActivityAnimation(context, intent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("jsLogin".equals(funcType)) {
            // jsLogin here posts FalseCheckTask, while originFunction posts TrueCheckTask for the
            // same command.
            webView.post(new FalseCheckTask(this));
        } else if ("jsPushApplyState".equals(funcType)) {
            // fetchAccount and fetchAuthInfo are both started before the state page is opened.
            AuthClient.getInstance(context).fetchAccount(null);
            LoginPresent loginPresent = new LoginPresent(context);
            loginPresent.fetchAuthInfo();
            ActivityUtils.openStateLinkActivity(context);
        } else if ("jsPushApplyForm".equals(funcType)) {
            ActivityUtils.authentication(context);
         // open h5 page with its origin and referer
        } else if ("jsPushH5".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                Intent intent = new Intent();
                DetailParams params = new DetailParams();
                // parm.type, link, origin and referer are copied unchanged into DetailParams for
                // the link page.
                params.linkType = json.getJSONObject("parm").getString("type");
                params.url = json.getJSONObject("parm").getString("link");
                params.origin = json.getJSONObject("parm").getString("origin");
                params.referer = json.getJSONObject("parm").getString("referer");
                ActivityUtils.openLinkActivity(context, intent, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("jsPushLiveDetail".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                Intent intent = new Intent();
                DetailParams params = new DetailParams();
                // Live detail uses parm.liveDetailUrl and marks the params as live.
                params.url = json.getJSONObject("parm").getString("liveDetailUrl");
                params.isLive = true;
                ActivityUtils.openLinkActivity(context, intent, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
         //  open the topic page
        } else if ("jsPushDoc".equals(funcType)) {
            openTopicFromJson(jsonStr);
            //  open the link in an external browser
        } else if ("jsOpenBrowser".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                String url = json.getJSONObject("parm").getString("url");
                // Hands parm.url to whatever activity handles a VIEW intent; a null url or a
                // missing handler throws, and the exception is only printed.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //  pass the notice detail data to the listener
        } else if ("jsGetNoticeDetail".equals(funcType)) {
            // Notice detail and editor content are passed to the listener raw, without being
            // parsed here.
            if (listener != null) {
                listener.accept(jsonStr);
            }
            //  pass the editor content to the listener
        } else if ("jsPostEditorInnerHTML".equals(funcType)) {
            if (listener != null) {
                listener.accept(jsonStr);
            }
            //  open WeChat mini program
        } else if ("jsPushWXMiniApp".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                String miniapp_id = json.getJSONObject("parm").getString("miniapp_id");
                String miniapp_origin_id = json.getJSONObject("parm").getString
                        ("miniapp_origin_id");
                String miniapp_url = json.getJSONObject("parm").getString("miniapp_url");
                // The mini program is opened from parm.miniapp_origin_id and parm.miniapp_url.
                MiniProgramHelper.openMiniProgram(context, miniapp_origin_id, miniapp_url);
            } catch (Exception e) {
                e.printStackTrace();
            }
         //  open the political detail page
        } else if ("jsPushPoliticalDetail".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                String contentLink = json.getJSONObject("parm").getString("content_link");
                Intent intent = new Intent();
                DetailParams params = new DetailParams();
                params.url = contentLink;
                // Political detail reuses the link page with parm.content_link and the fixed link
                // type politicalDetail.
                params.linkType = "politicalDetail";
                ActivityUtils.openLinkActivity(context, intent, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //  open the service home on the main thread
        } else if ("jsPushMpHome".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                String content = json.getJSONObject("parm").getString("content");
                // parm.content is itself a JSON string, so it is parsed a second time before the
                // service entity is built.
                JSONObject contentJson = JSON.parseObject(content);
                ServiceInfoEntity serviceInfo = ServiceInfoEntity
                        .createServiceInfoEntityFromJson(contentJson);
                // Opening the module is posted to a new Handler on the main looper, so it runs on
                // the UI thread.
                new Handler(Looper.getMainLooper()).post(new OpenModuleTask(this, serviceInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
         // open the service category list
        } else if ("jsPushCategoryList".equals(funcType)) {
            try {
                JSONObject json = JSON.parseObject(jsonStr);
                LogHelper.d("=======>", jsonStr);
                String content = json.getJSONObject("parm").getString("content");
                JSONObject contentJson = JSON.parseObject(content);
                ServiceInfoEntity serviceInfo = ServiceInfoEntity
                        .createServiceInfoEntityFromJson(contentJson);
                // The category list parses the same nested content string but opens the list
                // directly on the calling thread.
                ActivityUtils.openServiceCategoryList(context, serviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
         // post a close event to go back home
        } else if ("jsBackHome".equals(funcType)) {
            // Posts CloseEntity(true) on the default EventBus for whatever subscribes to it.
            EventBus.getDefault().post(new CloseEntity(true));
            //  mark the order as finished
        } else if ("jsTopBackHome".equals(funcType)) {
            // Only sets the order-finish flag; nothing is closed here.
            OrderStatusHelper.setOrderFinish(true);
            //  post a location event to apply for an area
        } else if ("jsApplyForArea".equals(funcType)) {
            // Posts LocationEvent(1) on the default EventBus.
            EventBus.getDefault().post(new LocationEvent(1));
        } else {
            // Any other funcType, including null from a failed parse, is passed to the listener
            // unchanged.
            if (listener != null) {
                listener.accept(jsonStr);
            }
        }
    }

}
