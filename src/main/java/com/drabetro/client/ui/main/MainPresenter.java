/*
 * Sends version-check and account requests for the main screen and passes version results to an
 * attached UpdateView. attachView and detachView set and clear that view, and the version callback
 * drops any result that arrives once it is cleared.
 */
package com.drabetro.client.ui.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UpdateEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.AccountApi;
import app.api.VoteStatusCallback;
import app.api.VoteService;
import app.common.mvp.DialogCallback;
import app.main.listener.UpdateView;
import app.main.listener.UserInfoCallback;

public class MainPresenter implements MainContract.IMainPresenter {
    public Context context;

    public UpdateView view;

    public VoteService updateRepository;

    public MainPresenter(Context context) {
        this.context = context;
        updateRepository = VoteService.getInstance(context);
    }


    @Override
    public void refreshUserInfo() {
        AccountApi.getInstance(context).fetchAccount(new UserInfoCallback(this));
    }

    @Override
    public void attachView(DialogCallback view) {
        // The argument must be an UpdateView, or the cast throws ClassCastException.
        this.view = (UpdateView) view;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }


    @Override
    public void checkAppVersion(int versionCode) {
        VoteService.VoteListener listener = new VoteService.VoteListener() {
            @Override
            public void onResult(String result) {
                // Results arriving after detachView are dropped.
                if (view == null) return;
                try {
                    JSONObject obj = JSON.parseObject(result);
                    // Only code 0 yields an entity; any other code, or an exception while parsing
                    // or building it, ends in onUpdateResult(null). An exception thrown by
                    // onUpdateResult itself is also caught, and onUpdateResult is then called
                    // again with null.
                    if (obj.getIntValue("code") == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        view.onUpdateResult(UpdateEntity.createUpdateEntityFromJson(data));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.onUpdateResult(null);
            }
        };
        Params params = new Params();
        // The server is told the platform and the caller's integer version code.
        params.put("platform", "android");
        params.put("version", versionCode);
        CloudBlobRequest.getInstance().getData("/peony/v1/system/version", params, String.class,
                new VoteStatusCallback(updateRepository, updateRepository.context, listener));
    }
}
