/*
 * Embeds a Flutter screen in a page fragment that owns its own engine. initPresenter maps
 * channelName to a Dart entrypoint, creates an engine, runs that entrypoint, and caches the engine
 * under "drabetro" plus postId. loadData reads engineId and fragmentManager set there, sizes the
 * header spacer from menuEntity, places a FlutterFragment on the cached engine, wires a
 * FlutterBridge to a MethodChannel, and opens the Flutter page. onPageShown and onPageHidden send
 * "onResumed" and "onPaused", and push account details when the token changes. onDestroy removes
 * the cache entry only if it still holds this engine, then destroys the engine.
 */
package com.drabetro.client.flutter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.databinding.LocalFlutterFragmentBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.flutter.FlutterBridge;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Objects;

public class LocalFlutterFragment extends BaseFragment<LocalFlutterFragmentBinding> implements ExclusiveAppComponent {
    public String channelName;
    public String postId;
    public String token;
    public FlutterBridge channelHandler;
    public String engineId;
    public FlutterFragment flutterFragment;
    public FragmentManager fragmentManager;
    public int headerHeight;
    public String topStyle = "0";
    public String entrypoint = "main";
    public String title;
    /**
     * The engine this fragment created, kept apart from the cache so onDestroy can destroy it even
     * if another instance has replaced the cache entry.
     */
    private FlutterEngine ownedEngine;

    @Override
    public void initPresenter() {
        if (null != getArguments()) {
            // The defaults apply only when arguments exist; with no arguments channelName stays
            // null and the mapping below yields "report".
            channelName = getArguments().getString("channelName", "circle.flutter.module.method.channel/plugin");
            title = getArguments().getString("title", "");
            postId = getArguments().getString("postId", "");
            getArguments().getString("firstRoutePath", "/");
            topStyle = getArguments().getString("topStyle", "0");
        }

        if ("circle.flutter.module.method.channel/plugin".equals(channelName)) {
            this.entrypoint = "circle";
        } else if ("com.st.app/ask_politics".equals(channelName)) {
            this.entrypoint = "askPolitics";
        } else if ("com.st.app/legal_aid".equals(channelName)) {
            this.entrypoint = "legalAid";
        } else {
            this.entrypoint = "report";
        }

        //1.创建FlutterEngine
        FlutterEngine flutterEngine = new FlutterEngine(hostActivity);
        ownedEngine = flutterEngine;
        //2.启动并执行一个dart的入口函数
        FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
        // The entrypoint starts running on the new engine before any FlutterFragment is attached
        // to it.
        flutterEngine.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint(flutterLoader.findAppBundlePath(), entrypoint));
        //3.为engine配置id,作为缓存的key
        engineId = "drabetro" + postId;
        //4.将FlutterEngine实例存入engine的缓存中
        FlutterEngineCache.getInstance().put(engineId, flutterEngine);

        fragmentManager = getChildFragmentManager();
    }

    @Override
    public void initView() {
    }

    @Override
    public void refreshContent() {
        runDelayed();
    }

    @Override
    public void loadData() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.headerBgView.getLayoutParams();
        // Header height by case: null menuEntity gives the status bar height only, isShowMain 0
        // gives 0, 1 adds the header view height, and any other value also adds the two-row
        // navigation height. With a 24 px status bar and a 44 px header, case 1 gives 68.
        if (menuEntity == null) {
            headerHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
        } else if (menuEntity.isShowMain == 0) {//无顶部
            headerHeight = 0;
        } else if (menuEntity.isShowMain == 1) {
            //仅单行
            int headerHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
            this.headerHeight = headerHeight + UIUtil.getHeaderViewHeight(hostActivity);
        } else {
            //双行
            int headerHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
            headerHeight = headerHeight + UIUtil.getHeaderViewHeight(hostActivity);
            this.headerHeight = headerHeight + UIUtil.getTwoRowNavigationHeight(hostActivity);
        }
        layoutParams.height = headerHeight;
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // withCachedEngine looks up engineId in FlutterEngineCache, so the put in initPresenter
        // must have happened first.
        flutterFragment = FlutterFragment.withCachedEngine(engineId).renderMode(RenderMode.texture).build();
        transaction.replace(R.id.flutter_container, flutterFragment, "flutter_fragment");
        // The commit runs synchronously, so the child fragment is attached before its engine is
        // read for the channel below.
        transaction.commitNowAllowingStateLoss();

        channelHandler = new FlutterBridge(hostActivity, 0, channelName);
        (channelHandler.channel = new MethodChannel(
                flutterFragment.getFlutterEngine().getDartExecutor(),
                channelHandler.route)).setMethodCallHandler(channelHandler);

        //打开Flutter页面
        LoginHelper.openFlutter(hostActivity, channelHandler, topStyle, title);

        loadMenuData(false, null);
    }

    @Override
    public void onPageHidden() {
        // flutterFragment is null until loadData runs, so no channel exists yet and nothing is
        // sent.
        if (flutterFragment == null) {
            return;
        }
        channelHandler.channel.invokeMethod("onPaused", this.channelName);
    }

    @Override
    public void onPageShown() {
        if (flutterFragment == null) {
            return;
        }
        channelHandler.channel.invokeMethod("onResumed", this.channelName);

        // The stored token is normalised by dropping "Bearer " and trimming, so "Bearer abc"
        // compares as "abc". token starts null, so the first shown page always sends
        // changeAccount.
        String newToken = AccountUtils.getToken(hostActivity).replace("Bearer ", "").trim();
        if (!Objects.equals(this.token, newToken)) {
            this.token = newToken;
            // 账号变化时把当前账号信息同步给Flutter
            HashMap<String, Object> account = new HashMap<>();
            // A logged-out user gets a map without profile keys, and "token" is added only when a
            // token is present, so Flutter may receive an empty map.
            if (AccountUtils.isLogin(hostActivity)) {
                account.put("alias", AccountUtils.getAlias(hostActivity));
                account.put("avatar", AccountUtils.getAvatar(hostActivity));
                account.put("phone", AccountUtils.getMobile(hostActivity));
                account.put("member_id", AccountUtils.getUserId(hostActivity));
            }
            if (!TextUtils.isEmpty(AccountUtils.getToken(hostActivity))) {
                account.put("token", AccountUtils.getToken(hostActivity).replace("Bearer ", "").trim());
            }
            channelHandler.channel.invokeMethod("changeAccount", account);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ownedEngine != null) {
            // The entry is removed only if it is still this fragment's engine, so a newer fragment
            // with the same postId keeps its cached engine.
            if (FlutterEngineCache.getInstance().get(engineId) == ownedEngine) {
                FlutterEngineCache.getInstance().remove(engineId);
            }
            ownedEngine.destroy();
            ownedEngine = null;
        }
    }

    @Override
    public @NonNull
    Object getAppComponent() {
        // The ExclusiveAppComponent owner reported to Flutter is the host activity.
        return hostActivity;
    }

    @Override
    public void detachFromFlutterEngine() {
        // Detaching goes through the child FlutterFragment.
        flutterFragment.detachFromFlutterEngine();
    }
}
