/*
 * Settings screen that shows or hides rows by login state, mirrors the system notification setting
 * on a push switch, and reacts to the presenter's logout and send-code results. initView creates
 * the progress dialog that onConfirm shows and onCancel closes. initData wires each row to a
 * listener object built with this activity, several of them sharing one Intent. onResume calls
 * refreshPushSwitch and refreshUserInfo so the screen matches notification and account state each
 * time it returns to the foreground. A logout result clears local login state, notifies
 * subscribers through EventBus and finishes.
 */
package com.drabetro.client.ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivitySettingBinding;
import com.drabetro.client.ui.login.RetrievePasswordActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.NotificationUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import com.lorsatec.www.R;

import app.api.AuthClient;
import app.api.PlainResultCallback;
import app.api.TaskApi;
import app.event.LoginEvent;
import settings.click.AgreementClick;
import settings.click.ModifyPasswordClick;
import settings.click.CancelAccountNoticeClick;
import settings.click.FontSettingClick;
import settings.click.LogoutClick;
import settings.click.NotificationSwitchListener;
import settings.click.PermissionSettingOpenClick;
import settings.click.PrivacyPolicyClick;
import settings.click.SettingView;
import settings.click.ThirdPartySharingClick;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMvpActivity<IBasePresenter, ActivitySettingBinding> implements SettingView {
    public Dialog progressDialog;
    public UserInfo userInfo;
    /**
     * Holds the result of the last notification check, which is also the state pushed onto the
     * switch.
     */
    public boolean pushEnabled;

    @Override
    public void onConfirm() {
        // The dialog is null until initView has run, so both onConfirm and onCancel check it
        // first.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Created once here, and onConfirm and onCancel reuse this single instance.
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog("");
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SettingPresent(activity);
    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.more_setting);
        FontUtils.setDefaultTextIcon(activity, binding.tvCancellationRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvFontSettingRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvModifyPasswordRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvPrivacyPolicyRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvUserAgreementRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvPermissionSettingRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvThirdInformationRight, R.color.tertiaryText, R.string.txt_icon_right);
        // This one Intent instance is passed to every listener below that takes an Intent.
        Intent intent = new Intent();

        binding.rlModifyPassword.setOnClickListener(new ModifyPasswordClick(this));

        binding.rlUserAgreement.setOnClickListener(new AgreementClick(this, intent));

        binding.rlPrivacyPolicy.setOnClickListener(new PrivacyPolicyClick(this, intent));

        binding.rlThirdInformation.setOnClickListener(new ThirdPartySharingClick(this, intent));

        binding.rlFontSetting.setOnClickListener(new FontSettingClick(this, intent));

        binding.tvLoginOut.setOnClickListener(new LogoutClick(this));

        binding.llCancellation.setOnClickListener(new CancelAccountNoticeClick(this, intent));

        binding.rlPermissionSetting.setOnClickListener(new PermissionSettingOpenClick(this, intent));

        // Runs before the switch listener is attached, so setting the initial checked state here
        // cannot reach NotificationSwitchListener.
        refreshPushSwitch();
        binding.pushSwitchView.setOnCheckedChangeListener(new NotificationSwitchListener(this));
    }

    public final void refreshPushSwitch() {
        // Reads the system setting, not a stored preference, so enabling notifications outside the
        // app is picked up on the next onResume.
        pushEnabled = NotificationUtils.areNotificationsEnabled(activity);
        if (pushEnabled) {
            // Report to the server that push notifications are enabled
            TaskApi taskApi = TaskApi.getInstance(activity);
            Params params = new Params();
            // The report is sent on every call while notifications are enabled, which means from
            // initData and from each onResume, and PlainResultCallback receives the result.
            // Nothing is sent when notifications are off.
            CloudBlobRequest.getInstance().postData("/peony/v1/taskcenter/openpush", params, String.class,
                    new PlainResultCallback(taskApi, taskApi.context, null));
        }
        binding.pushSwitchView.setChecked(pushEnabled);
    }

    public final void refreshUserInfo() {
        // userInfo is re-read on each call. When logged in, the phone number and the account-only
        // rows (password change, mobile binding, logout, cancellation and the privacy gap) are
        // shown; otherwise those rows are hidden.
        userInfo = AccountUtils.getUserInfo(activity);
        if (AccountUtils.isLogin(activity)) {
            binding.tvMobileNum.setText(userInfo.tel);
            binding.rlModifyPassword.setVisibility(View.VISIBLE);
            binding.rlBindMobile.setVisibility(View.VISIBLE);
            binding.tvLoginOut.setVisibility(View.VISIBLE);
            binding.llCancellation.setVisibility(View.VISIBLE);
            binding.tvPrivacyPolicyGap.setVisibility(View.VISIBLE);
        } else {
            binding.rlModifyPassword.setVisibility(View.GONE);
            binding.rlBindMobile.setVisibility(View.GONE);
            binding.tvLoginOut.setVisibility(View.GONE);
            binding.llCancellation.setVisibility(View.GONE);
            binding.tvPrivacyPolicyGap.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLogoutResult(boolean success, String msg) {
        // Runs regardless of success. The push alias, stored account, request token and auth
        // client state are cleared before refreshUserInfo re-reads the account state. Then
        // LoginEvent(false) informs subscribers and the screen closes.
        JPushInterface.deleteAlias(this, 1);
        AccountUtils.clearUserInfo(activity);
        CloudBlobRequest.getInstance().setToken(null);
        AuthClient.getInstance(activity).authenticate(null);
        userInfo = null;
        refreshUserInfo();
        EventBus.getDefault().post(new LoginEvent(false));
        finish();
    }

    @Override
    public void showSendCodeResult(boolean success, String msg) {
        if (success) {
            Intent intent = new Intent();
            intent.setClass(activity, RetrievePasswordActivity.class);
            // The modify flag and phone number are added only when a user is known; without one,
            // the activity opens with no extras.
            if (userInfo != null) {
                intent.putExtra("isModify", true);
                intent.putExtra("phoneNum", userInfo.tel);
            }
            AnimationUtil.setActivityAnimation(activity, intent, 0);
        } else {
            // On failure, the message passed in is shown as a toast.
            CustomToastUtils.show(activity, msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPushSwitch();
        refreshUserInfo();
    }

    @Override
    public void onCancel() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
