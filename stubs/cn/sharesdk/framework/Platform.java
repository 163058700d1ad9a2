/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework.Platform), which is not served: one share
 * target (WeChat, Moments, QQ, QZone, Weibo). share() keeps the parameters the app built as the
 * platform's pending share, as the other app would receive them; that app's answer (complete,
 * fail or cancel, called by whoever plays the user there) goes to the app's PlatformActionListener.
 * For login, showUser asks the other app for its user; authorize (the user agrees there) fills the
 * platform's record of the user and completes.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    /** The parameters of the last share sent to this platform, or null. */
    public ShareParams shareParams;
    /** Whether the other app is installed. */
    public boolean clientValid = true;
    private final PlatformDb db = new PlatformDb();

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams sp) {
        // Only stored; unlike ShareSDK, nothing opens the other app, and the listener hears of the
        // share only when complete, fail or cancel is called.
        shareParams = sp;
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        // Answers from the field, which starts true, instead of checking whether the other app is
        // installed.
        callback.onCallback(clientValid);
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    /** Forgets the authorized user. */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored; only the stored user is cleared.
        db.put(null, null, null, null);
    }

    /** Whether the other app (false) or a web page (true) asks the user. */
    public void SSOSetting(boolean disable) {
    }

    /** Asks the other app for its user; the answer comes with authorize, cancel or fail. */
    public void showUser(String account) {
    }

    /** The user has agreed in the other app, which tells who the user is. */
    public void authorize(String userId, String userName, String gender, String icon) {
        db.put(userId, userName, gender, icon);
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", userId);
        user.put("nickname", userName);
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }

    /** The other app has shared the pending content. */
    public void complete() {
        listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }

    /** The other app could not share it (not installed, refused, ...). */
    public void fail(Throwable error) {
        listener.onError(this, ACTION_SHARE, error);
    }

    /** The user went back from the other app without sharing. */
    public void cancel() {
        listener.onCancel(this, ACTION_SHARE);
    }

    /** What the app hands to the other app, by ShareSDK's key names. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public HashMap<String, Object> toMap() {
            return params;
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        /** 0 when none was set. */
        public int getShareType() {
            Object type = params.get("shareType");
            return type == null ? 0 : (Integer) type;
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public String getTitle() {
            return (String) params.get("title");
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }
    }
}
