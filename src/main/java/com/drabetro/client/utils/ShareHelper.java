/*
 * Wraps ShareSDK platforms to share links or images to QQ, QZone, SinaWeibo, Wechat and
 * WechatMoments, and opens ShareDialogActivity for the dialog flow. Each platform method builds a
 * Platform.ShareParams, optionally marks it as an image share, and hands it to share(), which
 * fills the text fields for non-image shares, attaches a listener and starts the share. The
 * listener turns complete, error and cancel callbacks into messages for a Handler created with the
 * singleton. handleMessage then maps those messages to toasts shown on the activity that
 * ActivityTracker reports as current.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bridge.ActivityTracker;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drabetro.client.data.model.HonorEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.common.ShareSDKUtils;
import com.lorsatec.www.R;
import com.mob.tools.utils.ResHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareHelper {
    /**
     * Created by getInstance from the first context passed in; contexts passed on later calls are
     * ignored.
     */
    private static ShareHelper INSTANCE;
    private static final int MSG_ACTION_CALLBACK = 1;
    /**
     * The application context, so the singleton holds no activity. It is used for the default text
     * and for copying the launcher icon.
     */
    private Context context;

    public static ShareHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ShareHelper(context);
        }
        return INSTANCE;
    }

    private ShareHelper(Context context) {
        this.context = context.getApplicationContext();
        // ShareHandler calls the no-argument Handler constructor, which binds to the looper of the
        // thread that builds the singleton, so share outcomes are delivered on that thread.
        handler = new ShareHandler(this);
    }

    private Handler handler;

    /**
     * Holds the helper weakly and forwards each message to it, dropping the message if the helper
     * has been collected.
     */
    public static class ShareHandler extends Handler {
        private WeakReference<ShareHelper> weakReference;

        public ShareHandler(ShareHelper activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ShareHelper activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.handleMessage(msg);
        }
    }

    /**
     * Only MSG_ACTION_CALLBACK is handled, and arg1 carries the outcome set by the listener in
     * share(): 1 completed, 2 error, 3 canceled. Strings are looked up by resource name against
     * the current activity, and a toast is shown only when the lookup returns a positive id.
     */
    private void handleMessage(Message msg) {
        Activity activity = ActivityTracker.SingletonHolder.INSTANCE.currentActivity;
        switch (msg.what) {
            case MSG_ACTION_CALLBACK: {
                //回调信息，可以在这里获取详细信息
                switch (msg.arg1) {
                    case 1: {
                        int rec = ResHelper.getStringRes(activity, "share_completed");
                        if (rec > 0) {
                            CustomToastUtils.show(activity, rec);
                        }
                    }
                    break;
                    case 2: {
                        // For errors msg.obj is the Throwable from onError, and the text is chosen
                        // by its simple class name: the three Wechat exception names give the
                        // Wechat-unavailable text, QQClientNotExistException gives the QQ text,
                        // and anything else gives the generic failure text.
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)
                                || "WechatFavoriteNotSupportedException".equals(expName)) {
                            int resId = ResHelper.getStringRes(activity, "wechat_client_inavailable");
                            if (resId > 0) {
                                CustomToastUtils.show(activity, resId);
                            }
                        } else if ("QQClientNotExistException".equals(expName)) {
                            int resId = ResHelper.getStringRes(activity, "qq_client_inavailable");
                            if (resId > 0) {
                                CustomToastUtils.show(activity, resId);
                            }
                        } else {
                            int resId = ResHelper.getStringRes(activity, "share_failed");
                            if (resId > 0) {
                                CustomToastUtils.show(activity, resId);
                            }
                        }
                    }
                    break;
                    case 3: {
                        int resId = ResHelper.getStringRes(activity, "share_canceled");
                        if (resId > 0) {
                            CustomToastUtils.show(activity, resId);
                        }
                    }
                    break;
                }
            }
            break;
        }
    }

    /**
     * Non-image shares get their content here: title, text (a default string resource when content
     * is empty), title URL, and a copy of the launcher icon as the image path. For an image share,
     * sp must already carry the image, and these fields are left as they are. iconUrl is not read
     * here.
     */
    public void share(Platform plat, Platform.ShareParams sp, String url, String iconUrl, String title, String content) {
        if (plat == null)
            return;
        // sp is used here without a null check, so it must be non-null even though a null plat
        // simply returns.
        if (Platform.SHARE_IMAGE != sp.getShareType()) {
            sp.setTitle(title);
            if (TextUtils.isEmpty(content)) {
                content = context.getString(R.string.the_wonderful_content_is_in_the_people_video);
            }
            sp.setText(content);
            sp.setTitleUrl(url);
            String filepath = ShareSDKUtils.copyImage2Data(R.mipmap.ic_launcher, context);
            sp.setImagePath(filepath);
            // SinaWeibo gets the title and url joined directly into the text instead of setUrl;
            // for example, title "Hello" and url "/a/1" give the text "Hello/a/1".
            if (SinaWeibo.NAME.equals(plat.getName())) {
                sp.setText(sp.getTitle() + url);
            } else {
                sp.setUrl(url);
            }
        }

        // 设置分享事件回调
        plat.setPlatformActionListener(new PlatformActionListener() {

            // Each callback posts a message to handler instead of showing anything itself, so the
            // toast is shown on the handler's thread; arg2 keeps the callback's int argument.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = MSG_ACTION_CALLBACK;
                msg.arg1 = 2;
                msg.arg2 = i;
                msg.obj = throwable;
                handler.sendMessage(msg);
                // Only the error path also reports an event to ShareSDK, passing 4 and the
                // platform.
                ShareSDK.logDemoEvent(4, platform);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                Message msg = new Message();
                msg.what = MSG_ACTION_CALLBACK;
                msg.arg1 = 1;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = MSG_ACTION_CALLBACK;
                msg.arg1 = 3;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }
        });
        // 执行图文分享
        plat.share(sp);
    }

    /**
     * Shares a local image file; an empty or null path does nothing. Because the type is
     * SHARE_IMAGE, share() ignores the empty url, title and content passed to it.
     */
    public void shareLocalPicQQ(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            Platform plat = ShareSDK.getPlatform(QQ.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImagePath(localPath);
            share(plat, sp, "", "", "", "");
        }
    }

    public void shareLocalPicQZone(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            Platform plat = ShareSDK.getPlatform(QZone.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImagePath(localPath);
            share(plat, sp, "", "", "", "");
        }
    }

    /**
     * The Bitmap variants set image data instead of a file path; a null bitmap does nothing.
     */
    public void shareLocalPicWeChat(Bitmap bitmap) {
        if (null != bitmap) {
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImageData(bitmap);
            share(plat, sp, "", "", "", "");
        }
    }

    public void shareLocalPicWeChatMoments(Bitmap bitmap) {
        if (null != bitmap) {
            Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImageData(bitmap);
            share(plat, sp, "", "", "", "");
        }
    }

    public void shareLocalPicWeiBo(Bitmap bitmap) {
        if (null != bitmap) {
            Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setImageData(bitmap);
            share(plat, sp, "", "", "", "");
        }
    }

    /**
     * The four-argument overloads pass -1 as shareType, which takes the non-image branch of the
     * matching five-argument overload.
     */
    public void shareQQ(String url, String iconUrl, String title, String content) {
        shareQQ(url, iconUrl, title, content, -1);
    }

    public void shareQZone(String url, String iconUrl, String title, String content) {
        shareQZone(url, iconUrl, title, content, -1);
    }

    public void shareSinaWeibo(String url, String iconUrl, String title, String content) {
        shareSinaWeibo(url, iconUrl, title, content, -1);
    }

    public void shareWechat(String url, String iconUrl, String title, String content) {
        shareWechat(url, iconUrl, title, content, -1);
    }

    public void shareWechatMoments(String url, String iconUrl, String title, String content) {
        shareWechatMoments(url, iconUrl, title, content, -1);
    }

    /**
     * 打开分享的模态界面
     */
    public void showShareDialog(Context context, ShareParams dialogShareParams) {
        // Puts the params under the extra key "shareParams" and hands the intent, with the value
        // 8, to AnimationUtil to open ShareDialogActivity.
        Intent it = new Intent(context, ShareDialogActivity.class);
        it.putExtra("shareParams", dialogShareParams);
        AnimationUtil.setActivityAnimation(context, it, 8);
    }

    /**
     * With SHARE_IMAGE, iconUrl becomes the image URL and share() adds no text fields. Any other
     * value leaves sp's share type as constructed, so share() fills the title, text and url; for
     * example, shareQQ(url, icon, "T", "", 0) shares "T" with the default text.
     */
    public void shareQQ(String url, String iconUrl, String title, String content, int shareType) {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            sp.setShareType(shareType);
            sp.setImageUrl(iconUrl);
        }
        share(plat, sp, url, iconUrl, title, content);
    }

    public void shareQZone(String url, String iconUrl, String title, String content, int shareType) {
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            sp.setShareType(shareType);
            sp.setImageUrl(iconUrl);
        }
        share(plat, sp, url, iconUrl, title, content);
    }

    public void shareSinaWeibo(String url, String iconUrl, String title, String content, int shareType) {
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            sp.setShareType(shareType);
            sp.setImageUrl(iconUrl);
        }
        share(plat, sp, url, iconUrl, title, content);
    }

    /**
     * Unlike the QQ, QZone and SinaWeibo methods, the Wechat variants set SHARE_WEBPAGE explicitly
     * for non-image shares before share() fills in the link fields.
     */
    public void shareWechat(String url, String iconUrl, String title, String content, int shareType) {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            sp.setShareType(shareType);
            sp.setImageUrl(iconUrl);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(plat, sp, url, iconUrl, title, content);
    }

    public void shareWechatMoments(String url, String iconUrl, String title, String content, int shareType) {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            sp.setShareType(shareType);
            sp.setImageUrl(iconUrl);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(plat, sp, url, iconUrl, title, content);
    }

    /**
     * 打开分享的模态界面
     */
    public void showShareDialog(Context context, ShareParams dialogShareParams, MyHomePageEntity entity) {
        // Same as the two-argument dialog, but also passes the MyHomePageEntity under the key
        // "homePageEntity".
        Intent it = new Intent(context, ShareDialogActivity.class);
        it.putExtra("shareParams", dialogShareParams);
        it.putExtra("homePageEntity", entity);
        AnimationUtil.setActivityAnimation(context, it, 8);
    }

    /**
     * 打开分享的模态界面
     */
    public void showShareDialog(Context context, ShareParams dialogShareParams, HonorEntity entity) {
        // Same as the two-argument dialog, but also passes the HonorEntity under the key
        // "honorEntity".
        Intent it = new Intent(context, ShareDialogActivity.class);
        it.putExtra("shareParams", dialogShareParams);
        it.putExtra("honorEntity", entity);
        AnimationUtil.setActivityAnimation(context, it, 8);
    }
}
