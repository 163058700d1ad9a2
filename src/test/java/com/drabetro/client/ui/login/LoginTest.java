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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.api.AuthClient;
import app.api.LoginSettingCallback;
import app.api.VoteService;
import app.config.AppConfigManager;
import app.event.EmptyEvent;
import backend.BackendServer;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import d.b.a.LoginHelper;

/**
 * Signing in (L1 to L4) from the login gate that guarded actions call, against the backend
 * stand-in: one-click login, code login, password login, WeChat login with binding a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;
    private Application app;
    /** The screen whose guarded action calls the login gate. */
    private Activity host;
    private boolean profileRefreshed;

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
        loadLoginSetting();
        backend.db.getJSONObject("carrier_tokens").put("carrier-token-1", "13800000002");
        JVerificationInterface.answer("carrier-token-1");
        LoginHelper.startLogin(host);
        await(() -> JVerificationInterface.authPage != null);
        JVerificationInterface.AuthPage page = JVerificationInterface.authPage;

        // Without the agreement neither the login button nor a third-party icon goes on.
        page.loginButton.performClick();
        assertEquals(app.getString(R.string.please_check_the_agreement), toast());
        page.findViewById(R.id.ivWeChat).performClick();
        assertEquals(app.getString(R.string.please_check_the_agreement), toast());
        assertNull(ShareSDK.getPlatform(Wechat.NAME).getDb().getUserId());

        page.agreement.performClick();
        page.loginButton.performClick();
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
        phone.binding.etPhoneInput.setText("13800000005");
        assertEquals("138 0000 0005", phone.binding.etPhoneInput.getText().toString());
        phone.findViewById(R.id.imRadio).performClick();
        phone.binding.tvLoginBtn.performClick();

        VerifyActivity verify = next(VerifyActivity.class);
        assertTrue(phone.isFinishing());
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
        login.binding.etPhoneInput.setText("13800000001");
        login.binding.etPasswordInput.setText("123456");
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
        platform.authorize("wx-open-1", "微信用户", "m", "");

        // The WeChat user has no account yet: bind a phone with a code.
        BindMobileActivity bind = next(BindMobileActivity.class);
        bind.binding.etPhoneInput.setText("13800000001");
        bind.binding.tvLoginBtn.performClick();
        VerifyActivity verify = next(VerifyActivity.class);
        verify.binding.slNumberInput.handleContextMenuItem(android.R.id.paste, sentCode("13800000001"));
        await(() -> AccountUtils.isLogin(app));
        assertEquals("u1001", AccountUtils.getUserId(app));
        assertEquals(app.getString(R.string.bind_success), toast());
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
        assertTrue(backend.db.getJSONObject("verify_codes").isEmpty());

        // A wrong code is refused with the server's message.
        phone.findViewById(R.id.imRadio).performClick();
        phone.binding.tvLoginBtn.performClick();
        VerifyActivity verify = next(VerifyActivity.class);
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
        assertFalse(login.isFinishing());
    }

    /** The login gate, then the WeChat icon on the phone login screen, with the agreement ticked. */
    private void wechatOnPhoneLogin() {
        LoginHelper.startLogin(host);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        View wechat = phone.findViewById(R.id.ivWeChat);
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
        VoteService service = VoteService.getInstance(app);
        CloudBlobRequest.getInstance().getData("/peony/v1/system/loginsetting", new Params(), String.class, new LoginSettingCallback(service, app, null));
        await(() -> AppConfigManager.getInstance().getLoginSetting(app) != null);
    }

    /** The code the stand-in sent to the phone. */
    private String sentCode(String tel) {
        await(() -> backend.db.getJSONObject("verify_codes").containsKey(tel));
        return backend.db.getJSONObject("verify_codes").getJSONObject(tel).getString("code");
    }

    /** The next screen the app starts, created with the app's own Intent. */
    private <T extends Activity> T next(Class<T> type) {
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
