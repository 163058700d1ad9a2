/*
 * Presenter for the personal page: loadSettings fetches the account through AccountApi with a
 * MineUserInfoCallback, refreshAccount runs login again through LoginHelper, and the two
 * night-mode methods show a restart-confirmation CommonDialog whose confirm action goes to
 * NightModeApplier or NightModeSwitcher. attachView sets the view and detachView clears it.
 * saveSwitchState calls the view when isOpen is true, so that call needs an attached view.
 */
package com.drabetro.client.ui.mine;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.NightModeUtil;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.common.mvp.DialogCallback;
import app.api.AccountApi;
import app.api.AuthClient;
import app.ui.dialog.CommonDialog;
import app.mine.MineLoginTokenCallback;
import app.mine.MineSettingPresenter;
import app.mine.MineUserInfoCallback;
import app.mine.NightModeApplier;
import app.mine.NightModeSwitcher;
import app.mine.UserInfoView;

/**
 * 个人页面的presenter
 */
public class MinePresent<V extends UserInfoView> implements MineSettingPresenter {
    public Context context;
    public V view;

    public MinePresent(Context context) {
        this.context = context;
        // The returned instance is not stored; only the getInstance call itself happens here.
        AuthClient.getInstance(context);
    }

    @Override
    public void loadSettings() {
        AccountApi.getInstance(context).fetchAccount(new MineUserInfoCallback(this));
    }

    @Override
    public void saveSwitchState(Context context, boolean isOpen) {
        // Read from the context argument, and this is the value passed to the view below. The
        // dialog check uses the presenter's own context instead.
        boolean nightMode = NightModeUtil.isSystemDark(context);
        if (isOpen) {
            boolean nowMode = NightModeUtil.isSystemDark(this.context);
            // The restart prompt appears only when the system dark state differs from the stored
            // night mode, for example system dark true and stored false.
            if (nowMode != NightModeUtil.getNightMode(this.context)) {
                CommonDialog dialog = new CommonDialog(this.context);
                dialog.title = this.context.getString(R.string.restart_app_hint);
                dialog.rightColor = ContextCompat.getColor(this.context, R.color.primaryText);
                dialog.leftText = this.context.getString(R.string.cancel);
                dialog.rightText = this.context.getString(R.string.confirm);
                dialog.confirmCallback = new NightModeApplier(this, nowMode);
                dialog.show();
            }
            view.showNightModeState(nightMode);
        }
        // This runs for both true and false and does not wait for the dialog, so the switch state
        // is saved even if the user presses cancel.
        NightModeUtil.setSystemMode(context, isOpen);
    }

    @Override
    public void attachView(DialogCallback view) {
        // V erases to UserInfoView, so passing a DialogCallback that is not a UserInfoView throws
        // ClassCastException here.
        this.view = (V) view;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    @Override
    public void refreshAccount() {
        LoginHelper.login(context, new MineLoginTokenCallback(this));
    }

    @Override
    public void switchNightMode(Context context) {
        // P is API 28, so only API 29 and later reach the dialog. Older devices get a toast and
        // nothing changes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            CustomToastUtils.show(context, R.string.not_support_dark_mode);
            return;
        }
        CommonDialog dialog = new CommonDialog(context);
        dialog.title = context.getString(R.string.restart_app_hint);
        dialog.rightColor = ContextCompat.getColor(context, R.color.primaryText);
        dialog.leftText = context.getString(R.string.cancel);
        dialog.rightText = context.getString(R.string.confirm);
        dialog.confirmCallback = new NightModeSwitcher(context);
        dialog.show();
    }
}
