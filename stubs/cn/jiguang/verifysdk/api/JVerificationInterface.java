/*
 * Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerificationInterface), the carrier
 * one-click login SDK, which is not served. The carrier's answer for this device is set by
 * whoever plays the carrier (answer: the login token it issues for the SIM's number, once;
 * refuse: why it issues none). getToken reports whether one-click login can work; loginAuth shows
 * the auth page: the agreement checkbox, the login button and the app's own views. Login with the
 * agreement checked hands the token to the app; closing the page reports 6002.
 */
package cn.jiguang.verifysdk.api;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class JVerificationInterface {
    private static String carrierToken;
    private static int refusalCode = 2016;
    private static String refusalMessage = "当前网络环境不支持认证";
    private static JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().build();
    /** The open auth page, or null. */
    public static AuthPage authPage;

    /** The carrier issues this login token for the device's number, for one login. */
    public static void answer(String token) {
        carrierToken = token;
    }

    /** The carrier issues no token (no SIM, no mobile data, ...). */
    public static void refuse(int code, String message) {
        carrierToken = null;
        refusalCode = code;
        refusalMessage = message;
    }

    /**
     * The timeout is ignored and the answer is posted straight to the main thread, where the SDK
     * would report a failure once the timeout passes with no answer from the carrier. The operator
     * is always given as "CM", where the SDK names the SIM's actual carrier.
     */
    public static void getToken(Context context, int timeout, VerifyListener listener) {
        String token = carrierToken;
        post(() -> {
            if (token != null) {
                listener.onResult(2000, token, "CM");
            } else {
                listener.onResult(refusalCode, refusalMessage, "");
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /**
     * Shows a plain full-screen dialog built from the config in place of the SDK's own login
     * activity, and that page carries no masked phone number, which the SDK's page shows.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        dismissLoginAuthActivity();
        authPage = new AuthPage(context, uiConfig, autoFinish, listener, eventListener);
        authPage.show();
        eventListener.onEvent(2, "login activity started.");
    }

    public static void dismissLoginAuthActivity() {
        if (authPage != null) {
            authPage.close(6002, "用户取消获取loginToken");
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The auth page: the agreement checkbox, the login button and the app's views. */
    public static class AuthPage extends Dialog {
        public final CheckBox agreement;
        public final Button loginButton;
        private final VerifyListener listener;
        private final AuthPageEventListener eventListener;
        private boolean answered;

        AuthPage(Context context, JVerifyUIConfig config, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
            super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
            this.listener = listener;
            this.eventListener = eventListener;
            RelativeLayout root = new RelativeLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            loginButton = new Button(context);
            loginButton.setText("本机号码一键登录");
            StringBuilder text = new StringBuilder(config.privacyTextPrefix);
            for (PrivacyBean bean : config.privacyBeans) {
                text.append("《").append(bean.name).append("》");
            }
            agreement = new CheckBox(context);
            agreement.setText(text.append(config.privacyTextSuffix));
            agreement.setOnCheckedChangeListener((button, checked) ->
                    eventListener.onEvent(checked ? 6 : 7, checked ? "CheckBox Checked" : "CheckBox UnChecked"));
            loginButton.setOnClickListener(v -> {
                eventListener.onEvent(8, "login button clicked.");
                if (!agreement.isChecked()) {
                    if (config.hintToast != null) {
                        config.hintToast.show();
                    }
                    return;
                }
                String token = carrierToken;
                carrierToken = null;
                answer(token != null ? 6000 : refusalCode, token != null ? token : refusalMessage);
                if (autoFinish) {
                    close(6002, "");
                }
            });
            column.addView(loginButton);
            column.addView(agreement);
            root.addView(column);
            for (JVerifyUIConfig.CustomView custom : config.customViews) {
                if (custom.view.getParent() != null) {
                    ((ViewGroup) custom.view.getParent()).removeView(custom.view);
                }
                custom.view.setOnClickListener(v -> {
                    custom.callback.onClicked(context, v);
                    if (custom.finish) {
                        close(6002, "用户取消获取loginToken");
                    }
                });
                root.addView(custom.view);
            }
            setContentView(root);
            setOnCancelListener(dialog -> close(6002, "用户取消获取loginToken"));
        }

        private void answer(int code, String content) {
            answered = true;
            listener.onResult(code, content, "CM");
        }

        /** Closes the page once; a page closed before its answer reports code to the app. */
        void close(int code, String content) {
            if (authPage != this) {
                return;
            }
            authPage = null;
            dismiss();
            if (!answered) {
                answer(code, content);
            }
            eventListener.onEvent(1, "login activity closed.");
        }
    }
}
