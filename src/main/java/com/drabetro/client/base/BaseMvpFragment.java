/*
 * Gives a fragment the same presenter and loading-dialog wiring as BaseMvpActivity. Here
 * initPresenter overrides a BaseFragment method, so BaseFragment decides when it runs. The dialog
 * is built on hostActivity. The type parameters come in the order binding, then presenter.
 */
package com.drabetro.client.base;

import android.app.Dialog;

import androidx.viewbinding.ViewBinding;

import com.drabetro.client.utils.DialogUtils;

import app.common.mvp.DialogCallback;

/**
 * A BaseFragment with a presenter: initPresenter creates it, attaches this view and ties it to
 * the fragment's lifecycle.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, P extends IBasePresenter> extends BaseFragment<VB>
        implements DialogCallback {

    public P presenter;
    public Dialog loadingDialog;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void initPresenter() {
        // A null from createPresenter skips both the attach and the observer registration.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            // getLifecycle is the fragment's own lifecycle, not its view's, so the presenter
            // follows the fragment.
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Built once on hostActivity and kept; each later call shows the same dialog.
            loadingDialog = DialogUtils.getInstance(hostActivity).createProgressDialog(null);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // A no-op when the dialog was never created or is not showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
