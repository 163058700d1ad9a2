/*
 * Drives third-party login through ShareSDK and then logs into the app server with the result.
 * authorize clears any stored account, checks the platform client, and then either posts
 * MSG_AUTH_COMPLETE at once or starts showUser with this object as the listener. The SDK callbacks
 * only post message codes to LoginHandler, which holds the manager weakly and hands each message
 * to handlerMessage on the handler's Looper. MSG_AUTH_COMPLETE runs thirdLogin, which reads the
 * stored profile, posts it to the server and acts on the reply code. A page registers through
 * setPageManagerInterface and is told to close; destroy unhooks it.
 */
package com.drabetro.client.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.login.BindMobileActivity;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.config.APIUtils;
import com.lorsatec.www.R;

import app.api.AuthClient;
import app.api.LoginSubscriber;
import app.event.LoginEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginManager implements PlatformActionListener {
    /**
     * These are the what codes that authorize and the listener callbacks post to the handler.
     * handlerMessage turns each into a toast, or for MSG_AUTH_COMPLETE calls thirdLogin with the
     * platform name carried in obj.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private static final int MSG_NO_WECHAT_CLIENT = 45;
    /**
     * These values go in the "third" field of the login request; getPlatName picks one from the
     * ShareSDK platform name.
     */
    public static final String LOGIN_WECHAT = "Wechat";
    public static final String LOGIN_QQ = "QQ";
    public static final String LOGIN_SINA_WEIBO = "SinaWeibo";

    private Context context;
    /**
     * LoginHandler is built on the calling thread's Looper through Handler's no-argument
     * constructor, so the manager must be created on a thread that has one. All SDK callbacks
     * reach toasts and thirdLogin through it.
     */
    private Handler handler;
    /**
     * It is closed after a successful login or on the 20018 branch. After destroy it is null, and
     * those branches skip closing.
     */
    private PageManagerInterface pageManagerInterface;
    /**
     * The progress dialog is shown when thirdLogin starts and dismissed as the first step of its
     * result callback.
     */
    private Dialog loadDialog;

    private ThirdLoginManager(Context context) {
        this.context = context;
        handler = new LoginHandler(this);
        loadDialog = DialogUtils.getInstance(context).createProgressDialog(null);
    }

    private void dialogDismiss() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    private void dialogShow() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }


    /**
     * Returns a new manager on every call, so each caller owns its own handler, dialog and page
     * callback.
     */
    public static ThirdLoginManager getInstance(Context context) {
        return new ThirdLoginManager(context);
    }

    /**
     * Drops the stored account, then asks the platform whether its client is usable. If the client
     * is usable and the platform still reports valid auth with a non-empty name, MSG_AUTH_COMPLETE
     * is posted straight away. Otherwise this manager becomes the action listener and
     * showUser(null) starts the SDK flow, which ends in onCancel, onComplete or onError.
     */
    public void authorize(final Platform platform) {
        platform.removeAccount(true);
        platform.isClientValid(isCanLogin -> {
            if (isCanLogin) {
                if (platform.isAuthValid()) {
                    String userId = platform.getName();
                    if (!TextUtils.isEmpty(userId)) {
                        Message message = new Message();
                        message.what = MSG_AUTH_COMPLETE;
                        message.obj = userId;
                        handler.sendMessage(message);
                        return;
                    }
                }
                platform.setPlatformActionListener(this);
                platform.SSOSetting(false);
                platform.showUser(null);
            } else {
                CustomToastUtils.show(context, R.string.wechat_client_inavailable);
            }
        });
    }

    /**
     * Only drops the page callback. A reply arriving later still saves the user and shows toasts,
     * but it closes no page.
     */
    public void destroy() {
        pageManagerInterface = null;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Clears the stored account so the next authorize starts over, then sends the cancel to
        // the handler's thread for the toast.
        platform.removeAccount(true);
        handler.sendEmptyMessage(MSG_AUTH_CANCEL);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The SDK's user map is not used here; only the platform name is passed on, and thirdLogin
        // reads the profile from the platform's own store.
        Message message = new Message();
        message.what = MSG_AUTH_COMPLETE;
        message.obj = platform.getName();
        handler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        platform.removeAccount(true);
        // The toast is chosen by the exception's simple class name. The three WeChat names give
        // MSG_NO_WECHAT_CLIENT; any other error gives MSG_AUTH_ERROR.
        String errorName = throwable.getClass().getSimpleName();
        if ("WechatClientNotExistException".equals(errorName) || "WechatTimelineNotSupportedException".equals(errorName) || "WechatFavoriteNotSupportedException".equals(errorName)) {
            handler.sendEmptyMessage(MSG_NO_WECHAT_CLIENT);
        } else {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        throwable.printStackTrace();
    }

    /**
     * Runs on the handler's Looper. Any what value not listed here is ignored.
     */
    private void handlerMessage(Message message) {
        switch (message.what) {
            case MSG_AUTH_CANCEL:
                CustomToastUtils.show(context, R.string.auth_cancel);
                break;
            case MSG_AUTH_ERROR:
                CustomToastUtils.show(context, R.string.auth_error);
                break;
            case MSG_NO_WECHAT_CLIENT:
                CustomToastUtils.show(context, R.string.no_wechat_client);
                break;
            case MSG_AUTH_COMPLETE:
                thirdLogin((String) message.obj);
                break;
        }
    }

    /**
     * Maps a ShareSDK platform name to the "third" value, returning an empty string for any
     * platform other than the three listed.
     */
    private String getPlatName(String platform) {
        if (platform.equals(SinaWeibo.NAME)) {
            return LOGIN_SINA_WEIBO;
        } else if (platform.equals(QQ.NAME)) {
            return LOGIN_QQ;
        } else if (platform.equals(Wechat.NAME)) {
            return LOGIN_WECHAT;
        } else {
            return "";
        }
    }

    /**
     * Starts a fetch of auth info through a new LoginPresent right after the logged-in user has
     * been saved.
     */
    private void refreshUserInfo(Context context) {
        new LoginPresent<>(context).fetchAuthInfo();
    }

    /**
     * Reads the name, id, gender and icon the platform stored after authorization. These are sent
     * with the base request fields to the third-party login endpoint, and the JSON reply is
     * handled in resultCallback.
     */
    private void thirdLogin(String platform) {
        dialogShow();
        Platform plat = ShareSDK.getPlatform(platform);
        String name = plat.getDb().getUserName();
        String id = plat.getDb().getUserId();
        // A null gender gives the unknown string and "m" gives the man string. Any other value,
        // such as "f" or "", gives the woman string.
        String gender = plat.getDb().getUserGender() == null ? context.getString(R.string.unknown) : plat.getDb().getUserGender().equals("m") ? context.getString(R.string.man) : context.getString(R.string.woman);
        String avatar = plat.getDb().getUserIcon();
        AuthClient authClient = AuthClient.getInstance(context);
        String loginType = getPlatName(platform);
        LoginPresent.ResultCallback resultCallback = result -> {
            // Dismissing before parsing means the dialog closes on every outcome, including a
            // parse exception.
            dialogDismiss();
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                int code = jsonObject.getIntValue("code");
                // On code 0 the user is saved, auth info is refreshed and the token is installed
                // for later requests. The login is then announced with LoginEvent(true) and the
                // page is closed.
                if (code == 0) {
                    UserInfo currentInfo = UserInfo.userFromJSON(jsonObject.getJSONObject("data"));
                    AccountUtils.saveUserInfo(context, currentInfo);
                    refreshUserInfo(context);
                    CloudBlobRequest.getInstance().setToken(currentInfo.token);
                    CustomToastUtils.show(context, R.string.login_success);
                    EventBus.getDefault().post(new LoginEvent(true));
                    if (pageManagerInterface != null) {
                        pageManagerInterface.close();
                    }
                    return;
                } else if (20018 == code) {
                    Intent intent = new Intent(context, BindMobileActivity.class);
                    intent.putExtra("loginType", platform);
                    intent.putExtra("openId", id);
                    AnimationUtil.setActivityAnimation(context, intent, 0);
                    if (pageManagerInterface != null) {
                        pageManagerInterface.close();
                    }
                    return;
                } else {
                    CustomToastUtils.show(context, R.string.auth_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CustomToastUtils.show(context, R.string.auth_error);
            }
        };
        String postJson = "/peony/v1/account/third/login";
        JSONObject paramJson = APIUtils.createBaseJsonObject(authClient.context);
        paramJson.put("userid", id);
        paramJson.put("gender", gender);
        paramJson.put("nickname", name);
        paramJson.put("photo", avatar);
        paramJson.put("third", loginType);
        LoginSubscriber subscriber = new LoginSubscriber(authClient, CloudBlobApplication.instance, resultCallback);
        CloudBlobRequest.getInstance().postJsonData(postJson, paramJson.toJSONString(), String.class, subscriber);
    }

    public void setPageManagerInterface(PageManagerInterface pageManagerInterface) {
        this.pageManagerInterface = pageManagerInterface;
    }

    /**
     * Holds the manager weakly so queued messages do not keep it reachable. Once the manager is
     * collected, handleMessage drops the message.
     */
    public static class LoginHandler extends Handler {

        private WeakReference<ThirdLoginManager> weakReference;

        public LoginHandler(ThirdLoginManager thirdLoginManager) {
            this.weakReference = new WeakReference<>(thirdLoginManager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ThirdLoginManager thirdLoginManager = weakReference.get();
            if (thirdLoginManager == null) {
                return;
            }
            thirdLoginManager.handlerMessage(msg);
        }
    }

    public interface PageManagerInterface {
        void close();
    }
}
