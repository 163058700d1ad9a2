package com.drabetro.client.ui.mine;

import static com.drabetro.client.Views.layout;
import static com.drabetro.client.Views.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.notice.NoticeDetailActivity;
import com.drabetro.client.ui.notice.SystemNoticeActivity;
import com.drabetro.client.ui.paymentrecord.PaymentRecordDetailFragment;
import com.drabetro.client.ui.paymentrecord.PaymentRecordFragment;
import com.drabetro.client.ui.setting.PermissionSettingActivity;
import com.drabetro.client.ui.setting.ServerSettingActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.video.utils.Util;
import com.drabetro.common.NightModeUtil;
import com.lorsatec.www.R;

import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.AccountApi;
import app.api.AuthClient;
import app.api.ContentApi;
import app.api.DataApi;
import app.api.NoticeHolder;
import app.api.TaskApi;
import app.api.VoteService;
import app.config.AppConfigManager;
import app.ui.dialog.DatePickerDialog;
import backend.BackendServer;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The personal centre (M1 to M9, NP1, NP2) against the backend stand-in, from the personal-centre
 * tab of the main screen as a signed-in reader reaches it, and the server setting from its own
 * start.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private BackendServer backend;
    private Application app;
    /** The main screen the personal-centre tab is on. */
    private ActivityController<MainActivity> main;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        resetSingletons();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        // The menu the start fetched, and a reader who signed in on an earlier run.
        MenuListEntity menus = MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus"));
        AppConfigManager.getInstance().saveAppInfo(app, menus.appInfo);
        AppConfigManager.appExist = menus.appExist;
        UserInfo reader = UserInfo.userFromJSON(backend.findUser("u1001"));
        reader.token = backend.issueToken("u1001");
        AccountUtils.clearUserInfo(app);
        AccountUtils.saveUserInfo(app, reader);
        CloudBlobApplication.initNetwork(app);
    }

    @After
    public void tearDown() {
        // Closed, so that none of them still answers events in the tests after this one.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        backend.stop();
        resetSingletons();
    }

    /** As in a new process: the app's singletons take the next test's application. */
    private static void resetSingletons() {
        AccountApi.instance = null;
        AuthClient.instance = null;
        DataApi.instance = null;
        NoticeHolder.instance = null;
        TaskApi.instance = null;
        ContentApi.instance = null;
        VoteService.instance = null;
        Util.lastClickTime = 0;
        try {
            // Glide and FileProvider keep the folders of the application they first met.
            Glide.tearDown();
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** M1: the tab shows the account as the server has it now: counts, level, task centre. */
    @Test
    public void personalCentreShowsTheAccount() {
        backend.findUser("u1001").put("integral", 150);
        MineFragment mine = openMineTab();
        await(() -> "150".equals(text(mine.binding.tvIntegralSum)));
        assertEquals("读者小林", text(mine.binding.tvUserName));
        assertEquals("3", text(mine.binding.tvFansSum));
        assertEquals("12", text(mine.binding.tvFollowsSum));
        assertEquals("7", text(mine.binding.tvCommentSum));
        assertEquals("见习读者", text(mine.binding.tvDegreeName));
        assertEquals(View.VISIBLE, mine.binding.rlDegreeInfo.getVisibility());
        assertEquals(View.VISIBLE, mine.binding.llTaskSignIn.getVisibility());
        assertEquals(View.GONE, mine.binding.rlNotLogin.getVisibility());
        assertEquals(app.getString(R.string.font_size_standard), text(mine.binding.tvFontSize));

        // A visitor sees the login block, and the payment records lead to the login gate.
        AccountUtils.clearUserInfo(app);
        main.pause().resume();
        assertEquals(View.VISIBLE, mine.binding.rlNotLogin.getVisibility());
        assertEquals(View.GONE, mine.binding.rlLogin.getVisibility());
        JVerificationInterface.refuse(2016, "当前网络环境不支持认证");
        mine.binding.rlPaymentRecord.performClick();
        next(PhoneLoginActivity.class);

        // One-click login from the login block: whoever hears of the login finds the account saved.
        backend.db.getJSONObject("carrier_tokens").put("carrier-token-1", "13800000002");
        JVerificationInterface.answer("carrier-token-1");
        EventBus.getDefault().register(this);
        mine.binding.llOneClickLogin.performClick();
        await(() -> JVerificationInterface.authPage != null);
        JVerificationInterface.authPage.agreement.performClick();
        JVerificationInterface.authPage.loginButton.performClick();
        await(() -> AccountUtils.isLogin(app) && !loginsHeard.isEmpty());
        EventBus.getDefault().unregister(this);
        assertFalse(loginsHeard.contains(false));
    }

    /** Whether the account was saved at each login event. */
    private final List<Boolean> loginsHeard = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginsHeard.add(AccountUtils.isLogin(app));
    }

    /** M2: from the avatar: nickname and signature edited, a new avatar picked and uploaded. */
    @Test
    public void editProfile() throws Exception {
        MineFragment mine = openMineTab();
        mine.binding.ivUserAvatar.performClick();
        ActivityController<UserInfoActivity> controller = open(UserInfoActivity.class, nextIntent(UserInfoActivity.class));
        UserInfoActivity info = controller.get();
        await(() -> "爱看新闻".equals(text(info.binding.tvAutograph)));

        info.binding.rlNickname.performClick();
        EditUserInfoActivity nickname = next(EditUserInfoActivity.class);
        assertEquals(View.GONE, nickname.binding.etAutographInput.getVisibility());
        // An empty nickname can't be saved.
        nickname.binding.etNicknameInput.setText("");
        assertFalse(nickname.binding.tvSave.isEnabled());
        nickname.binding.etNicknameInput.setText("小林同学");
        nickname.binding.tvSave.performClick();
        await(nickname::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("小林同学", backend.findUser("u1001").getString("alias"));

        info.binding.rlAutograph.performClick();
        EditUserInfoActivity sign = next(EditUserInfoActivity.class);
        sign.binding.etAutographInput.setText("每天读一点");
        assertEquals("5/100", text(sign.binding.tvWordSum));
        sign.binding.tvSave.performClick();
        await(sign::isFinishing);
        assertEquals("每天读一点", backend.findUser("u1001").getString("sign"));
        // Back on the profile both show, as they do on the personal centre.
        controller.pause().resume();
        assertEquals("小林同学", text(info.binding.tvNickname));
        assertEquals("每天读一点", text(info.binding.tvAutograph));
        main.pause().resume();
        assertEquals("小林同学", text(mine.binding.tvUserName));

        // The avatar: picked from the album once storage may be read, uploaded, kept on the account.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.binding.rlHeadPortrait.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        File picture = new File(app.getCacheDir(), "me.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4, 5});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(app, "com.lorsatec.www.fileprovider", picture)));
        await(() -> !backend.findUser("u1001").getString("avatar").isEmpty());
        String avatar = backend.findUser("u1001").getString("avatar");
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, in.readAllBytes());
        }
        await(() -> avatar.equals(AccountUtils.getAvatar(app)));
    }

    /** M3: my follows open on the accounts the site has. */
    @Test
    public void myFollows() {
        MineFragment mine = openMineTab();
        mine.binding.rlAttention.performClick();
        CommonActivity common = next(CommonActivity.class);
        MyAttentionFragment follows = (MyAttentionFragment) common.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The seed's site has reporters but neither media accounts nor circles.
        assertEquals(1, follows.menuList.size());
        assertEquals("my_attention_reporter", follows.menuList.get(0).appType);
        assertEquals(1, follows.binding.viewPager.getAdapter().getCount());
    }

    /** M4: collections, comments, invitation code and feedback open their H5 pages. */
    @Test
    public void h5Rows() {
        MineFragment mine = openMineTab();
        String h5 = SwitchServerUtils.getH5Domain(app);
        View[] rows = {mine.binding.rlCollect, mine.binding.rlComment, mine.binding.rlMyInvite, mine.binding.rlFeedback};
        String[] paths = {"/davmu/collection", "/davmu/comment", "/davmu/invite", "/davmu/feedback"};
        int[] titles = {R.string.collect, R.string.comment, R.string.my_invitation_code, R.string.feedback_title};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent page = nextIntent(LinkActivity.class);
            assertEquals(h5 + paths[i], page.getStringExtra("linkUrl"));
            assertEquals(app.getString(titles[i]), page.getStringExtra("title"));
        }
    }

    /** M5: the chosen font size is kept, shown on the personal centre and given to H5 pages. */
    @Test
    @Config(shadows = ScriptLog.class)
    public void fontSize() {
        MineFragment mine = openMineTab();
        mine.binding.rlFontSetting.performClick();
        FontSettingActivity font = next(FontSettingActivity.class);
        assertEquals(View.VISIBLE, font.binding.tvStandardFontMark.getVisibility());
        font.binding.rlExtraLargeFont.performClick();
        assertEquals(View.GONE, font.binding.tvStandardFontMark.getVisibility());
        assertEquals(View.VISIBLE, font.binding.tvExtraLargeFontMark.getVisibility());
        main.pause().resume();
        assertEquals(app.getString(R.string.font_size_extra_large), text(mine.binding.tvFontSize));

        // Opened again, the screen marks the kept size.
        FontSettingActivity again = open(FontSettingActivity.class, new Intent(app, FontSettingActivity.class)).get();
        assertEquals(View.VISIBLE, again.binding.tvExtraLargeFontMark.getVisibility());
        assertEquals(View.GONE, again.binding.tvStandardFontMark.getVisibility());

        // An H5 page gets the size once it has loaded.
        mine.binding.rlAbout.performClick();
        PrivacyActivity about = next(PrivacyActivity.class);
        about.chromeClient.onProgressChanged(about.webView, 100);
        assertTrue(ScriptLog.scripts.contains("javascript:HtmlSetFontSize(3)"));
    }

    /** Keeps every script a web view runs, not only the last. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /** M6: the night switch flips the app's mode and restarts; the follow-system switch is kept. */
    @Test
    public void nightMode() {
        MineFragment mine = openMineTab();
        mine.binding.switchView.performClick();
        assertTrue(NightModeUtil.getSystemMode(app));

        mine.binding.tvNightModeSwitch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.restart_app_hint), text(dialog.findViewById(R.id.tvTitle)));
        dialog.findViewById(R.id.tvRightBtn).performClick();
        assertTrue(NightModeUtil.getNightMode(app));
        assertFalse(NightModeUtil.getSystemMode(app));
        assertTrue(NightModeUtil.isDark(app));
        assertEquals(SplashActivity.class.getName(), nextIntent(SplashActivity.class).getComponent().getClassName());
    }

    /** M7: clearing the cache empties the image cache and shows its size as zero. */
    @Test
    public void clearCache() throws Exception {
        File cached = new File(Glide.getPhotoCacheDir(app), "picture.0");
        Files.write(cached.toPath(), new byte[2048]);
        MineFragment mine = openMineTab();
        assertTrue(Double.parseDouble(text(mine.binding.tvCacheSize).replace("KB", "")) >= 2);
        mine.binding.rlCleanCache.performClick();
        assertTrue(mine.progressDialog.isShowing());
        await(() -> "0.00KB".equals(text(mine.binding.tvCacheSize)));
        assertFalse(mine.progressDialog.isShowing());
        assertFalse(cached.exists());
    }

    /** M8: settings: push opt-in reported, permissions explained, agreements opened. */
    @Test
    public void settings() {
        MineFragment mine = openMineTab();
        mine.binding.rlSetting.performClick();
        SettingActivity setting = next(SettingActivity.class);
        assertTrue(setting.binding.pushSwitchView.isChecked());
        await(() -> backend.findUser("u1001").getBooleanValue("push_open"));
        assertEquals("13800000001", text(setting.binding.tvMobileNum));

        setting.binding.rlUserAgreement.performClick();
        assertEquals(SwitchServerUtils.getH5Domain(app) + "/davmu/agreement/user_agreement", nextIntent(PrivacyActivity.class).getStringExtra("linkUrl"));
        setting.binding.rlPrivacyPolicy.performClick();
        assertEquals(SwitchServerUtils.getH5Domain(app) + "/davmu/agreement/privacy_policy", nextIntent(PrivacyActivity.class).getStringExtra("linkUrl"));

        setting.binding.rlPermissionSetting.performClick();
        ActivityController<PermissionSettingActivity> controller = open(PermissionSettingActivity.class, nextIntent(PermissionSettingActivity.class));
        PermissionSettingActivity permissions = controller.get();
        // Not granted: the row explains the permission first, then leads to the app's settings.
        assertEquals(app.getString(R.string.to_set), text(permissions.binding.tvCameraOperator));
        permissions.binding.llSettingCameraPermission.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.camera_permission_desc), text(dialog.findViewById(R.id.tvHint)));
        dialog.findViewById(R.id.tvRightBtn).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Granted there: back on the screen the row says so and leads straight to the settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertEquals(app.getString(R.string.opened), text(permissions.binding.tvCameraOperator));
        permissions.binding.llSettingCameraPermission.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** M9: the server setting saves the three domains, restarts at the splash, and the app then talks to the new server. */
    @Test
    public void switchServer() throws Exception {
        BackendServer other = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = other.start(0);
        try {
            // Switched by a developer, signed out (the other server knows no session of this one).
            AccountUtils.clearUserInfo(app);
            other.db.getJSONArray("notices").getJSONObject(0).put("system_article_title", "新服务器的消息");
            ServerSettingActivity setting = open(ServerSettingActivity.class, new Intent(app, ServerSettingActivity.class)).get();
            setting.binding.etLocalDomain.setText(url);
            setting.binding.etUploadDomain.setText(url);
            // The API, upload and H5 domains are all needed.
            setting.binding.tvConfirm.performClick();
            assertFalse(setting.isFinishing());

            setting.binding.etH5Domain.setText(url);
            setting.binding.tvConfirm.performClick();
            assertTrue(setting.isFinishing());
            nextIntent(SplashActivity.class);
            assertEquals(url, SwitchServerUtils.getLocalDomain(app));
            assertEquals(url, SwitchServerUtils.getH5Domain(app));

            SystemNoticeActivity notices = open(SystemNoticeActivity.class, new Intent(app, SystemNoticeActivity.class)).get();
            await(() -> notices.adapter.getItemCount() > 0);
            assertEquals("新服务器的消息", ((SystemNoticeInfo) notices.adapter.getItem(0)).systemArticleTitle);
        } finally {
            other.stop();
        }
    }

    /** NP1: system notices, and a notice's page that asks the app for its detail. */
    @Test
    public void systemNotices() {
        MineFragment mine = openMineTab();
        mine.binding.tvNotice.performClick();
        SystemNoticeActivity notices = next(SystemNoticeActivity.class);
        // Only the system notices (type 5), not the others.
        await(() -> notices.adapter.getItemCount() == 2);
        RecyclerView list = notices.binding.recyclerView;
        layout(list);
        assertEquals("客户端升级公告", text(list.getChildAt(0).findViewById(R.id.tvNoticeTitle)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivNoticeThumb).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivNoticeThumb).getVisibility());

        list.getChildAt(0).performClick();
        NoticeDetailActivity detail = next(NoticeDetailActivity.class);
        assertEquals(SwitchServerUtils.getH5Domain(app) + "/davmu/notice", shadowOf(detail.webView).getLastLoadedUrl());
        // The page asks for the notice; the app hands it over.
        detail.mediaBridge.jsFunction("{\"funcType\": \"jsGetNoticeDetail\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(detail.webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:HtmlJsGetNoticeDetail(") && script.contains("新版本优化了阅读体验。"));
    }

    /** NP2: payment records by month, on both tabs, and a payment's detail. */
    @Test
    public void paymentRecords() {
        MineFragment mine = openMineTab();
        mine.binding.rlPaymentRecord.performClick();
        CommonActivity common = next(CommonActivity.class);
        PaymentRecordFragment records = (PaymentRecordFragment) fragment(common);
        // Nothing paid this month.
        await(() -> records.binding.tvTotalSpending.length() > 0);
        assertEquals(0, records.adapter.getItemCount());

        // March 2025, picked on the wheels.
        records.binding.tvDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar now = Calendar.getInstance();
        drag(picker.binding.year, now.get(Calendar.YEAR) - 2025);
        drag(picker.binding.month, picker.timeWheel.getCurrentMonth() - 3);
        picker.binding.tvConfirm.performClick();
        assertEquals("2025年03月", text(records.binding.tvDate));
        await(() -> records.adapter.getItemCount() == 2);
        assertEquals(app.getString(R.string.total_amount) + "100.5", text(records.binding.tvTotalSpending));
        RecyclerView list = records.binding.rvPaymentRecord;
        layout(list);
        assertEquals("城市马拉松报名费", text(list.getChildAt(0).findViewById(R.id.tvName)));
        assertEquals("¥80.50", text(list.getChildAt(0).findViewById(R.id.tvMoney)));

        list.getChildAt(0).performClick();
        PaymentRecordDetailFragment detail = (PaymentRecordDetailFragment) fragment(next(CommonActivity.class));
        await(() -> "80.50".equals(text(detail.binding.tvMoney)));
        assertEquals("城市马拉松报名费", text(detail.binding.tvActivityName));
        assertEquals("fo2", text(detail.binding.tvOrderNumber));
        assertEquals(app.getString(R.string.wx_payment), text(detail.binding.tvPaymentChannel));

        // The reporter-authentication tab, same month.
        records.binding.rlReporterAuthentication.performClick();
        await(() -> records.adapter.getItemCount() == 1);
        layout(list);
        list.getChildAt(0).performClick();
        PaymentRecordDetailFragment fee = (PaymentRecordDetailFragment) fragment(next(CommonActivity.class));
        await(() -> "100.00".equals(text(fee.binding.tvMoney)));
        assertEquals(app.getString(R.string.reporter_authentication_cost), text(fee.binding.tvActivityName));
        assertEquals("ap1", text(fee.binding.tvOrderNumber));
    }

    /** The main screen, with the personal-centre tab tapped. */
    private MineFragment openMineTab() {
        main = open(MainActivity.class, new Intent(app, MainActivity.class));
        int tab = 0;
        while (!"personal-center".equals(main.get().binding.bottomNavigationView.getMenus().get(tab).binding)) {
            tab++;
        }
        // A moment after the start, as a tap is (taps within 100 ms of another are dropped).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.get().binding.bottomNavigationView.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.get().getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
        assertTrue(mine.isVisible());
        shadowOf(app).clearNextStartedActivities();
        return (MineFragment) mine;
    }

    private static Fragment fragment(CommonActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Drags a date wheel by rows: positive rows show earlier items. */
    private static void drag(View wheel, int rows) {
        int row = wheel.getHeight() / 5;
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < Math.abs(rows); i++) {
            y += Integer.signum(rows) * row;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The next screen the app starts, as the app's own Intent asks for it. */
    private Intent nextIntent(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private <T extends Activity> T next(Class<T> type) {
        return open(type, nextIntent(type)).get();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** The text of the latest toast, plain or the app's own. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        if (toast.getView() != null) {
            return text(toast.getView().findViewById(R.id.textView));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
