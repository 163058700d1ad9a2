/*
 * Runs the app's request layer against BackendServer, started on a port the system picks and saved
 * as every server address. The tests check that presenters get parsed results, failures, toasts
 * and kick events through their callbacks. Responses arrive on the main looper, so await idles it
 * while the calls finish on other threads. results collects what the recording views receive, and
 * kicks collects KickLineEvents while the test is registered with EventBus.
 */
package com.drabetro.ctmediacloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.data.model.LabelEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.start.StartPresenter;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.ctmediacloud.config.KickLineEvent;
import com.lorsatec.www.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.LoginView;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import start.listener.SplashView;

/**
 * The request layer against the backend stand-in, started on a free loopback port and reached
 * through the app's server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudBlobRequestTest {
    /**
     * Built from DEFAULT_SEED for each test, so its data is the same each run. Tests read expected
     * values from backend.db.
     */
    private BackendServer backend;
    private Context context;
    private final List<Object> results = new ArrayList<>();
    private final List<KickLineEvent> kicks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        // Port 0 lets the system pick a free port; the returned base URL is used for every server
        // field.
        String url = backend.start(0);
        context = RuntimeEnvironment.getApplication();
        // The addresses are saved before initNetwork is called.
        SwitchServerUtils.saveServerInfo(context, url, url, url, "");
        CloudBlobApplication.initNetwork(context);
    }

    @After
    public void tearDown() {
        backend.stop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onKickLine(KickLineEvent event) {
        kicks.add(event);
    }

    @Test
    public void presenterRequestReachesTheStandInAndItsCallbackGetsTheParsedResult() {
        StartPresenter presenter = new StartPresenter(context);
        // The view is set on the field directly, so showAgreement lands in results.
        presenter.view = new RecordingSplashView();
        presenter.loadAgreement();
        await(() -> !results.isEmpty());

        AgreementEntity agreement = (AgreementEntity) results.get(0);
        // The content is compared with the server's own data, and highlight 1 holds the expected
        // policy title.
        assertEquals(backend.db.getJSONObject("agreement").getString("content"), agreement.content);
        assertEquals("《隐私政策》", agreement.highlight.get(1).content);
    }

    @Test
    public void nonZeroCodeReachesTheFailurePathWithTheServersMessage() {
        LoginPresent presenter = new LoginPresent(context);
        presenter.attachView(new RecordingLoginView());
        // The server answers this number with a non-zero code and a message. The failure path
        // calls onCodeSent(false, msg), recorded as "verify false " plus the message.
        presenter.sendVerifyCode(1, "12345");
        await(() -> !results.isEmpty());

        assertEquals("verify false 手机号格式不正确", results.get(0));
    }

    @Test
    public void withoutNetworkTheRequestStopsAtTheNoNetToast() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the request stops before sending and shows the nonet toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        StartPresenter presenter = new StartPresenter(context);
        presenter.view = new RecordingSplashView();
        presenter.loadAgreement();
        // No result is expected, so a fixed wait and one idle replace await.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.nonet), ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void tokenSignedInElsewherePostsKickLineEvent() throws Exception {
        EventBus.getDefault().register(this);
        // A token the server issued for u1001. The first load succeeds and posts no kick.
        CloudBlobRequest.getInstance().setToken(backend.issueToken("u1001"));
        StartPresenter presenter = new StartPresenter(context);
        presenter.view = new RecordingSplashView();
        presenter.loadAgreement();
        await(() -> !results.isEmpty());
        assertTrue(kicks.isEmpty());

        // the same account signs in on another phone
        JSONObject login = new JSONObject();
        login.put("account", "13800000001");
        // The password goes out as the hex HMAC-SHA256 digest made by hmac().
        login.put("password", hmac("123456"));
        // Signs in through a separate OkHttpClient, so the app's own token stays the one issued
        // earlier. The try block closes the response.
        Request request = new Request.Builder().url(SwitchServerUtils.getLocalDomain(context) + "/peony/v1/auth")
                .post(RequestBody.create(MediaType.parse("application/json"), login.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(0, JSONObject.parseObject(response.body().string()).getIntValue("code"));
        }

        // Cleared so await waits for the second load's result, not the first.
        results.clear();
        presenter.loadAgreement();
        await(() -> !results.isEmpty());
        // The older token now gets one KickLineEvent posted, and the view receives
        // showAgreement(null).
        assertEquals(1, kicks.size());
        assertNull(results.get(0));
    }

    /**
     * Signs the password with HmacSHA256 under a fixed key and returns the digest as lowercase
     * hex.
     */
    private static String hmac(String password) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec("HMAC_KEY_PLACEHOLDER".getBytes("UTF-8"), "HmacSHA256"));
        return java.util.HexFormat.of().formatHex(mac.doFinal(password.getBytes("UTF-8")));
    }

    /** Idles the main looper, where the results arrive, until done or 10 s have passed. */
    private void await(BooleanSupplier done) {
        // A 10 s deadline. The looper is idled before each sleep, so results already posted are
        // handled without delay.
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

    /**
     * Only showAgreement records; the other callbacks ignore their calls.
     */
    private class RecordingSplashView implements SplashView {
        @Override
        public void showAgreement(AgreementEntity data) {
            results.add(data);
        }

        @Override
        public void onMenuLoaded(boolean success, MenuListEntity entity) {
        }

        @Override
        public void onLoginChecked(boolean isLogin) {
        }

        @Override
        public void onStartAdLoaded(StartAdEntity entity) {
        }

        @Override
        public void onLabelsLoaded(LabelEntity entity) {
        }

        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Only onCodeSent records, as "verify", the success flag and the message.
     */
    private class RecordingLoginView implements LoginView {
        @Override
        public void onCodeSent(boolean success, String msg) {
            results.add("verify " + success + " " + msg);
        }

        @Override
        public void onPasswordResetResult(boolean success, String msg) {
        }

        @Override
        public void onPasswordLoginResult(boolean success, String msg) {
        }

        @Override
        public void onCodeLoginResult(boolean success, String msg) {
        }

        @Override
        public void onBindResult(boolean success, int operate, String msg) {
        }

        @Override
        public void onCancelAccountResult(boolean success, String msg) {
        }

        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    }
}
