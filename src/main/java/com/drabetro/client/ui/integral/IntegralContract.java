/*
 * Declares the points presenter. It has one call for the points summary and one for a page of the
 * points log, both reported to an IntegralView, plus a detachView bound to ON_DESTROY.
 */
package com.drabetro.client.ui.integral;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.integral.IntegralView;

public interface IntegralContract {

/**
 * Contract for the points screen. Pages are 1-based, and the activity passes 1 first.
 */
public interface IIntegralPresenter extends IBasePresenter<IntegralView> {

    /**
     * 获取积分信息
     */
    void loadIntegral();

    /**
     * 获取积分明细
     *
     * @param pageIndex 分页索引
     * @param pageSize  分页大小
     */
    void loadLogs(int pageIndex, int pageSize);
    /**
     * When the presenter is registered as a lifecycle observer, ON_DESTROY calls this so that the
     * view reference is dropped.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
}
