/*
 * Shared base for the login screens. It provides LoginPresent as the presenter and a progress
 * dialog that onConfirm shows and onCancel cancels. Every LoginView result callback has an empty
 * body, so each screen overrides only the results it handles.
 */
package com.drabetro.client.ui.login;

import android.app.Dialog;

import androidx.viewbinding.ViewBinding;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.utils.DialogUtils;

import app.login.LoginView;

public class LoginModuleActivity<VB extends ViewBinding> extends BaseMvpActivity<LoginPresent, VB> implements LoginView {
    public Dialog progressDialog;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // Both subclasses call super.initView first, so the dialog exists before their own setup
        // runs and before a request can show it.
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog(null);
    }

    @Override
    public LoginPresent createPresenter() {
        return new LoginPresent(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfirm() {
        // The null checks let onConfirm and onCancel do nothing if initView has not built the
        // dialog.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onCancel() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onBindResult(boolean showToast, int code, String message) {

    }

    @Override
    public void onCancelAccountResult(boolean result, String message) {

    }

    @Override
    public void onPasswordResetResult(boolean result, String message) {

    }

    @Override
    public void onCodeLoginResult(boolean result, String message) {

    }

    @Override
    public void onCodeSent(boolean result, String message) {

    }

    @Override
    public void onPasswordLoginResult(boolean result, String message) {

    }
}
