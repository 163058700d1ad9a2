/*
 * Hosts the app's bottom-navigation shell and switches one fragment per tab. initView trims the
 * configured tab list to open items of recognised kinds and stops early if none remain. Otherwise
 * it registers for EventBus, builds the view model and gallery launcher, and fires a login-setting
 * request and an auth request. initData adds the tabs, picks the home tab and calls selectTab,
 * which finds or creates the fragment tagged with the tab index, hides the previous one and
 * adjusts the status bar. EventBus handlers switch tabs, store new tokens, show a single kick-out
 * dialog and stop a tab animation. The back key steps back in web history first, then needs a
 * second press within one second to exit.
 */
package com.drabetro.client.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.UpdateEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.viewmodel.MainViewModel;
import com.drabetro.client.databinding.ActivityMainBinding;
import com.drabetro.client.event.RefreshMainEvent;
import com.drabetro.client.event.RefreshRecommendVideoEvent;
import com.drabetro.client.flutter.LocalFlutterFragment;
import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.ui.garrivia.GarriViaFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.Helper.StatisticsHelper;
import com.drabetro.client.utils.Helper.WXHelper;
import com.drabetro.client.view.BottomNavigationView;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.NightModeUtil;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.drabetro.ctmediacloud.config.APIUtils;
import com.drabetro.ctmediacloud.config.KickLineEvent;
import com.drabetro.ctmediacloud.config.TokenEvent;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

import app.api.EmptySubscriber;
import app.api.AuthClient;
import app.api.LoginSettingCallback;
import app.api.VoteService;
import app.bridge.ActivityTracker;
import app.config.AppConfigManager;
import app.config.BottomNavigationRules;
import app.config.WebUrls;
import app.event.StateEvent;
import app.event.ValueEvent;
import app.ui.dialog.CommonDialog;
import app.main.listener.LogoutCallback;
import app.main.listener.MainRecommendCallback;
import app.main.listener.UpdateView;
import app.main.listener.VideoPickResultCallback;
import app.blog.update.UpdateDialog;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

public class MainActivity extends BaseMvpActivity<IBasePresenter, ActivityMainBinding> implements BottomNavigationView.OnTabSelectedListener, EasyPermissions.PermissionCallbacks, UpdateView {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * The fragment now on screen. selectTab hides it on the next switch, and onPause and onResume
     * forward page visibility to it.
     */
    public BaseFragment<?> currentFragment;
    /**
     * After filtering, a position in this list is the tab index, the view model's tabIndex and the
     * fragment tag.
     */
    public List<BottomNavigationBarItem> navigationItems;
    public FragmentManager fragmentManager;
    public MainViewModel mainViewModel;
    public ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * Kept so that repeated kick-out events reuse the open dialog instead of stacking new ones.
     */
    public CommonDialog kickOutDialog;
    /**
     * Starting at 0 makes the first back press always show the exit toast, since the current time
     * minus 0 is far over one second.
     */
    public long lastBackPressTime = 0L;

    @Override
    public void initView() {
        super.initView();
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //设置底部导航栏
        navigationItems = AppConfigManager.getBottomNavigationItems(activity);
        if (navigationItems != null) {
            // Walks backwards so that removing index i does not shift the items still to be
            // checked. For example, removing item 3 leaves items 0 to 2 in place.
            for (int i = navigationItems.size() - 1; i >= 0; i--) {
                BottomNavigationBarItem item = navigationItems.get(i);
                boolean isRemove = true;
                // && binds tighter than ||, so each "app"-plus-binding pair is tested as a unit,
                // and the outer parentheses make isOpen apply to every alternative. A closed item
                // is removed whatever its category.
                boolean isOpenAndValid = item.isOpen && (
                        "content-module".equals(item.category) ||
                                "link".equals(item.category) ||
                                "topic".equals(item.category) ||
                                "app".equals(item.category) && "circle".equals(item.binding) ||
                                "app".equals(item.category) && "report".equals(item.binding) ||
                                BottomNavigationRules.isPersonalCenterApp(item) ||
                                BottomNavigationRules.isServiceApp(item) ||
                                BottomNavigationRules.isNaoceApp(item) ||
                                BottomNavigationRules.isMaavdRmhApp(item) ||
                                BottomNavigationRules.isFazakApp(item) ||
                                "app".equals(item.category) && "wz_manager".equals(item.binding)
                );

                if (isOpenAndValid) {
                    isRemove = false;
                }
                if (isRemove) {
                    navigationItems.remove(i);
                }
            }
        }

        // With no usable tab the method returns before EventBus registration, view model setup and
        // the network calls, and initData returns early as well.
        if (navigationItems == null || navigationItems.size() == 0) {
            return;
        }
        //微信回调
        WXHelper.regToWX(this);
        ActivityUtils.isMainActivityRunning = true;
        EventBus.getDefault().register(this);
        // An application-scoped factory builds the view model, and it keeps tabIndex and loaded
        // between calls.
        mainViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MainViewModel.class);
        fragmentManager = getSupportFragmentManager();
        // The launcher must be registered here, during setup. onPermissionsGranted later launches
        // it, and picked results go to VideoPickResultCallback.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VideoPickResultCallback(this));

        VoteService voteService = VoteService.getInstance(activity);
        MainRecommendCallback recommendCallback = new MainRecommendCallback(this);
        Params params = new Params();
        // Requests the login settings with empty params. The response goes to
        // LoginSettingCallback, which holds the vote service, its context and a recommend callback
        // bound to this activity.
        CloudBlobRequest.getInstance().getData("/peony/v1/system/loginsetting", params, String.class, new LoginSettingCallback(voteService, voteService.context, recommendCallback));
        AuthClient authClient = AuthClient.getInstance(activity);
        JSONObject jsonObject = APIUtils.createBaseJsonObject(authClient.context);
        // The auth body is the base JSON from APIUtils plus the device id under "regist_id".
        jsonObject.put("regist_id", DeviceUtils.getDeviceId(authClient.context));
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/auth", jsonObject.toJSONString(), String.class, new EmptySubscriber(authClient, CloudBlobApplication.instance));
        // Logs the push registration id at error level.
        LogUtil.e(TAG, JPushInterface.getRegistrationID(activity));
    }

    @Override
    public IBasePresenter createPresenter() {
        return new MainPresenter(activity);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    /**
     * checkedId indexes navigationItems, so it must lie within the filtered list's bounds.
     */
    public final void selectTab(int checkedId) {
        BottomNavigationBarItem navigationItem = navigationItems.get(checkedId);

        // A page view is recorded only for items without groups and only on a real tab change, so
        // reselecting the current tab records nothing.
        if (navigationItem.groups == null) {
            if (mainViewModel.tabIndex != checkedId) {
                StatisticsHelper.getInstance(this).pvStatistics(0, navigationItem.binding, null);
            }
        }

        mainViewModel.tabIndex = checkedId;
        // Fragments are tagged with the tab index as a string. A fragment found here is reused
        // with its earlier arguments, and the Bundle below is filled only for new ones.
        BaseFragment<?> targetFragment = (BaseFragment<?>) fragmentManager.findFragmentByTag(checkedId + "");

        Bundle bundle = new Bundle();
        if (targetFragment == null) {
            // Order matters. Items matching isContentModule get a ContributeFragment before the
            // plain "content-module" branch further down, which gives the remaining content
            // modules a MainFragment.
            if (BottomNavigationRules.isContentModule(navigationItem)) {
                targetFragment = new ContributeFragment();
                bundle.putSerializable("navigationBarItem", navigationItem);
                bundle.putInt("menuLevel", 1);
                // The isContribute flag is true only for a "content-module" item whose moduleType
                // is 1.
                boolean isLuntan = "content-module".equals(navigationItem.category) && navigationItem.moduleType == 1;
                bundle.putBoolean("isContribute", isLuntan);
            } else if ("topic".equals(navigationItem.category)) {
                targetFragment = new LinkFragment();
                bundle.putString("linkUrl", navigationItem.inputUrl);
            } else if ("link".equals(navigationItem.category)) {
                // Same as the topic branch, plus topGap=true.
                targetFragment = new LinkFragment();
                bundle.putString("linkUrl", navigationItem.inputUrl);
                bundle.putBoolean("topGap", true);
            } else if ("app".equals(navigationItem.category) && "circle".equals(navigationItem.binding)) {
                //小组
                targetFragment = new LocalFlutterFragment();
                bundle.putString("channelName", "circle.flutter.module.method.channel/plugin");
                bundle.putString("title", navigationItem.title);
                MenuEntity menuEntity = new MenuEntity();
                menuEntity.isShowMain = 0;
                bundle.putSerializable("menuEntity", menuEntity);
                bundle.putInt("menuLevel", 1);
            } else if ("app".equals(navigationItem.category) && "report".equals(navigationItem.binding)) {
                //我要爆料
                targetFragment = new LocalFlutterFragment();
                bundle.putString("channelName", "com.st.app/report");
                bundle.putString("title", navigationItem.title);
                MenuEntity menuEntity = new MenuEntity();
                menuEntity.isShowMain = 0;
                bundle.putSerializable("menuEntity", menuEntity);
                bundle.putInt("menuLevel", 1);
            } else if (BottomNavigationRules.isFazakApp(navigationItem)) {
                //法律援助
                targetFragment = new LocalFlutterFragment();
                bundle.putString("channelName", "com.st.app/legal_aid");
                bundle.putString("title", navigationItem.title);
                MenuEntity menuEntity = new MenuEntity();
                menuEntity.isShowMain = 0;
                bundle.putSerializable("menuEntity", menuEntity);
                bundle.putInt("menuLevel", 1);
            } else if ("app".equals(navigationItem.category) && "wz_manager".equals(navigationItem.binding)) {
                //问政
                targetFragment = new LocalFlutterFragment();
                MenuEntity menuEntity = new MenuEntity();
                menuEntity.isShowMain = 0;
                bundle.putSerializable("menuEntity", menuEntity);
                bundle.putString("channelName", "com.st.app/ask_politics");
                bundle.putString("title", navigationItem.title);
                bundle.putInt("menuLevel", 1);
            } else if (BottomNavigationRules.isPersonalCenterApp(navigationItem)) {
                //个人中心
                targetFragment = new MineFragment();
                bundle.putSerializable("navigationBarItem", navigationItem);
            } else if ("content-module".equals(navigationItem.category)) {
                targetFragment = new MainFragment();
                bundle.putSerializable("navigationBarItem", navigationItem);
            } else if (BottomNavigationRules.isServiceApp(navigationItem)) {
                targetFragment = new LinkFragment();
                // The service and political tabs load a base URL from WebUrls with "?navbar=true"
                // appended, not the item's own inputUrl.
                bundle.putString("linkUrl", WebUrls.getNavUrl(MainActivity.this) + "?navbar=true");
            } else if (BottomNavigationRules.isNaoceApp(navigationItem)) {
                targetFragment = new LinkFragment();
                bundle.putString("linkUrl", WebUrls.getPoliticalUrl(MainActivity.this) + "?navbar=true");
            } else if (BottomNavigationRules.isMaavdRmhApp(navigationItem)) {
                targetFragment = new GarriViaFragment();
                MenuEntity menuEntity = new MenuEntity();
                menuEntity.isShowMain = 0;
                bundle.putSerializable("menuEntity", menuEntity);
                bundle.putInt("menuLevel", 1);
            }
            // The branches cover every kind kept by the filter in initView, so any item that
            // survives filtering gets a fragment here.
            if (targetFragment != null) {
                targetFragment.setArguments(bundle);
            }
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // New fragments are added under their index tag, so a later findFragmentByTag finds the
        // same instance.
        if (!targetFragment.isAdded()) {
            transaction.add(R.id.container, targetFragment, checkedId + "");
        }

        if (currentFragment == null) {
            transaction.show(targetFragment);
        } else {
            // The outgoing fragment gets onPageHidden before it is hidden, the same call onPause
            // makes.
            currentFragment.onPageHidden();
            transaction.hide(currentFragment).show(targetFragment);
        }

        targetFragment.onPageShown();
        // commitNowAllowingStateLoss runs the add, hide and show at once and does not throw if the
        // state was already saved. currentFragment is updated only after that.
        transaction.commitNowAllowingStateLoss();
        currentFragment = targetFragment;

        // The status bar font is changed only in light mode. Dark mode keeps what is already set.
        if (!NightModeUtil.isDark(activity)) {
            // A content-module tab not matched by isContentModule, which shows a MainFragment,
            // follows that fragment's useDefaultStatusBar. The personal-center tab gets light
            // icons, and every other tab gets dark icons.
            if ("content-module".equals(navigationItem.category) && !BottomNavigationRules.isContentModule(navigationItem)) {
                ImmersionBar immersionBar = ImmersionBar.with(activity);
                immersionBar.statusBarDarkFont(currentFragment.useDefaultStatusBar, 0.2f);
                immersionBar.init();
            } else if ("personal-center".equals(navigationItem.binding)) {
                ImmersionBar immersionBar = ImmersionBar.with(activity);
                immersionBar.statusBarDarkFont(false, 0.2f);
                immersionBar.init();
            } else {
                ImmersionBar immersionBar = ImmersionBar.with(activity);
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
            }
        }
    }

    @Override
    public void onTabSelected(int checkedId) {
        selectTab(checkedId);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        ActivityUtils.openGallery(galleryLauncher);
    }

    @Override
    public void onUpdateResult(UpdateEntity updateEntity) {
        if (updateEntity == null) {
            return;
        }
        if (updateEntity.update) {
            UpdateDialog dialog = new UpdateDialog(activity, updateEntity);
            dialog.show();
        }
    }

    /**
     * Each listener sees every touch before normal dispatch. Their return values are ignored, so
     * they cannot consume events.
     */
    public final ArrayList<MainActivity.TouchListener> touchListeners = new ArrayList<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener touchListener : touchListeners) {
            touchListener.onTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the running flag and the EventBus subscription set up in initView, and cancels
        // any pending toast.
        ActivityUtils.isMainActivityRunning = false;
        EventBus.getDefault().unregister(this);
        CustomToastUtils.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isHandled = false;
            // Back first goes through the web history of a LinkFragment tab. For a MainFragment
            // tab it goes through its current page, fetched by pageIndex from newsAdapter, where
            // any exception is printed and treated as not handled.
            if (currentFragment instanceof LinkFragment) {
                LinkFragment fragment = (LinkFragment) currentFragment;
                if (fragment.canGoBack()) {
                    fragment.goBack();
                    isHandled = true;
                }
            }
            if (currentFragment instanceof MainFragment) {
                MainFragment fragment = (MainFragment) currentFragment;
                try {
                    BaseFragment<?> targetFragment = fragment.newsAdapter.getFragment(fragment.pageIndex);
                    if (targetFragment instanceof LinkFragment) {
                        LinkFragment tfragment = (LinkFragment) targetFragment;
                        if (tfragment.canGoBack()) {
                            tfragment.goBack();
                            isHandled = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isHandled) {
                return true;
            }
            // Double press to exit. For example, a press at 5000 ms shows the toast and stores
            // 5000. A press at 5600 ms is only 600 ms later, so the activity finishes and the
            // event falls through to super.
            if (System.currentTimeMillis() - lastBackPressTime >= 1 * 1000) {
                CustomToastUtils.show(this, getString(R.string.exit_app_press) + getString(R.string.app_name));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateEvent stateEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueEvent valueEvent) {
        // The event value is taken as a tab index. It is ignored if it is already the current tab
        // or is at or past the number of menus in the bar.
        int action = valueEvent.value;
        if (mainViewModel.tabIndex == action) {
            return;
        }
        if (action >= binding.bottomNavigationView.getMenus().size()) {
            return;
        }
        // The bar is moved first so that its highlight matches, then selectTab swaps the fragment.
        binding.bottomNavigationView.select(action);
        selectTab(action);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentFragment != null) {
            // Pairs with onResume, so the visible fragment gets onPageHidden and onPageShown
            // around the activity's own pause and resume.
            currentFragment.onPageHidden();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first tab is selected there is no fragment, so the user-info refresh is also
        // skipped.
        if (currentFragment == null) {
            return;
        }
        currentFragment.onPageShown();
        ((MainContract.IMainPresenter) presenter).refreshUserInfo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Acts only when some permission is permanently denied. A plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 引导用户去设置页开启权限
            Context context = this.activity;
            String permissionTitle = context.getString(R.string.file_read_write_permission);
            // TextUtils.isEmpty(null) is always true, so the rationale and both buttons always use
            // the default strings. Only the title can come from the permission string, when that
            // string is not empty.
            String rationale = TextUtils.isEmpty(null) ? context.getString(R.string.rationale_ask_again) : null;
            String title = TextUtils.isEmpty(permissionTitle) ? context.getString(R.string.title_settings_dialog) : permissionTitle;
            String positiveButton = TextUtils.isEmpty(null) ? context.getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? context.getString(android.R.string.cancel) : null;
            new AppSettingsDialog.Builder(this.activity).setRationale(rationale).setTitle(title).setPositiveButton(positiveButton).setNegativeButton(negativeButton).setRequestCode(16061).build().show();
        }
    }

    public interface TouchListener {
        boolean onTouchEvent(MotionEvent event);
    }

    @Override
    public void refresh(int checkedId) {
        // Tab 1 posts a video refresh only after the view model reports loaded. Tab 0 refreshes
        // the visible fragment. Any other index does nothing.
        if (checkedId == 1) {
            //刷新刷间，刷新视频
            if (mainViewModel.loaded) {
                EventBus.getDefault().post(new RefreshRecommendVideoEvent(true));
            }
        } else if (checkedId == 0) {
            if (currentFragment != null) {
                currentFragment.refreshContent();
            }
        }
    }

    @Override
    public void initData() {
        if (navigationItems == null || navigationItems.size() == 0) {
            return;
        }
        int index = 0;
        // Every item is added to the bar in list order. The last item flagged isHomeScreen becomes
        // the start tab, otherwise tab 0. For example, if items 1 and 3 are both flagged, tab 3
        // opens.
        for (int i = 0; i < navigationItems.size(); i++) {
            BottomNavigationBarItem navigationItem = navigationItems.get(i);
            binding.bottomNavigationView.addItem(navigationItem);
            if (navigationItem.isHomeScreen) {
                index = i;
            }
        }
        mainViewModel.tabIndex = index;
        // tabIndex is set before selectTab runs, so the first selection records no page view,
        // because the index has not changed.
        binding.bottomNavigationView.select(index).setonTabSelectedListener(this);
        selectTab(mainViewModel.tabIndex);
        ((MainContract.IMainPresenter) presenter).checkAppVersion(20240221);  //最新版本检测
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenEvent tokenEvent) {
        if (tokenEvent == null) {
            return;
        }

        // A non-empty token replaces the one in the stored user info. If no user info is stored,
        // the method returns without refreshing. An empty token skips the save but still triggers
        // the refresh.
        if (!TextUtils.isEmpty(tokenEvent.token)) {
            UserInfo entity = AccountUtils.getUserInfo(activity);
            if (entity == null) {
                return;
            }
            entity.token = tokenEvent.token;
            AccountUtils.saveUserInfo(activity, entity);
        }

        ((MainContract.IMainPresenter) presenter).refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KickLineEvent kickLineEvent) {
        if (kickLineEvent == null) {
            return;
        }
        // Only one kick-out dialog is shown at a time, and only while stored user info exists.
        if (kickOutDialog != null && kickOutDialog.isShowing()) {
            return;
        }
        UserInfo userInfo = AccountUtils.getUserInfo(activity);
        if (userInfo == null) {
            return;
        }
        // The dialog is built on whichever activity the tracker reports as current, so it appears
        // over the top screen. With the left button hidden, only confirm remains, and it runs
        // LogoutCallback.
        Activity currentActivity = ActivityTracker.SingletonHolder.INSTANCE.currentActivity;
        kickOutDialog = new CommonDialog(currentActivity);
        kickOutDialog.title = getString(R.string.login_has_expired_please_login_again);
        kickOutDialog.leftHidden = true;
        kickOutDialog.confirmCallback = new LogoutCallback(this, currentActivity);
        kickOutDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMainEvent event) {
        // Acts only when refresh is false. It then stops tab 0's rotate animation and passes
        // whether tab 0 is the current one.
        if (event == null || event.refresh) {
            return;
        }
        binding.bottomNavigationView.stopRotateAnimation(0, binding.bottomNavigationView.getCurrent() == 0);
    }
}
