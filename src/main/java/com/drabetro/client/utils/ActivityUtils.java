/*
 * Routes the app's navigation. Each entry point takes a feed item, ad, service entry or id, turns
 * it into DetailParams or VideoParams, and fills an Intent whose target screen is picked from a
 * content-type or app-id string. The NewsItemEntity overload of startDetailActivity settles the
 * URL, thumb and live flag, then hands off to the DetailParams overload, which dispatches to the
 * link, video, short-video, home-page, task, browser, atlas or manuscript launchers. Account gates
 * send the user to login or to the StateActivity form before a protected screen opens. Most
 * launchers end by passing the intent to AnimationUtil.setActivityAnimation with 0, and setClass
 * keeps any extras a caller already put on the intent.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.ContributeReleaseEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PageTypeEntity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.contribute.draft.DraftActivity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.ui.live.detail.LiveDetailActivity;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePageActivity;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.video.CaptureActivity;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.config.WebUrls;
import app.ui.dialog.CommonDialog;
import app.util.CommonUtils;

import java.util.List;

public class ActivityUtils {
    public static final String ACTION_BLOG_HOME="mpHomepage";

    /**
     * Opens StateActivity with the apply-form URL and the identification title. When it is called
     * from inside a StateActivity, that activity is finished after the new one is requested, so
     * the form replaces the current page instead of stacking on top of it.
     */
    public static void authentication(final Context context){
        Intent intent = new Intent(context, StateActivity.class);
        intent.putExtra("linkUrl", WebUrls.getApplyFormUrl(context));
        intent.putExtra("title", context.getString(R.string.identification));
        AnimationUtil.setActivityAnimation(context,intent,0);
        if(context instanceof StateActivity){
            ((Activity)context).finish();
        }
    }

    /**
     * Returns true only when the user is logged in, the account is not closed, mpUserId is
     * non-empty, mpStatus is 3 and is_expired is false. Every false path first opens either login
     * or the identification form, so callers just stop on false. Example: mpStatus 5 gives false
     * here but true in checkUserMpState2.
     */
    public static boolean checkUserMpState(Context context) {
        //登录判断
        if (!AccountUtils.isLogin(context)) {
            LoginHelper.startLogin(context);
            return false;
        }
        // A logged-in user with null UserInfo skips both checks below and reaches the final
        // authentication call.
        UserInfo userInfo = AccountUtils.getUserInfo(context);
        if (userInfo != null && userInfo.is_close) {
            authentication(context);
            return false;
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.mpUserId) && 3 == userInfo.mpStatus) {
            if (userInfo.is_expired) {
                authentication(context);
                return false;
            }
            return true;
        }
        authentication(context);
        return false;
    }
    /**
     * Same gate as checkUserMpState, with two differences: mpStatus 5 is also accepted, and
     * is_expired is never read. A closed account is still sent to authentication.
     */
    public static boolean checkUserMpState2(Context context) {
        //登录判断
        if (!AccountUtils.isLogin(context)) {
            LoginHelper.startLogin(context);
            return false;
        }
        UserInfo userInfo = AccountUtils.getUserInfo(context);
        if (userInfo != null && userInfo.is_close) {
            authentication(context);
            return false;
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.mpUserId) && 3 == userInfo.mpStatus) {
            return true;
        }

        if (userInfo != null && !TextUtils.isEmpty(userInfo.mpUserId) && 5 == userInfo.mpStatus) {
            return true;
        }
        authentication(context);
        return false;
    }
    public static boolean isMainActivityRunning;
    /**
     * Matches only a process whose name equals packageName exactly and whose importance is
     * IMPORTANCE_FOREGROUND. A secondary process named with a ":" suffix does not match. The
     * string "activity" is the value of Context.ACTIVITY_SERVICE.
     */
    public static boolean isTopActivity(Context context,String packageName) {
        ActivityManager am = (ActivityManager)context.getApplicationContext().getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if(list.size()==0) return false;
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void bring2Front(Context context) {
        ActivityManager am = (ActivityManager)context.getApplicationContext().getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if(list.size()==0) return ;
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                process.processName.equals(context.getPackageName());
            }
        }
    }

    /**
     * 打开启动广告
     *
     * @param context
     * @param entity
     */
    public static void openAdDetail(Context context, StartAdEntity entity) {
        // article and audio ads are re-tagged as topic, so startDetailActivity sends them through
        // openLinkActivity rather than ManuscriptDetailActivity; other content types pass through
        // unchanged.
        DetailParams params = new DetailParams();
        params.url = entity.appDownUrl;
        params.postId = entity.postId;
        if ("article".equals(entity.contentType) || "audio".equals(entity.contentType)) {
            params.contentType = "topic";
        } else {
            params.contentType = entity.contentType;
        }
        params.isMp = entity.isMp;
        //h5是链接地址
        if (TextUtils.isEmpty(params.url)) {
            params.url = entity.postId;
        }
        // A new Intent is used, so no extras from an earlier screen travel with the ad.
        ActivityUtils.startDetailActivity(context, new Intent(), params);
    }

    /**
     * 在应用市场打开本应用详情
     */
    public static boolean openAppMarket(Context context) {
        // Returns false when startActivity throws, for example when no installed app handles the
        // market scheme. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 根据资讯实体组装参数并打开详情
     */
    public static void startDetailActivity(Context context, Intent intent, NewsItemEntity entity) {
        // A null entity opens nothing.
        if(entity ==null){
            return;
        }
        DetailParams params = new DetailParams(entity.mp, entity.postId, entity.contentType, true);
        // Picks the URL in layers. contentLink is the default; a non-null payload overrides it
        // with realUrl even if realUrl is empty; the empty check further down then restores
        // contentLink.
        params.url = entity.contentLink;
        if (entity.payload != null) {
            params.url = entity.payload.realUrl;
        }
        // cloud_form takes the URL from payload.url and the thumb from payload.covers instead of
        // realUrl and entity.thumb.
        if ("cloud_form".equals(entity.contentType)){
            params.url=entity.contentLink;
            if (entity.payload!=null){
                params.url=entity.payload.url;
                params.thumb=entity.payload.covers;
            }
            if (entity.type==1 || entity.type==2){
                params.shareLink=entity.contentLink;
            }
        }
        // topic always uses contentLink. Any other type whose URL is still empty also falls back
        // to it here.
        if ("topic".equals(entity.contentType) || TextUtils.isEmpty(params.url)) {
            params.url = entity.contentLink;
        }
        // Because of the empty-URL condition, any item whose URL is still empty after the
        // contentLink fallback is also marked live. Example: contentType article, contentLink
        // empty and payload null give url empty, so isLive is true. A non-null payload then
        // supplies watchUrl.
        if ("live".equals(entity.contentType) || TextUtils.isEmpty(params.url)) {
            if (entity.payload != null) {
                params.url = entity.payload.watchUrl;
            }
            params.isLive = true;
        }
        // A thumb already set from cloud_form covers is kept; otherwise entity.thumb is used.
        if (TextUtils.isEmpty(params.thumb)) {
            params.thumb = entity.thumb;
        }
        // These assignments run last, so they override anything set above; postId is assigned
        // again after the constructor.
        params.title = entity.title;
        params.contributeStatus = entity.contributeStatus;
        params.shareLink = entity.shareLink;
        params.isDatura = entity.isDatura;
        params.postId = entity.postId;
        startDetailActivity(context, intent, params);
    }

    /**
     * Dispatches on contentType, using literal.equals so a null type is allowed. A type that
     * matches no branch, null included, opens nothing and leaves the intent untouched.
     */
    public static void startDetailActivity(Context context, Intent intent, DetailParams params) {
        // params is passed along only so the video screen can read isDatura; isMp, postId and
        // contentType go in as separate arguments.
        if ("video".equals(params.contentType)) {
            //区分短视频的文章详情
            ActivityUtils.startVideoDetailActivity(context, intent, params, params.isMp, params.postId, params.contentType);
        } else if ("svideo".equals(params.contentType)) {
            ActivityUtils.openBlogVideoDetail(context, intent, params);
        } else if ("link".equals(params.contentType)
                || "live".equals(params.contentType)
                || "h5".equals(params.contentType)
                || "cloud_form".equals(params.contentType)
                || "topic".equals(params.contentType)) {
            ActivityUtils.openLinkActivity(context, intent, params);
        } else if ("ugc".equals(params.contentType)) {
            ActivityUtils.startBlogHomePageActivity(context, intent, params.postId);
        } else if ("task".equals(params.contentType) || "mp_topic".equals(params.contentType)) {
            ActivityUtils.startTaskDetailActivity(context, intent, params.postId);
        } else if ("app_link".equals(params.contentType)) {
            ActivityUtils.openExternalBrowser(context, params);
        } else if ("image".equals(params.contentType)) {
            // image and article/audio pass the whole DetailParams under the key "DetailParams"
            // instead of single extras.
            intent.setClass(context, AtlasActivity.class);
            intent.putExtra("DetailParams", params);
            AnimationUtil.setActivityAnimation(context, intent, 0);
        } else if ("article".equals(params.contentType) || "audio".equals(params.contentType)) {
            intent.setClass(context, ManuscriptDetailActivity.class);
            intent.putExtra("DetailParams", params);
            AnimationUtil.setActivityAnimation(context, intent, 0);
        }
    }

    /**
     * 打开H5页面
     *
     * @param context
     * @param params
     */
    public static void openLinkActivity(Context context, Intent intent, DetailParams params) {
        // live goes to LiveDetailActivity and every other type to LinkActivity; both receive the
        // same set of extras.
        if ("live".equals(params.contentType)) {
            intent.setClass(context, LiveDetailActivity.class);
        } else {
            intent.setClass(context, LinkActivity.class);
        }
        //专题隐藏标题
        if ("topic".equals(params.contentType)) {
            // hideTitle is only ever put as true. For other types without params.hideTitle the
            // extra is absent, so the receiver's default applies.
            intent.putExtra("hideTitle", true);
        } else if (params.hideTitle) {
            intent.putExtra("hideTitle", true);
        }
        // All fields are put even when null, so the receiver sees the key with a null value.
        intent.putExtra("linkUrl", params.url);
        intent.putExtra("title", params.title);
        intent.putExtra("isLive", params.isLive);
        intent.putExtra("contentType", params.contentType);
        intent.putExtra("thumb", params.thumb);
        intent.putExtra("linkType", params.linkType);
        intent.putExtra("shareLink", params.shareLink);
        intent.putExtra("postId", params.postId);
        intent.putExtra("referer", params.referer);
        intent.putExtra("origin", params.origin);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * 打开应用页面
     *
     * @param context
     * @param item
     */
    public static void openAppModule(Context context, ServiceInfoEntity item) {
        // Maps buildInAppId to a CommonActivity page type. An unmatched id leaves type 0, and the
        // type > 0 check then opens nothing. A null buildInAppId makes the string switch throw
        // NullPointerException, which is not caught here.
        Intent intent = new Intent();
        intent.putExtra("postId", item.postId);
        intent.putExtra("title", item.title);
        int type = 0;
        switch (item.buildInAppId) {
            case "official-accounts":
            case "maavd-rmh":
                type = 12;
                break;
            case "dimim":
            case "circle":
                type = 8;
                break;
            case "dejin":
                type = 10;
                break;
            case "naoce":
                type = 11;
                break;
            // This id bypasses CommonActivity and goes through the home-page gate instead.
            case "mp_main_page":
                //打开自己的主页
                startOwnHomePage(context);
                return;
            case "mp_main_reporter":
                //报道
                type = 17;
                // With null or empty groups it returns before launching, so page type 17 never
                // opens without a group list. The groups travel wrapped in a
                // BottomNavigationBarItem under "navigationBarItem".
                BottomNavigationBarItem barItem = new BottomNavigationBarItem();
                if (item.groups == null || item.groups.size() == 0) {
                    return;
                }
                barItem.groups = item.groups;
                Intent intent1 = new Intent();
                intent1.putExtra("postId", barItem.groups.get(0).id);
                intent1.putExtra("title", barItem.groups.get(0).name);
                intent.putExtra("navigationBarItem", barItem);
                break;
            case "fazak":
                type = 19;
                break;
            case "wzList":
                //稿件列表
                type = 9;
                break;
        }
        // Example: "dejin" gives 10 and opens CommonActivity; "mp_main_reporter" with groups gives
        // 17.
        if (type > 0) {
            startCommonActivity(context, intent, type);
        }
    }


    /**
     * Opens the short-video screen without the comment box.
     */
    public static void openBlogVideoDetail(final Context context, Intent intent, String blogId) {
        openBlogVideoDetail(context, intent, blogId, false);
    }

    /**
     * 短视频详情
     *
     * @param context
     * @param intent
     * @param blogId      稿件ID
     * @param openComment 是否打开评论框
     */
    public static void openBlogVideoDetail(final Context context, Intent intent, String blogId, boolean openComment) {
        // Any exception while building or launching is printed, and nothing opens.
        try {
            VideoParams params = new VideoParams();
            params.blogId = blogId;
            params.openComment = openComment;
            openBlogVideoDetail(context, intent, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the post id, comment flag, contribute status, isMp and isDatura from the generic
     * params into VideoParams. An exception, such as one from null params, is only printed.
     */
    public static void openBlogVideoDetail(final Context context, Intent intent, DetailParams params) {
        try {
            VideoParams videoParams = new VideoParams();
            videoParams.blogId = params.postId;
            videoParams.openComment = params.openComment;
            videoParams.status = params.contributeStatus;
            videoParams.isMp = params.isMp;
            videoParams.isDatura= params.isDatura;
            openBlogVideoDetail(context, intent, videoParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index must be valid for list; an out-of-range index throws from list.get and is not caught.
     * For svideo the whole list is passed together with the tapped entity; every other type goes
     * to CommonUtils.startNewsDetail.
     */
    public static void openDetail(Context context, int index, List<NewsItemEntity> list) {
        NewsItemEntity entity = list.get(index);
        if ("svideo".equals(entity.contentType)) {//短视频
            openBlogVideoDetail(context, new Intent(), VideoParams.createParams(list, entity));
        } else {//其他方式打开文稿
            CommonUtils.startNewsDetail(context, entity);
        }
    }

    public static void openBlogVideoDetail(final Context context, Intent intent, VideoParams params) {
        // All three VideoParams-building overloads end here, and ShortVideoActivity receives
        // everything as the single "videoParams" extra.
        intent.setClass(context, ShortVideoActivity.class);
        intent.putExtra("videoParams", params);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * 打开拍摄页
     *
     * @param activity
     */
    public static void startCaptureActivity(final Activity activity) {
        // While CloudBlobApplication.isReady is true, a toast is shown and the capture screen
        // stays closed. With any other Application class the check is skipped.
        if (activity.getApplication() instanceof CloudBlobApplication) {
            if (((CloudBlobApplication) activity.getApplication()).isReady) {
                CustomToastUtils.show(activity, R.string.publish_one_content_one_time);
                return;
            }
        }
        Intent intent = new Intent(activity, CaptureActivity.class);
        AnimationUtil.setActivityAnimation(activity, intent, 0);
    }

    /**
     * pageType travels wrapped in a PageTypeEntity, not as a bare int. The numbers chosen in
     * openAppModule and openServiceCategoryList are the values it carries.
     */
    public static void startCommonActivity(Context context, Intent intent, int pageType) {
        intent.setClass(context, CommonActivity.class);
        PageTypeEntity typeEntity = new PageTypeEntity();
        typeEntity.pageType = pageType;
        intent.putExtra("pageType", typeEntity);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    public static void startDraftActivity(final Context context) {
        Intent intent = new Intent(context, DraftActivity.class);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * Returns true if already logged in; otherwise it starts login and returns false, so the
     * caller must retry once login finishes.
     */
    public static boolean startOneLogin(final Context context) {
        if (!AccountUtils.isLogin(context)) {
            LoginHelper.startLogin(context);
            return false;
        }
        return true;
    }

    /**
     * 打开博客主页
     *
     * @param context
     * @param blogId
     */
    public static void startBlogHomeActivity(final Context context, Intent intent, String blogId) {
        intent.setClass(context, BlogHomePageActivity.class);
        intent.putExtra("blogId", blogId);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * 打开个人主页
     *
     * @param context
     */
    public static void startBlogHomePageActivity(final Context context, Intent intent, String blogId) {
        // isYourSelf runs before the empty check, so it also receives empty or null ids. Both
        // branches open PersonalHomePageActivity; only another user's id adds the "blogId" extra.
        if (AccountUtils.isYourSelf(context, blogId) || TextUtils.isEmpty(blogId)) {
            intent.setClass(context, PersonalHomePageActivity.class);
        } else {
            intent.setClass(context, PersonalHomePageActivity.class);
            intent.putExtra("blogId", blogId);
        }
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * 打开第三方浏览器
     */
    public static void openExternalBrowser(final Context context, DetailParams params) {
        try {
            // Uri.parse throws on a null url, and that exception is caught and printed just like a
            // launch failure.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.url));
            AnimationUtil.setActivityAnimation(context, intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从相册选择视频
     *
     * @param launcher
     */
    public static void openGallery(ActivityResultLauncher<Intent> launcher) {
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        launcher.launch(intent);
    }

    /**
     * 任务详情
     *
     * @param context
     * @param id
     */
    public static void startTaskDetailActivity(final Context context, Intent intent, String id) {
        // The id is sent under "taskId". For both task and mp_topic it is the post id.
        intent.setClass(context, TaskDetailActivity.class);
        intent.putExtra("taskId", id);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * 打开视频详情
     *
     * @param context
     * @param intent
     * @param isMp     是否政务
     * @param postId   稿件ID
     * @param position 内容类型
     */
    public static void startVideoDetailActivity(final Context context, Intent intent, boolean isMp, String postId, String position) {
        // The position argument is put under the "contentType" key.
        intent.setClass(context, VideoDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("contentType", position);
        intent.putExtra("isMp", isMp);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * Same extras as the overload above, plus isDatura taken from params.
     */
    public static void startVideoDetailActivity(final Context context, Intent intent, DetailParams params, boolean isMp, String postId, String contentType) {
        intent.setClass(context, VideoDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("contentType", contentType);
        intent.putExtra("isMp", isMp);
        intent.putExtra("isDatura", params.isDatura);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * 融媒号主页
     *
     * @param context
     * @param fullUrn
     */
    public static void startRMHomePageAty(Context context, String fullUrn, boolean isDatura) {
        // Unlike most launchers here, this one calls context.startActivity directly and does not
        // go through AnimationUtil.
        Intent intent = new Intent(context, GarriViaHomePageActivity.class);
        intent.putExtra("userId", fullUrn);
        intent.putExtra("isDatura",isDatura);
        context.startActivity(intent);
    }

    /**
     * Maps a service category to a CommonActivity page type. For relationType "4" the type comes
     * from channelAppType in two switches; other relation types map directly. A null
     * channelAppType with relationType "4" throws inside the switch, and the catch prints it and
     * opens nothing.
     */
    public static void openServiceCategoryList(Context context, ServiceInfoEntity entity) {
        try {
            String postId = entity.categoryId;
            String title = entity.title;
            String buildInApp = entity.channelAppType;
            String relationType = entity.relationType;
            String relationUrl = entity.relationUrl;
            Intent intent = new Intent();
            intent.putExtra("postId", postId);
            intent.putExtra("title", title);
            intent.putExtra("relationUrl", relationUrl);
            int type;
            //按关联类型确定页面类型
            if ("4".equals(relationType)) {
                // The first switch gives an intermediate code. Example: report gives 1, which the
                // second switch turns into 10; an unknown value gives -1.
                switch (buildInApp) {
                    case "report":
                        //报料
                        type = 1;
                        break;
                    case "dimim":
                        type = 2;
                        break;
                    case "circle":
                        //圈子
                        type = 3;
                        break;
                    case "fazak":
                        type = 4;
                        break;
                    case "maavd-rmh":
                        type = 0;
                        break;
                    case "wz_manager":
                        type = 5;
                        break;
                    case "naoce":
                        type = 6;
                        break;
                    case "service":
                        //服务
                        type = 7;
                        break;
                    default:
                        type = -1;
                        break;
                }
                // Translates the intermediate code into a page type. Example: maavd-rmh's 0
                // becomes 12, wz_manager's 5 becomes 9, and the unknown -1 becomes 0.
                switch (type) {
                    case 1:
                        type = 10;
                        break;
                    case 2:
                    case 3:
                        type = 8;
                        break;
                    case 4:
                        type = 19;
                        break;
                    case 0:
                        type = 12;
                        break;
                    case 5:
                        type = 9;
                        break;
                    case 6:
                        type = 11;
                        break;
                    case 7:
                        type = 13;
                        break;
                    default:
                        type=0;
                        break;
                }
            } else {
                // Example: relationType "3" gives 15; null or any unlisted value gives 14.
                if ("6".equals(relationType)) {
                    type = 6;
                } else if ("3".equals(relationType)) {
                    type = 15;
                } else if ("2".equals(relationType)) {
                    type = 7;
                }else if ("1".equals(relationType)) {
                    type = 18;
                }else {
                    type = 14;
                }
            }
            // Unlike openAppModule, a type of 0 is still launched here.
            startCommonActivity(context, intent, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The right button's text is the certification string, and confirming runs authentication; the
     * left button shows the cancel text.
     */
    public static void showHint(final Context context) {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.leftText = context.getString(R.string.cancel);
        commonDialog.rightText = context.getString(R.string.certification);
        commonDialog.title = context.getString(R.string.certification_hint);
        commonDialog.confirmCallback = () -> authentication(context);
        commonDialog.show();
    }

    /**
     * type goes under "contributeType" and the entity under "contributeReleaseEntity".
     */
    public static void startContributeReleaseActivity(final Context context, int type, ContributeReleaseEntity entity) {
        Intent intent = new Intent(context, ContributeReleaseActivity.class);
        intent.putExtra("contributeType", type);
        intent.putExtra("contributeReleaseEntity", entity);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    public static void startOwnHomePage(Context context) {
        //打开自己的主页
        if(!checkUserMpState2(context)){
            return;
        }
        String mpUserId = AccountUtils.getMpUserId(context);
        // The user's own mpUserId usually makes startBlogHomePageActivity leave out the blogId
        // extra.
        startBlogHomePageActivity(context, new Intent(), mpUserId);
    }

    public static void openStateLinkActivity(Context context) {
        Intent intent = new Intent(context, StateActivity.class);
        // The URL is the current H5 domain from SwitchServerUtils plus a fixed path. hideTitle is
        // put as false explicitly, and the finish below works as in authentication.
        String domain = SwitchServerUtils.getH5Domain(context) + "/davmu/apply/state";
        intent.putExtra("linkUrl", domain);
        intent.putExtra("hideTitle", false);
        AnimationUtil.setActivityAnimation(context,intent,0);
        if(context instanceof  StateActivity){
            ((Activity)context).finish();
        }
    }
}
