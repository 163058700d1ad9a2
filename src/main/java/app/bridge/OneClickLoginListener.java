/*
 * Handles the result of a one-click login step. It always cancels the waiting dialog, then either
 * builds and shows the customised one-click authorisation page or falls back to the phone login
 * screen. On code 2000 it inflates two extra views: a switch-to-phone-login button and a row of
 * QQ, WeChat and Weibo buttons. It anchors both near the bottom, folds them into a JVerifyUIConfig
 * with logo, number, button, agreement and animation settings, installs that config, and only then
 * calls loginAuth. The outcome goes to a VerifyResultListener built around the callback given to
 * the constructor.
 */
package app.bridge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.drabetro.client.databinding.ChangeLoginViewBinding;
import com.drabetro.client.databinding.OneClickLoginThirdLoginBinding;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.config.WebUrls;

import java.util.ArrayList;
import java.util.List;

public final class OneClickLoginListener implements VerifyListener {
    /**
     * Cancelled at the start of every result, whatever the code.
     */
    public final Dialog dialog;
    public final Context context;
    /**
     * Not called here; it is handed to the VerifyResultListener that receives the loginAuth
     * outcome.
     */
    public final TokenCallback callback;

    public OneClickLoginListener(Dialog dialog, Context context, TokenCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message, String operator) {
        dialog.cancel();
        Context context = this.context;
        // Only a result code of exactly 2000 leads to the custom page; every other code opens
        // PhoneLoginActivity instead.
        if (2000 == code) {
            // button that switches to the phone login page
            View navMainView = ChangeLoginViewBinding.inflate(LayoutInflater.from(context))
                    .getRoot();
            RelativeLayout.LayoutParams navMainParam = new RelativeLayout.LayoutParams(ViewGroup
                    .LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both custom views are bottom-aligned and centred. The switch button sits a qb_px_200
            // margin above the bottom and the third-party row a qb_px_100 margin, so the row ends
            // up below the button.
            navMainParam.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen
                    .qb_px_200));
            navMainParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            navMainParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            navMainView.setLayoutParams(navMainParam);
            // third-party login buttons: QQ, WeChat, Weibo
            OneClickLoginThirdLoginBinding inflate = OneClickLoginThirdLoginBinding.inflate
                    (LayoutInflater.from
                            (context));
            View third = inflate.getRoot();
            // Each icon gets its own listener holding the context. The row's custom-view callback
            // is EmptyClickCallback because the icons handle the clicks themselves.
            inflate.ivQQ.setOnClickListener(new QqLoginClick(context));
            inflate.ivWeChat.setOnClickListener(new WechatLoginClickListener(context));
            inflate.ivWeiBo.setOnClickListener(new WeiboLoginClick(context));
            RelativeLayout.LayoutParams thirdLp = new RelativeLayout.LayoutParams(ViewGroup
                    .LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            thirdLp.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen
                    .qb_px_100));
            thirdLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            thirdLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            third.setLayoutParams(thirdLp);

            // The background video is addressed by an android.resource URI built from the package
            // name and the raw resource id.
            JVerifyUIConfig.Builder uiConfig = new JVerifyUIConfig.Builder()
                    .setNavTransparent(true)
                    .setVirtualButtonTransparent(true)
                    .setAuthBGVideoPath("android.resource://" + context.getPackageName() + "/" +
                            R.raw.one_click_login_bg, null)
                    // logo and its dimensions
                    .setLogoImgPath("2131689695")
                    .setLogoWidth(180)
                    .setLogoHeight(60)
                    // login button and phone number sizes
                    .setLogBtnHeight(44)
                    .setNumberSize(26)

                    // offsets
                    .setLogoOffsetY(83)
                    .setNavReturnBtnOffsetX(24)
                    .setNavReturnBtnOffsetY(24)
                    .setNumberFieldOffsetBottomY(360)
                    .setSloganBottomOffsetY(327)
                    .setLogBtnBottomOffsetY(253)
                    .setSloganTextSize(12)
                    .setLogBtnTextSize(16)
                    .setNavText("")

                    //  phone number style, color
                    .setNumberTextBold(true)
                    .setNavReturnImgPath("2131689808")
                    .setNumberColor(ContextCompat.getColor(context, R.color.primaryTextLight))
                    .setSloganTextColor(ContextCompat.getColor(context, R.color.secondTextLightAlpha_70))

                    //  login button style
                    .setLogBtnTextColor(ContextCompat.getColor(context, R.color.white))
                    .setLogBtnImgPath("2131230982")
                    .setCheckedImgPath("2131689648")
                    .setUncheckedImgPath("2131689754")
                    //  agreement style
                    .setPrivacyText(context.getString(R.string.read_and_agree), "")
                    .setPrivacyTextSize(12)
                    .setPrivacyCheckboxSize(22)
                    //  toast shown while the agreement is not checked
                    .enableHintToast(true, CustomToastUtils.createToast(context, Toast
                            .LENGTH_SHORT, context.getString(R.string.please_check_the_agreement)))
                    .setPrivacyCheckboxInCenter(false)
                    .setPrivacyWithBookTitleMark(true)
                    .setPrivacyOffsetX(38)
                    .setPrivacyUnderlineText(true)
                    //  open and close animations
                    .setNeedStartAnim(true)
                    .setNeedCloseAnim(true)
                    .addCustomView(navMainView, true, new PhoneLoginClickListener(context))
                    .addCustomView(third, true, EmptyClickCallback.INSTANCE);
            //  agreement page style
            List<PrivacyBean> privacyBeanList = new ArrayList<>();
            // The agreement list shows the user agreement and then the privacy policy, with the
            // same URLs the web bridge opens for its agreement commands.
            privacyBeanList.add(new PrivacyBean(context.getString(R.string.agreement_label),
                    WebUrls.getUserAgreementUrl(context), ""));
            privacyBeanList.add(new PrivacyBean(context.getString(R.string.privacy_label),
                    WebUrls.getPrivacyPolicyUrl(context), ""));
            uiConfig.setPrivacyNameAndUrlBeanList(privacyBeanList)
                    .setAppPrivacyColor(ContextCompat.getColor(context, R.color.primaryTextLight),
                            ContextCompat.getColor(context, R.color.primaryTextLight))

                    .setPrivacyNavTitleTextColor(ContextCompat.getColor(context, R.color.primaryText))
                    .setPrivacyStatusBarColorWithNav(true)
                    .setPrivacyStatusBarDarkMode(true)
                    .setPrivacyNavColor(Color.WHITE)
                    .setPrivacyNavReturnBtnPath("2131689807");
            // The config is installed before loginAuth so that the page opened by that call uses
            // it.
            JVerificationInterface.setCustomUIWithConfig(uiConfig.build());
            // The result listener gets the stored callback and context; page events go to a
            // separate AuthPageListener.
            JVerificationInterface.loginAuth(context, true, new VerifyResultListener(callback,
                    context), new AuthPageListener());
        } else {// fall back to the phone login page
            // The fallback starts the phone login screen with this listener's context.
            context.startActivity(new Intent(context, PhoneLoginActivity.class));
        }
    }
}
