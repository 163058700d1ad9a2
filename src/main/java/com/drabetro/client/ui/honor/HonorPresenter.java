/*
 * Requests one page of a user's honours from the my_honor form endpoint. The String response goes
 * through a ListCallback built on the shared ListHolder, which hands it to a HonorListCallback
 * holding this presenter. The ListHolder singleton is built by the first presenter, with that
 * presenter's context, and reused afterwards.
 */
package com.drabetro.client.ui.honor;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.ListCallback;
import app.api.ListHolder;
import app.common.mvp.DialogCallback;
import app.honor.HonorListCallback;
import app.honor.HonorPresenterApi;
import app.honor.HonorView;

public class HonorPresenter implements HonorPresenterApi {
    public Context context;
    public ListHolder repository;
    public HonorView view;

    public HonorPresenter(Context context) {
        this.context = context;
        if (ListHolder.instance == null) {
            ListHolder.instance = new ListHolder(context);
        }
        repository = ListHolder.instance;
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (HonorView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void loadHonors(int pageIndex, int pageSize, String userId) {
        HonorListCallback callback = new HonorListCallback(this);
        Params params = new Params();
        // The query keys are "page", "pagesize" and "user_id". HonorFragment passes a 1-based page
        // number, starting at 1 and reset to 1 on refresh.
        params.put("page", pageIndex);
        params.put("pagesize", pageSize);
        params.put("user_id", userId);
        CloudBlobRequest.getInstance()
                .getData("/form/v1/mobile/form/my_honor", params, String.class,
                        new ListCallback(repository, repository.context, callback));
    }
}
