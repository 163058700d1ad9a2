package com.drabetro.client.base;

import androidx.viewbinding.ViewBinding;

import app.common.mvp.DialogCallback;

/**
 * A BaseFragment with a presenter: initPresenter creates it, attaches this view and ties it to
 * the fragment's lifecycle.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, P extends IBasePresenter> extends BaseFragment<VB>
        implements DialogCallback {

    public P presenter;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void initPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
