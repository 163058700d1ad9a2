/*
 * Exercises login and account flows under Robolectric against a fresh BackendServer per test,
 * checking both the app's stored account and the backend's sessions, codes and users. The login
 * gate LoginHelper.startLogin chooses the next screen: with one-click refused in setUp it queues
 * PhoneLoginActivity, from which the code, password and WeChat flows go on. Helpers chain screens:
 * next() polls the application's started Intents for a given class and builds that activity, and
 * await() idles the main looper until the network answers have been delivered. Singletons are
 * reset in setUp so each test acts like a new process, and the test registers on EventBus for the
 * profile refresh that follows a bind.
 */
package com.drabetro.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.mine.CancelAccountNoticeActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.HMacSHA256Utils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.lorsatec.www.R;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.api.AuthClient;
import app.api.LoginSettingCallback;
import app.api.VoteService;
import app.config.AppConfigManager;
import app.event.EmptyEvent;
import app.ui.dialog.CommonDialog;
import backend.BackendServer;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import d.b.a.LoginHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Login and account (L1 to L9) against the backend stand-in: one-click, code, password and WeChat
 * login from the login gate that guarded actions call; resetting the password, logging out,
 * cancelling the account; the renewed token and the re-login after a session ended elsewhere; the
 * reporter identity check.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;
    private Application app;
    /** The screen whose guarded action calls the login gate. */
    private Activity host;
    /**
     * Set by the EmptyEvent that follows a stored login; only read after binding a phone to
     * WeChat.
     */
    private boolean profileRefreshed;

    /**
     * The instances are nulled so getInstance rebuilds them with this test's application; the
     * agreement starts unticked; and one-click is refused by default, so tests that want it must
     * call JVerificationInterface.answer.
     */
    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        // As in a new process: no user in memory, the app's singletons take this test's application.
        AccountUtils.clearUserInfo(app);
        AuthClient.instance = null;
        VoteService.instance = null;
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        LoginHelper.checkboxChecked = false;
        JVerificationInterface.refuse(2016, "当前网络环境不支持认证");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered so onProfileRefreshed gets events; tearDown unregisters, otherwise this
        // instance would keep hearing later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        backend.stop();
        EventBus.getDefault().unregister(this);
    }

    /** The account the app fetches after a login has been stored. */
    @Subscribe
    public void onProfileRefreshed(EmptyEvent event) {
        profileRefreshed = true;
    }

    @Test
    public void oneClickLoginWithTheCarriersToken() {
        // Without the login setting loaded, neither one-click nor the third-party icons are turned
        // on.
        loadLoginSetting();
        backend.db.getJSONObject("carrier_tokens").put("carrier-token-1", "13800000002");
        JVerificationInterface.answer("carrier-token-1");
        LoginHelper.startLogin(host);
        await(() -> JVerificationInterface.authPage != null);
        JVerificationInterface.AuthPage page = JVerificationInterface.authPage;

        // Without the agreement neither the login button nor a third-party icon goes on.
        page.loginButton.performClick();
        assertEquals(app.getString(R.string.please_check_the_agreement), toast());
        ShadowToast.reset();
        page.findViewById(R.id.ivWeChat).performClick();
        assertEquals(app.getString(R.string.please_check_the_agreement), toast());

        page.agreement.performClick();
        page.loginButton.performClick();
        // Login finishes asynchronously; afterwards the auth page is closed and the stored token
        // is a live backend session.
        await(() -> AccountUtils.isLogin(app));
        assertEquals("u1002", AccountUtils.getUserId(app));
        assertNull(JVerificationInterface.authPage);
        assertTrue(backend.sessions.containsKey(AccountUtils.getToken(app)));
    }

    @Test
    public void codeLoginWhereOneClickIsNotAvailable() {
        loadLoginSetting();
        LoginHelper.startLogin(host);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        // A typed space that the formatter drops is taken without a crash.
        phone.binding.etPhoneInput.setText(" ");
        phone.binding.etPhoneInput.setText("13800000005");
        assertEquals("138 0000 0005", phone.binding.etPhoneInput.getText().toString());
        // imRadio ticks the agreement box.
        phone.findViewById(R.id.imRadio).performClick();
        phone.binding.tvLoginBtn.performClick();

        // Asking for the code opens VerifyActivity and finishes the phone screen.
        VerifyActivity verify = next(VerifyActivity.class);
        assertTrue(phone.isFinishing());
        // Pasting the six digits fills every box in one step, and login starts once they are
        // complete.
        verify.binding.slNumberInput.handleContextMenuItem(android.R.id.paste, sentCode("13800000005"));
        await(() -> AccountUtils.isLogin(app));
        // A new number gets a new account.
        assertEquals("13800000005", AccountUtils.getUserInfo(app).tel);
        assertEquals(app.getString(R.string.login_success), toast());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void passwordLogin() {
        PasswordLoginActivity login = passwordScreen();
        // A typed space that the formatter drops is taken without a crash.
        login.binding.etPhoneInput.setText(" ");
        login.binding.etPhoneInput.setText("13800000001");
        login.binding.etPasswordInput.setText("123456");
        // privacyBtnClick ticks the agreement on the password screen's footer.
        login.binding.thirdLoginAndPrivacyView.privacyBtnClick();
        login.binding.tvLoginBtn.performClick();
        await(() -> AccountUtils.isLogin(app));
        assertEquals("读者小林", AccountUtils.getAlias(app));
        assertEquals(app.getString(R.string.login_success), toast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechatLoginBindsAPhoneOnce() {
        loadLoginSetting();
        wechatOnPhoneLogin();
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // Simulates WeChat's authorization callback with an open id the backend doesn't know yet,
        // which leads to binding a phone.
        platform.authorize("wx-open-1", "微信用户", "m", "");

        // The WeChat user has no account yet: bind a phone with a code.
        BindMobileActivity bind = next(BindMobileActivity.class);
        // A typed space that the formatter drops is taken without a crash.
        bind.binding.etPhoneInput.setText(" ");
        bind.binding.etPhoneInput.setText("13800000001");
        bind.binding.tvLoginBtn.performClick();
        VerifyActivity verify = next(VerifyActivity.class);
        // A wrong code saves no account.
        String code = sentCode("13800000001");
        // The wrong code is picked to differ from the sent one: if the sent code is 000000, 111111
        // is used, otherwise 000000.
        verify.binding.slNumberInput.handleContextMenuItem(android.R.id.paste, code.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(AccountUtils.isLogin(app));
        // Deleted, as a person does, before the right code goes in.
        ViewGroup boxes = (ViewGroup) verify.binding.slNumberInput.getChildAt(0);
        for (int i = boxes.getChildCount() - 1; i >= 0; i--) {
            ((TextView) boxes.getChildAt(i).findViewById(R.id.tv_code)).setText("");
        }
        verify.binding.slNumberInput.handleContextMenuItem(android.R.id.paste, code);
        await(() -> AccountUtils.isLogin(app));
        assertEquals("u1001", AccountUtils.getUserId(app));
        assertEquals(app.getString(R.string.bind_success), toast());
        // Binding stores the login and then fires the profile refresh event.
        await(() -> profileRefreshed);

        // Next time WeChat signs straight in.
        AccountUtils.clearUserInfo(app);
        wechatOnPhoneLogin();
        platform.authorize("wx-open-1", "微信用户", "m", "");
        await(() -> AccountUtils.isLogin(app));
        assertEquals("u1001", AccountUtils.getUserId(app));
        assertEquals(app.getString(R.string.login_success), toast());
    }

    @Test
    public void loginRules() {
        // The agreement unticked: no code is asked for.
        LoginHelper.startLogin(host);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        phone.binding.etPhoneInput.setText("13800000001");
        phone.binding.tvLoginBtn.performClick();
        assertEquals(app.getString(R.string.please_check_the_agreement), toast());
        // An empty verify_codes map proves no code request reached the backend.
        assertTrue(backend.db.getJSONObject("verify_codes").isEmpty());

        // A wrong code is refused with the server's message.
        phone.findViewById(R.id.imRadio).performClick();
        phone.binding.tvLoginBtn.performClick();
        VerifyActivity verify = next(VerifyActivity.class);
        // The wrong code is chosen as in the WeChat test, always different from the sent one.
        String wrong = sentCode("13800000001").equals("000000") ? "111111" : "000000";
        verify.binding.slNumberInput.handleContextMenuItem(android.R.id.paste, wrong);
        await(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(AccountUtils.isLogin(app));

        // A wrong password too, and the agreement is needed there as well.
        PasswordLoginActivity login = passwordScreen();
        login.binding.etPhoneInput.setText("13800000001");
        login.binding.etPasswordInput.setText("654321");
        login.binding.tvLoginBtn.performClick();
        assertEquals(app.getString(R.string.please_check_the_agreement), toast());
        login.binding.thirdLoginAndPrivacyView.privacyBtnClick();
        login.binding.tvLoginBtn.performClick();
        await(() -> "账号或密码错误".equals(toast()));
        assertFalse(AccountUtils.isLogin(app));
        // After a wrong password the screen stays open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        PasswordLoginActivity login = passwordScreen();
        login.binding.etPhoneInput.setText("13800000001");
        clickText(login, R.string.retrieve_password);
        RetrievePasswordActivity reset = next(RetrievePasswordActivity.class);
        reset.binding.etCodeInput.setText(sentCode("13800000001"));
        // The code's own rule: 6 to 16 characters.
        reset.binding.etPasswordInput.setText("abc");
        reset.binding.tvFinishBtn.performClick();
        assertEquals(app.getString(R.string.password_null_hint), toast());
        reset.binding.etPasswordInput.setText("new-pass-1");
        reset.binding.tvFinishBtn.performClick();
        await(reset::isFinishing);
        assertEquals("密码设置成功", toast());

        // The old password no longer signs in; the new one does.
        login.binding.etPasswordInput.setText("123456");
        login.binding.thirdLoginAndPrivacyView.privacyBtnClick();
        login.binding.tvLoginBtn.performClick();
        await(() -> "账号或密码错误".equals(toast()));
        login.binding.etPasswordInput.setText("new-pass-1");
        login.binding.tvLoginBtn.performClick();
        await(() -> AccountUtils.isLogin(app));
        assertEquals("u1001", AccountUtils.getUserId(app));
    }

    @Test
    public void reporterIdentityIsCheckedBeforePublishing() {
        // A visitor is sent to login.
        assertFalse(ActivityUtils.checkUserMpState(host));
        next(PhoneLoginActivity.class);

        // A reader without the identity is sent to the apply form.
        signIn("13800000001", "123456");
        assertFalse(ActivityUtils.checkUserMpState(host));
        // signIn cleared the queue, so the next Intent here is the apply form the check starts.
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals(StateActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(SwitchServerUtils.getH5Domain(app) + "/davmu/apply/form", apply.getStringExtra("linkUrl"));
        assertEquals(app.getString(R.string.identification), apply.getStringExtra("title"));

        // A reporter goes on.
        signIn("13800000002", "654321");
        assertTrue(ActivityUtils.checkUserMpState(host));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logoutFromTheSettings() {
        signIn("13800000001", "123456");
        String token = AccountUtils.getToken(app);
        // Login sets the JPush alias to the user id; logout must clear it and end the backend
        // session.
        assertEquals("u1001", JPushInterface.alias);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(host, SettingActivity.class)).setup().get();
        setting.binding.tvLoginOut.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        await(setting::isFinishing);
        assertFalse(AccountUtils.isLogin(app));
        assertNull(JPushInterface.alias);
        assertFalse(backend.sessions.containsKey(token));
    }

    @Test
    public void accountIsCancelledWithCodeAndPassword() {
        signIn("13800000001", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(host, SettingActivity.class)).setup().get();
        setting.binding.llCancellation.performClick();
        CancelAccountNoticeActivity notice = next(CancelAccountNoticeActivity.class);
        notice.binding.tvHasReadNotice.performClick();
        // The notice starts the cancel screen for a result; it is built by hand here, and its
        // result code is later passed back so the notice finishes.
        Intent cancelIntent = shadowOf(notice).getNextStartedActivityForResult().intent;
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, cancelIntent).setup().get();

        // The code goes to the account's phone; a wrong password keeps the account.
        cancel.binding.etCodeInput.setText(sentCode("13800000001"));
        cancel.binding.etPasswordInput.setText("000000");
        cancel.binding.tvCancelAccountBtn.performClick();
        // With a wrong password the backend refuses and the user record remains.
        await(() -> "密码错误".equals(toast()));
        assertNotNull(backend.findUser("u1001"));

        cancel.binding.etPasswordInput.setText("123456");
        cancel.binding.tvCancelAccountBtn.performClick();
        await(cancel::isFinishing);
        assertEquals(app.getString(R.string.cancel_account_success), toast());
        assertNull(backend.findUser("u1001"));
        assertFalse(AccountUtils.isLogin(app));
        shadowOf(notice).receiveResult(cancelIntent, shadowOf(cancel).getResultCode(), null);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void oldTokenIsRenewedAndASessionEndedElsewhereAsksToSignInAgain() throws Exception {
        signIn("13800000001", "123456");
        ActivityController<MainActivity> main = startApp();
        String token = AccountUtils.getToken(app);

        // A week-old session: the next answer brings a new token, which the app keeps.
        backend.sessions.get(token).put("issued_at", 0L);
        main.pause().resume();
        await(() -> !token.equals(AccountUtils.getToken(app)));
        assertTrue(backend.sessions.containsKey(AccountUtils.getToken(app)));
        // A request still under way with the old token doesn't end the session.
        CloudBlobRequest.getInstance().setToken(token);
        main.pause().resume();
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);
        assertTrue(AccountUtils.isLogin(app));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);

        // The account signs in on another phone; the app's next request is refused.
        JSONObject login = new JSONObject();
        login.put("account", "13800000001");
        login.put("password", HMacSHA256Utils.hmacSHA256("HMAC_KEY_PLACEHOLDER", "123456"));
        Request request = new Request.Builder().url(SwitchServerUtils.getLocalDomain(app) + "/peony/v1/auth")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toJSONString())).build();
        new OkHttpClient().newCall(request).execute().close();
        main.pause().resume();
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.login_has_expired_please_login_again), dialog.binding.tvTitle.getText().toString());
        // The expiry dialog offers no left button; its right button signs out and opens the login
        // screen.
        assertEquals(View.GONE, dialog.binding.tvLeftBtn.getVisibility());
        dialog.binding.tvRightBtn.performClick();
        assertFalse(AccountUtils.isLogin(app));
        next(PhoneLoginActivity.class);
    }

    /** The app from the launcher, as used before (agreement given, interests chosen); the ad skipped. */
    private ActivityController<MainActivity> startApp() {
        // These two keys let the app skip the agreement and interest screens, so after the ad the
        // home screen follows.
        SharedPreferencesHelper.getInstance(app).saveKey("user_agreement", true);
        SharedPreferencesHelper.getInstance(app).saveKey("user_interest", false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        await(() -> splash.binding.llSkip.getVisibility() == View.VISIBLE);
        splash.binding.llSkip.performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        // Intents for screens other than MainActivity are passed over until the home screen's
        // Intent comes.
        while (!MainActivity.class.getName().equals(home.getComponent().getClassName())) {
            home = shadowOf(app).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    /** Signs in on the password screen the login gate leads to. */
    private void signIn(String tel, String password) {
        PasswordLoginActivity login = passwordScreen();
        login.binding.etPhoneInput.setText(tel);
        login.binding.etPasswordInput.setText(password);
        login.binding.thirdLoginAndPrivacyView.privacyBtnClick();
        login.binding.tvLoginBtn.performClick();
        // Waits until the stored mobile is this number, then clears queued starts so later checks
        // see only new Intents.
        await(() -> tel.equals(AccountUtils.getMobile(app)));
        shadowOf(app).clearNextStartedActivities();
    }

    /** Taps the view showing the text, as laid out. */
    private static void clickText(Activity activity, int text) {
        // Finds views by their displayed text and taps the first match, for screens where the
        // element has no binding used here.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The login gate, then the WeChat icon on the phone login screen, with the agreement ticked. */
    private void wechatOnPhoneLogin() {
        LoginHelper.startLogin(host);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        View wechat = phone.findViewById(R.id.ivWeChat);
        // The WeChat icon appears only once the login setting applies, so it is awaited before the
        // agreement is ticked and the icon tapped.
        await(() -> wechat.getVisibility() == View.VISIBLE);
        phone.findViewById(R.id.imRadio).performClick();
        wechat.performClick();
    }

    /** The login gate, then "password login" on the phone login screen. */
    private PasswordLoginActivity passwordScreen() {
        LoginHelper.startLogin(host);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        phone.binding.tvPasswordLogin.performClick();
        return next(PasswordLoginActivity.class);
    }

    /** The login setting the main screen fetches: one-click and the three platforms on. */
    private void loadLoginSetting() {
        // The same request and callback as the main screen's; the callback stores the result into
        // AppConfigManager, which is awaited.
        VoteService service = VoteService.getInstance(app);
        CloudBlobRequest.getInstance().getData("/peony/v1/system/loginsetting", new Params(), String.class, new LoginSettingCallback(service, app, null));
        await(() -> AppConfigManager.getInstance().getLoginSetting(app) != null);
    }

    /** The code the stand-in sent to the phone. */
    private String sentCode(String tel) {
        // The backend records the code under the phone number once the request arrives, so it is
        // awaited before reading.
        await(() -> backend.db.getJSONObject("verify_codes").containsKey(tel));
        return backend.db.getJSONObject("verify_codes").getJSONObject(tel).getString("code");
    }

    /** The next screen the app starts, created with the app's own Intent. */
    private <T extends Activity> T next(Class<T> type) {
        // Polls the application's queue, dropping Intents for other classes, until one for the
        // type appears; the array lets the lambda keep the match.
        Intent[] started = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The text of the latest toast, plain or the app's own. */
    private static String toast() {
        // The app's own toasts carry a custom view whose textView holds the text; plain toasts are
        // read through ShadowToast.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    private static void await(BooleanSupplier done) {
        // Sleeping between idles gives background network threads time to post their answers;
        // after 10 s the final assertion fails with its message.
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
