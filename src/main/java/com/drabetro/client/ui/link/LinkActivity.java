/*
 * Hosts a single web page inside BaseLinkActivity and adapts the title bar, the more button and
 * the back key to the page's contentType, linkType and URL. initData sets the title and more
 * button and installs a location listener. On success, that listener pushes user info, device
 * details and the area code into the page through evaluateJavascript. A LocationEvent with event 1
 * either starts location or asks for fine-location permission through the launcher registered in
 * initWebView, so initWebView must run before such an event arrives. CloseEntity events and the
 * shared ActivityTracker counter can close the screen, and onDestroy stops location and
 * unregisters from EventBus.
 */
package com.drabetro.client.ui.link;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.drabetro.client.data.model.CloseEntity;
import com.drabetro.client.data.model.LocationEvent;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityLinkBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.LocationHelper;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.bridge.ActivityTracker;
import app.bridge.JsBridge;
import app.bridge.NoOpCallbackOne;
import app.link.LinkBackClickListener;
import app.link.LinkShareClickListener;
import app.link.LocationDialogRunnable;
import app.link.LocationPermissionCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LinkActivity extends BaseLinkActivity<ActivityLinkBinding> implements EasyPermissions.PermissionCallbacks {
    /**
     * Assigned only in initWebView; it is still null if a LocationEvent is handled before that
     * method runs.
     */
    public ActivityResultLauncher<String> locationPermissionLauncher;
    public static final int DEFAULT_MODE = 0;
    /**
     * Only the exact value "true" makes the back key walk the web history instead of leaving the
     * screen.
     */
    public String showBackFlag = "";

    /**
     * The page's location requests: the area goes to the page, a failure shows LocationDialogRunnable.
     */
    public abstract static class LocationListener implements LocationHelper.LocationChangedListener {
        /**
         * Exposed so that code handed the listener, such as LocationDialogRunnable in
         * locationFail, has the owning activity.
         */
        public final LinkActivity activity;

        public LocationListener(LinkActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void initWebView() {
        webView = binding.webView;
        // The permission result goes to LocationPermissionCallback, which is given this activity.
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocationPermissionCallback(this));
        binding.loadingView.setBackgroundColor(ContextCompat.getColor(activity, R.color.sixLevelsBackground));
        binding.titleView.setOnBackBtnClickListener(new LinkBackClickListener(this));
    }

    @Override
    public void applyWebSettings() {
        super.applyWebSettings();
        binding.loadingView.setLoadSuccessLayout();
    }

    @Override
    public void loadLink(String url) {
        // The flag is set for the read-news link or h5 content only when it is still empty, so a
        // value already present is never overwritten.
        if (getString(R.string.read_news).equals(url) || "h5".equals(contentType)) {
            if (TextUtils.isEmpty(showBackFlag)) {
                showBackFlag = "true";
            }
        }
        String titleText = "";
        // cloud_form pages take the web view's document title; other pages show the raw URL as
        // title only when no title was passed.
        if ("cloud_form".equals(contentType) && webView != null) {
            titleText = webView.getTitle();
            binding.titleView.setTitle(titleText);
        } else {
            if (TextUtils.isEmpty(title))
                binding.titleView.setTitle(url);
        }
        // Rechecked here because the more button's visibility depends on the title text that was
        // just set.
        updateMoreViewVisibility();
    }

    /**
     * Hides the more button when the shown title equals one of three fixed strings; it never makes
     * the button visible again, so the initial state comes from initData.
     */
    public final void updateMoreViewVisibility() {
        String titleString = binding.titleView.getCenterTextView().getText().toString();
        if (getString(R.string.zhenjiang).equals(titleString) || getString(R.string.collect).equals(titleString) || getString(R.string.feedback_title).equals(titleString)) {
            binding.titleView.getMoreView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any granted request restarts location, because requestCode is not checked.
        LocationHelper.getInstance().startLocation();
    }

    @Override
    public void onDestroy() {
        // Stops the singleton helper's updates before the activity goes away, since the listener
        // set in initData holds this activity.
        LocationHelper.getInstance().stopLocation();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when the flag is "true" and the web view has history; otherwise
        // the base class handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && "true".equals(showBackFlag)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEntity entity) {
        if (entity == null) return;
        // Only a close-all event finishes this screen; other CloseEntity values are ignored.
        if (entity.closeAll) {
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ActivityTracker stack = ActivityTracker.SingletonHolder.INSTANCE;
        // resumeCount works as a shared budget: each restarting LinkActivity uses one unit and
        // finishes. With a count of 2, the next two restarts close their screens and the third
        // stays open.
        if (stack.resumeCount > 0) {
            stack.resumeCount--;
            finish();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanently denied permission leads to the settings dialog; a plain denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String title = activity.getString(R.string.read_write_permission);
            String rationale = "";
            String positiveButton = "";
            String negativeButton = "";
            // The empty strings are filled with defaults, so the rationale and both buttons always
            // take resource values, and the title stays read_write_permission unless that resource
            // is empty.
            if (TextUtils.isEmpty(rationale)) {
                rationale = activity.getString(R.string.rationale_ask_again);
            }
            if (TextUtils.isEmpty(title)) {
                title = activity.getString(R.string.title_settings_dialog);
            }
            if (TextUtils.isEmpty(positiveButton)) {
                positiveButton = activity.getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(negativeButton)) {
                negativeButton = activity.getString(android.R.string.cancel);
            }
            new AppSettingsDialog.Builder(activity).setRationale(rationale).setTitle(title).setPositiveButton(positiveButton).setNegativeButton(negativeButton).setRequestCode(16061).build().show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Hiding the bar does not stop the steps below from still setting its title and more
        // button.
        if (hideTitle) {
            binding.titleView.setVisibility(View.GONE);
        }
        if ("cloud_form".equals(contentType) && webView != null) {
            String title = webView.getTitle();
            binding.titleView.setTitle(title);
        } else {
            binding.titleView.setTitle(this.title);
        }
        ImageView moreView = binding.titleView.getMoreView();
        // The more button starts visible for every linkType except form; the checks below may
        // still hide it.
        if (TextUtils.isEmpty(linkType)) {
            moreView.setVisibility(View.VISIBLE);
        } else if ("form".equals(linkType)) {
            moreView.setVisibility(View.GONE);
        } else {
            moreView.setVisibility(View.VISIBLE);
        }

        // politicalDetail pages go full screen with light status-bar text and no title bar; the
        // ImmersionBar settings apply only once init() is called.
        if (!TextUtils.isEmpty(linkType) && "politicalDetail".equals(linkType)) {
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(false, 0.2F);
            statusBar.fullScreen(true);
            statusBar.fitsSystemWindows(true);
            statusBar.navigationBarEnable(false);
            statusBar.init();
            binding.titleView.setVisibility(View.GONE);
            binding.titleView.getMoreView().setVisibility(View.GONE);
        }
        String linkUrl = this.linkUrl;
        // Sign-in remark pages get no more button; an empty linkUrl skips the contains check.
        if (!TextUtils.isEmpty(linkUrl) ? linkUrl.contains("signin_remark") : false) {
            binding.titleView.getMoreView().setVisibility(View.GONE);
        }
        // Runs last so that the title-based rule can still hide a button the earlier checks
        // showed.
        updateMoreViewVisibility();
        moreView.setOnClickListener(new LinkShareClickListener(this));
        // Replaces whatever listener the singleton helper held, so the LinkActivity that most
        // recently ran initData receives location results.
        LocationHelper.getInstance().setOnLocationChangedListener(new LocationListener(this) {
            @Override
            public void locationSuccess(AMapLocation aMapLocation) {
                //定位成功后，刷新地区
                LinkActivity.this.mediaBridge.sendUserInfo();
                // After the standard user info is sent, the page also gets HtmlJsAreaActivity with
                // the same JSON plus device details and the area code.
                JsBridge bridge = LinkActivity.this.mediaBridge;
                if (bridge.webView != null) {
                    String userInfoJson = AccountUtils.getUserInfoJson(bridge.context);
                    // If parsing or adding fields throws, the stack trace is printed and the
                    // unmodified user-info JSON is still passed to the page.
                    try {
                        UserInfo userInfo = AccountUtils.getUserInfo(bridge.context);
                        JSONObject object = JSON.parseObject(userInfoJson);
                        Context context = bridge.context;
                        object.put("statusBarHeight", DeviceUtils.px2dip(context, StatusBarHelper.getStatusBarHeight(context)));
                        object.put("device_id", DeviceUtils.getDeviceId(bridge.context));
                        if (userInfo != null) {
                            object.put("mp_user_id", userInfo.mpUserId);
                            object.put("mp_status", userInfo.mpStatus);
                            // state repeats mpStatus under a second key; these account fields are
                            // written only when a stored UserInfo exists.
                            object.put("state", userInfo.mpStatus);
                            object.put("user_id", userInfo.userId);
                            object.put("token", userInfo.token);
                            object.put("refresh_token", userInfo.refreshToken);
                        }
                        // area_code comes from the helper's latest location and is added even when
                        // no UserInfo is stored.
                        object.put("area_code", LocationHelper.getInstance().getLocationInfo().getAdCode());
                        userInfoJson = JSON.toJSONString(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The JSON text is spliced in directly as the function argument, so the page
                    // receives an object literal rather than a string.
                    bridge.webView.evaluateJavascript("javascript:HtmlJsAreaActivity(" + userInfoJson + ")", NoOpCallbackOne.INSTANCE);
                }
            }

            @Override
            public void locationFail() {
                // The failure dialog is posted one second later on the looper of the thread
                // running this callback.
                new Handler().postDelayed(new LocationDialogRunnable(this), 1000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        if (event == null) return;
        if (event.event == 1) {//定位
            // If the permission is already held, location starts at once; otherwise the launcher's
            // callback handles the answer.
            if (EasyPermissions.hasPermissions(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                LocationHelper.getInstance().startLocation();
            } else {
                locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
        }
    }
}
