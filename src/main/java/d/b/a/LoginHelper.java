/*
 * Holds no state of its own apart from two public static fields that other classes read and write.
 * Login paths end either in a TokenCallback or in PhoneLoginActivity. Closed posters and pop-up
 * ads already shown are recorded through SharedPreferencesHelper, under keys built from page ids
 * and ad ids, so a later call finds them. The Flutter methods share one argument builder, so
 * opening a page and answering its init call send the same map.
 */
package d.b.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.flutter.LocalFlutterActivity;
import com.drabetro.client.post.view.BannerAdView;
import com.drabetro.client.post.view.BasePosterView;
import com.drabetro.client.post.view.BigBillboardView;
import com.drabetro.client.post.view.GridPicAdView;
import com.drabetro.client.post.view.SinglePicAdView;
import com.drabetro.client.post.view.ThreePicAdView;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.common.FileUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.lorsatec.www.R;

import app.ads.PosterCloseListener;
import app.bridge.OneClickLoginListener;
import app.bridge.TokenCallback;
import app.bridge.TokenLoginHandler;
import app.config.AppConfigManager;
import app.flutter.FlutterBridge;
import app.ui.dialog.FloatAdDialog;
import app.video.selectmedia.callbacks.MediaLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers: the login gate, posters and ads, news tags, the Flutter pages, the media query
 * and the app's settings page.
 */
public class LoginHelper {
    /**
     * The agreement checkbox of the one-click login page, kept by AuthPageListener.
     */
    public static boolean checkboxChecked;
    /**
     * The video cache proxy, shared by every PreloadManager.
     */
    public static HttpProxyCacheServer proxy;

    /**
     * Opens login: the one-click login page when the login setting enables it, else phone login.
     */
    public static void startLogin(Context context) {
        // A null login setting leads to phone login, the same as isLogin being false.
        SettingEntity setting = AppConfigManager.getInstance().getLoginSetting(context);
        if (setting != null && setting.isLogin) {
            login(context, new TokenLoginHandler(context));
        } else {
            AnimationUtil.setActivityAnimation(context, new Intent(context, PhoneLoginActivity.class), 0);
        }
    }

    /**
     * One-click login: the callback gets the token of the login page, or phone login opens.
     */
    public static void login(Context context, TokenCallback callback) {
        // The progress dialog is shown before the token request and handed to
        // OneClickLoginListener; this method never dismisses it.
        Dialog dialog = DialogUtils.getInstance(context).createProgressDialog(null);
        dialog.show();
        // The token arrives later through the listener, so login returns before any token exists.
        JVerificationInterface.getToken(context, 5000, new OneClickLoginListener(dialog, context, callback));
    }

    /**
     * Login only for a signed-out user; a signed-in user's callback gets a null token at once.
     */
    public static void checkLogin(Context context, TokenCallback callback) {
        // Here the callback runs before checkLogin returns, whereas on the login path it runs
        // later.
        if (AccountUtils.isLogin(context)) {
            callback.onToken(null);
        } else {
            login(context, callback);
        }
    }

    /**
     * Third-party login from the one-click login page needs the agreement checked.
     */
    public static boolean canAuthorize(Context context) {
        // The toast is the only side effect; the result is the flag exactly as AuthPageListener
        // left it.
        if (!checkboxChecked) {
            CustomToastUtils.show(context, R.string.please_check_the_agreement);
        }
        return checkboxChecked;
    }

    /**
     * Returns null for a style that has no poster view. Style numbers follow the feed's where one
     * matches (1 one picture, 3 three pictures, 7 a narrow banner).
     */
    public static BasePosterView createPosterView(Context context, Poster poster, PosterCloseListener listener) {
        BasePosterView view;
        // poster must not be null. Styles 5 and 6, and anything outside 1 to 7, return null before
        // anything is bound.
        switch (poster.style) {
            case 1:
                view = new SinglePicAdView(context);
                break;
            case 2:
                view = new BigBillboardView(context);
                break;
            case 3:
                view = new ThreePicAdView(context);
                break;
            case 4:
                view = new GridPicAdView(context);
                break;
            case 7:
                view = new BannerAdView(context);
                break;
            default:
                return null;
        }
        // Binding comes after a view has been chosen, so the listener is attached only to the view
        // that is returned.
        view.bindPoster(poster, listener);
        return view;
    }

    /**
     * Example: post 12 and poster 5 give the key poster_closed_12_5. A poster never closed reads
     * the default false, so it shows.
     */
    public static boolean shouldShowPoster(Context context, String postId, String posterId) {
        return !SharedPreferencesHelper.getInstance(context).getKeyBooleanValue("poster_closed_" + postId + "_" + posterId, false);
    }

    /**
     * Remembers a poster the user closed on one page (a post or a news list).
     */
    public static void markPosterClosed(Context context, String postId, String posterId) {
        // Writes the same key that shouldShowPoster reads, so both must build it the same way. A
        // null id becomes the text null inside the key.
        SharedPreferencesHelper.getInstance(context).saveKey("poster_closed_" + postId + "_" + posterId, true);
    }

    /**
     * Reports the tap on a banner poster.
     */
    public static void onPosterClick(NewsItemEntity entity) {
        // An empty Params is sent, so the report carries only what poster.requestUrl already
        // holds; entity.poster must be set.
        CloudBlobRequest.getInstance().tjData(entity.poster.requestUrl, new Params());
    }

    public static void saveStartAd(Context context, String tag, StartAdEntity entity) {
        // Stored under tag, and whatever reads it back must use the same tag.
        FileUtils.saveDataToLocate(context, tag, entity);
    }

    /**
     * Shows a list's big pop-up ad, once per ad and list.
     */
    public static void showBigPopupAd(Context context, String menuId, StartAdEntity ad) {
        // A null ad returns before any preference is read or written.
        if (ad == null) {
            return;
        }
        SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(context);
        String key = "big_popup_ad_" + menuId;
        // Example: ad 9 on menu 3 stores big_popup_ad_3 as 9. The next call with ad 9 returns
        // here, while ad 10 replaces the stored id and shows. TextUtils.equals counts two nulls as
        // equal, so an ad with a null adId never shows on a list that has no stored id.
        if (TextUtils.equals(ad.adId, preferences.getKeyStringValue(key, null))) {
            return;
        }
        // The id is saved before the dialog is created, so a second call for the same ad and list
        // already finds it.
        preferences.saveKey(key, ad.adId);
        new FloatAdDialog(context, ad).show();
    }

    /**
     * The content type's label: video, gallery, link, ...; empty for other types.
     */
    public static String getTagText(Context context, NewsItemEntity entity) {
        // Returns early because a switch on a null String would throw.
        if (entity.contentType == null) {
            return "";
        }
        // Matching is exact and case-sensitive, so article and every unlisted type fall through to
        // the empty default.
        switch (entity.contentType) {
            case "video":
                return context.getString(R.string.video);
            case "image":
                return context.getString(R.string.atlas);
            case "svideo":
                return context.getString(R.string.svideo);
            case "audio":
                return context.getString(R.string.audio);
            case "h5":
                return context.getString(R.string.link);
            case "live":
                return context.getString(R.string.live);
            case "mp_topic":
                return context.getString(R.string.little_reporter);
            case "topic":
                return context.getString(R.string.special);
            default:
                return "";
        }
    }

    /**
     * Answers the Flutter page's "init" call with its settings and the account.
     */
    public static void initFlutter(Context context, FlutterBridge bridge, String topStyle, String title) {
        // Replies through bridge.result, while openFlutter pushes through bridge.channel; both
        // send the map built by flutterArguments.
        bridge.result.success(flutterArguments(context, topStyle, title));
    }

    /**
     * Opens the Flutter page with its settings and the account.
     */
    public static void openFlutter(Context context, FlutterBridge bridge, String topStyle, String title) {
        bridge.channel.invokeMethod("openPage", flutterArguments(context, topStyle, title));
    }

    /**
     * Built fresh on every call, so the map reflects the account as it is at that moment.
     */
    private static HashMap<String, Object> flutterArguments(Context context, String topStyle, String title) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("topStyle", topStyle);
        arguments.put("title", title);
        // The same account fields LocalFlutterFragment sends with changeAccount.
        if (AccountUtils.isLogin(context)) {
            arguments.put("alias", AccountUtils.getAlias(context));
            arguments.put("avatar", AccountUtils.getAvatar(context));
            arguments.put("phone", AccountUtils.getMobile(context));
            arguments.put("member_id", AccountUtils.getUserId(context));
        }
        // The token is checked apart from isLogin, so it is sent whenever one is stored, even
        // without the account fields.
        if (!TextUtils.isEmpty(AccountUtils.getToken(context))) {
            // Example: "Bearer abc " becomes "abc". replace removes every occurrence of the
            // prefix, not only a leading one.
            arguments.put("token", AccountUtils.getToken(context).replace("Bearer ", "").trim());
        }
        return arguments;
    }

    /**
     * Opens a Flutter module full-screen; params become the page's initial route.
     */
    public static void pushFlutterPage(Context context, String channelName, String params, String topStyle) {
        // These three extra keys are the names under which LocalFlutterActivity has to read them.
        Intent intent = new Intent(context, LocalFlutterActivity.class);
        intent.putExtra("channelName", channelName);
        intent.putExtra("topStyle", topStyle);
        intent.putExtra("route", params);
        AnimationUtil.setActivityAnimation(context, intent, 0);
    }

    /**
     * Lists the device's videos (type 1) or pictures (type 0), newest first, off the UI thread; the
     * callback runs on the UI thread.
     */
    public static void queryMedia(Activity activity, int type, MediaLoadCallback callback) {
        // Any type other than 1 queries pictures, so 0 and unknown values give the same result.
        Uri uri = type == 1 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        new Thread(() -> {
            List<NvMediaInfo> mediaList = new ArrayList<>();
            // try-with-resources closes the cursor. A null cursor is skipped by both the loop
            // guard and the automatic close.
            try (Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE},
                    null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    NvMediaInfo info = new NvMediaInfo();
                    // Column 0 is DATA and column 1 is MIME_TYPE, following the order of the
                    // projection above.
                    info.setPath(cursor.getString(0));
                    info.setPictureType(cursor.getString(1));
                    mediaList.add(info);
                }
            }
            // The list is handed over whole once the query ends. An exception in the query ends
            // the thread with no callback at all.
            activity.runOnUiThread(() -> callback.onMediaLoaded(mediaList));
        }).start();
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void openAppSettings(Activity activity) {
        // The package: URI points the details screen at this app's own entry.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }
}
