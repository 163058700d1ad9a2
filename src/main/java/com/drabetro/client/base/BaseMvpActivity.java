/*
 * The presenter is built, attached as view and registered as lifecycle observer before
 * BaseActivity.onCreate runs, so it already exists while the base class sets the screen up. The
 * loading dialog is made lazily on the first showLoading and reused after that. Both dialog
 * callbacks are empty unless a subclass overrides them.
 */
package com.drabetro.client.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.utils.DialogUtils;

import app.common.mvp.DialogCallback;

/**
 * A BaseActivity with a presenter: initPresenter creates it, attaches this view and ties it to
 * the lifecycle, before the binding is inflated and initView runs.
 */
public abstract class BaseMvpActivity<P extends IBasePresenter, VB extends ViewBinding> extends BaseActivity<VB>
        implements DialogCallback {

    public P presenter;
    public Dialog loadingDialog;

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This must stay ahead of super.onCreate: called after it, presenter would still be null
        // while the base class runs its setup.
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public void initPresenter() {
        // createPresenter may return null; then no view is attached, no observer is added, and
        // presenter stays null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Built once with the activity as context; later calls only show the same dialog
            // again.
            loadingDialog = DialogUtils.getInstance(this).createProgressDialog(null);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Empty by default; subclasses override onConfirm and onCancel to act on the dialog result.
     */
    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
