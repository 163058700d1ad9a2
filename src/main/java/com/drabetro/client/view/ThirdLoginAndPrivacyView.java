/*
 * Shows QQ, WeChat and Weibo login buttons next to an agreement checkbox and a sentence with
 * tappable agreement and privacy-policy links. Construction inflates the layout, builds the linked
 * text and wires the click listeners. It then reads a SettingEntity in the background, and the
 * entity's flags decide which login buttons become visible. A login tap reaches
 * ThirdLoginManager's authorize only while the checkbox state is on; otherwise a toast asks the
 * user to check the agreement. The manager is a per-context singleton: setPageManagerInterface
 * configures it, and it is destroyed when this view leaves the window.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.databinding.ThirdLoginAndPrivacyLayoutBinding;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.lorsatec.www.R;

import app.config.WebUrls;
import app.ui.listener.LoginPrivacyCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ThirdLoginAndPrivacyView extends FrameLayout implements View.OnClickListener {

    private ThirdLoginAndPrivacyLayoutBinding viewBinding;
    /**
     * Starts false, so every login tap is refused until privacyBtnClick has toggled it on.
     */
    private boolean isAgreementChecked;

    public ThirdLoginAndPrivacyView(@NonNull final Context context) {
        this(context, null);
    }

    private ThirdLoginManager.PageManagerInterface pageManagerInterface;

    public ThirdLoginAndPrivacyView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // Inflated without a parent and then added, so the layout root becomes the only child of
        // this FrameLayout.
        viewBinding = ThirdLoginAndPrivacyLayoutBinding.inflate(LayoutInflater.from(context));
        addView(viewBinding.getRoot());

        setAgreementAndPrivacyView(context);

        viewBinding.imRadio.setOnClickListener(this);
        viewBinding.ivWeChat.setOnClickListener(this);
        viewBinding.ivQQ.setOnClickListener(this);
        viewBinding.ivWeiBo.setOnClickListener(this);
        // Runs last, so the buttons already have their listeners before the settings result can
        // make them visible.
        checkoutJurisdiction();

    }

    // Loads the login settings in the background and shows the enabled third-party buttons on the main thread
    private void checkoutJurisdiction() {
        Observable.create(new LoginPrivacyCallback(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initView);
    }

    private void initView(SettingEntity settingEntity) {
        // A null entity leaves every button at the visibility given in the layout.
        if (settingEntity == null)
            return;
        // The flags only ever switch a button to VISIBLE; a false flag does not hide it, so the
        // layout's default visibility decides how a disabled platform looks.
        if (settingEntity.isQQ) {
            viewBinding.ivQQ.setVisibility(View.VISIBLE);
        }
        if (settingEntity.isWechat) {
            viewBinding.ivWeChat.setVisibility(View.VISIBLE);
        }
        if (settingEntity.isWeibo) {
            viewBinding.ivWeiBo.setVisibility(View.VISIBLE);
        }
    }

    private boolean isDestroyed;

    private void setAgreementAndPrivacyView(final Context context) {
        // Both links are fixed character offsets into this string resource: 5 up to 11 for the
        // agreement and 11 to the end for the privacy policy. Every translation must keep the link
        // words at exactly those positions.
        SpannableString spannableString = new SpannableString(context.getString(R.string.user_agreement_and_privacy_policy));

        final ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.themeColor));
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens PrivacyActivity with the URL and title as extras, started through
                // AnimationUtil rather than directly.
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("linkUrl", WebUrls.getUserAgreementUrl(context));
                intent.putExtra("title", context.getString(R.string.agreement_label));
                AnimationUtil.setActivityAnimation(context, intent, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline and shadow; the theme colour comes from the
                // separate ForegroundColorSpan over the same range.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableString.setSpan(agreementColorSpan, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementClickableSpan, 5, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.themeColor));
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("linkUrl", WebUrls.getPrivacyPolicyUrl(context));
                intent.putExtra("title", context.getString(R.string.privacy_label));
                AnimationUtil.setActivityAnimation(context, intent, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // A transparent highlight stops the tapped link from flashing a background colour.
        viewBinding.tvAgreementAndPrivacy.setHighlightColor(Color.TRANSPARENT);
        spannableString.setSpan(privacyColorSpan, 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan, 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        viewBinding.tvAgreementAndPrivacy.setText(spannableString);
        // LinkMovementMethod routes touches to the ClickableSpans; without it, taps on the links
        // do nothing.
        viewBinding.tvAgreementAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isAgreementChecked() {
        return isAgreementChecked;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view ID, because one listener serves the checkbox and all three login
        // buttons.
        switch (view.getId()) {
            case R.id.imRadio:
                privacyBtnClick();
                break;
            case R.id.ivQQ:
                login(ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.ivWeChat:
                login(ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.ivWeiBo:
                login(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
        }
    }

    private void login(Platform platform) {
        // The gate for every platform; no authorization starts while the agreement is unchecked.
        if (!isAgreementChecked) {
            CustomToastUtils.show(getContext(), R.string.please_check_the_agreement);
            return;
        }
        ThirdLoginManager.getInstance(getContext()).authorize(platform);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDestroyed = true;
        // Destroys the shared manager for this context, so a later view must set its page manager
        // again.
        ThirdLoginManager.getInstance(getContext()).destroy();
    }

    public void privacyBtnClick() {
        // Flips the flag and swaps the icon together, so the image always matches the state that
        // login checks.
        isAgreementChecked = !isAgreementChecked;
        if (isAgreementChecked) {
            viewBinding.imRadio.setImageResource(R.mipmap.icon_checked);
        } else {
            viewBinding.imRadio.setImageResource(R.mipmap.icon_unchecked);
        }
    }

    public void setPageManagerInterface(ThirdLoginManager.PageManagerInterface pageManagerInterface) {
        // Stored on the shared manager instance, not on this view.
        ThirdLoginManager.getInstance(getContext()).setPageManagerInterface(pageManagerInterface);
    }

    public void shake() {
        // Shakes the agreement row; callers can use it to draw attention when isAgreementChecked
        // returns false.
        AnimationUtil.shake(viewBinding.llAgreementAndPrivacy);
    }
}
