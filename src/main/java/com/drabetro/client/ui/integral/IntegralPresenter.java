/*
 * Fetches the points balance and the paged points log from two taskcenter endpoints. Each String
 * response reaches an IntegralInfoCallback or IntegralDetailCallback holding this presenter,
 * through a callback built on the shared IntegralHolder. The first presenter creates that holder
 * with its own context, and later ones reuse it.
 */
package com.drabetro.client.ui.integral;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.IntegralCallback;
import app.api.IntegralFetchCallback;
import app.api.IntegralHolder;
import app.common.mvp.DialogCallback;
import app.integral.IntegralDetailCallback;
import app.integral.IntegralInfoCallback;
import app.integral.IntegralView;

public class IntegralPresenter implements IntegralContract.IIntegralPresenter {
    public IntegralView view;
    public IntegralHolder repository;

    public IntegralPresenter(Context context) {
        if (IntegralHolder.instance == null) {
            IntegralHolder.instance = new IntegralHolder(context);
        }
        repository = IntegralHolder.instance;
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (IntegralView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void loadIntegral() {
        IntegralInfoCallback callback = new IntegralInfoCallback(this);
        Params params = new Params();
        // The balance request sends an empty Params, so no paging or user id is passed for it.
        CloudBlobRequest.getInstance()
                .getData("/peony/v1/taskcenter/integral", params, String.class,
                        new IntegralCallback(repository, repository.context, callback));
    }

    @Override
    public void loadLogs(int pageIndex, int pageSize) {
        IntegralDetailCallback callback = new IntegralDetailCallback(this);
        Params params = new Params();
        // This endpoint expects the keys "pageindex" and "pagesize", spelled differently from the
        // "page" key used for honours.
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance()
                .getData("/peony/v1/taskcenter/integrallog", params, String.class,
                        new IntegralFetchCallback(repository, repository.context, callback));
    }

    /**
     * Reports the outcome of an operation as a success flag plus a message.
     */
    public interface Callback {
        void onResult(boolean isSuccess, String message);
    }
}
