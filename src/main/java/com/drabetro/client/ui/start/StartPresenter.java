/*
 * Drives the start screen: each load method fills a Params object and sends a request through the
 * CloudBlobRequest singleton. The request's callback is wrapped together with the VoteService
 * repository and its context. The screen view is kept in a field that attachView sets and
 * detachView clears. The agreement listener checks that field first, so a response that arrives
 * after detach is dropped. Interest submission posts a JSON body instead of query params, and the
 * login check goes through AuthClient rather than CloudBlobRequest.
 */
package com.drabetro.client.ui.start;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.ChannelFetchCallback;
import app.api.ChannelCallback;
import app.api.AuthClient;
import app.api.ChannelLoadCallback;
import app.api.VoteTaskResultCallback;
import app.api.ChannelRefreshCallback;
import app.api.VoteService;
import app.common.mvp.DialogCallback;
import start.listener.EmptyResultCallback;
import start.listener.LabelResultCallback;
import start.listener.LoginResultCallback;
import start.listener.MenuResultCallback;
import start.listener.SplashPresenter;
import start.listener.SplashView;
import start.listener.StartAdResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class StartPresenter implements SplashPresenter {

    /**
     * Context handed to AuthClient in checkLogin and to VoteService when the repository is
     * created.
     */
    public Context context;
    /**
     * Null until attachView runs and again after detachView, so any code that uses it must check
     * for null first.
     */
    public SplashView view;
    /**
     * Fetched once in the constructor; every request wraps its callback with this repository and
     * the repository's own context.
     */
    public VoteService repository;

    public StartPresenter(Context context) {
        this.context = context;
        repository = VoteService.getInstance(context);
    }

    @Override
    public void loadAgreement() {
        VoteService repository = this.repository;
        VoteService.VoteListener listener = new VoteService.VoteListener() {
            @Override
            public void onResult(String response) {
                // The response can arrive after the screen has detached, and touching a null view
                // would throw.
                if (view == null) return;
                try {
                    JSONObject node = JSON.parseObject(response);
                    // fastjson's getIntValue yields 0 when "code" is absent, so a body without a
                    // code takes the success branch.
                    int code = node.getIntValue("code");
                    if (code == 0) {
                        JSONObject data = node.getJSONObject("data");
                        AgreementEntity entity = AgreementEntity.createAgreementEntityFromJson(data);
                        view.showAgreement(entity);
                        // Returning here keeps the success path from falling through to the null
                        // call below.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for a non-zero code or when parsing or entity building throws.
                view.showAgreement(null);
            }
        };
        Params params = new Params();
        // No query values are sent; the raw String response goes to the listener above through
        // ChannelCallback.
        CloudBlobRequest.getInstance().getData("/peony/v1/system/person", params, String.class,
                new ChannelCallback(repository, repository.context, listener));
    }

    @Override
    public void loadStartAd(int width, int height) {
        VoteService repository = this.repository;
        StartAdResultCallback callback = new StartAdResultCallback(this);
        // The screen's width is sent as "w" and its height as "h".
        Params params = CommonUtils.createParams("w", width, "h", height);
        CloudBlobRequest.getInstance().getData("/peony/v1/ad", params, String.class,
                new ChannelFetchCallback(repository, repository.context, callback));
    }

    @Override
    public void loadMenus() {
        VoteService repository = this.repository;
        MenuResultCallback callback = new MenuResultCallback(this);
        Params params = new Params();
        // The menu request always asks for the new_version form of the group list.
        params.put("new_version", true);
        CloudBlobRequest.getInstance().getData("/peony/v1/group", params, String.class,
                new ChannelLoadCallback(repository, repository.context, callback));
    }

    @Override
    public void submitInterests(List<InterestEntity> interestsList, List<InterestEntity> extraInterestList) {
        VoteService repository = this.repository;
        EmptyResultCallback callback = EmptyResultCallback.INSTANCE;
        JSONObject object = new JSONObject();
        JSONArray interests = new JSONArray();
        JSONArray introduces = new JSONArray();
        for (int i = 0; i < interestsList.size(); i++) {
            interests.add(interestsList.get(i).label);
        }
        for (int i = 0; i < extraInterestList.size(); i++) {
            introduces.add(extraInterestList.get(i).label);
        }
        // The key is spelled "intersts" here; the request body must use this exact key.
        object.put("intersts", interests);
        object.put("introduces", introduces);
        String body = object.toJSONString();
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/label", body, String.class,
                new VoteTaskResultCallback(repository, repository.context, callback));
    }

    @Override
    public void attachView(DialogCallback view) {
        this.view = (SplashView) view;
    }

    @Override
    public void detachView(LifecycleOwner lifecycle) {
        view = null;
    }

    @Override
    public void checkLogin() {
        // LoginResultCallback gets this presenter so the outcome can reach the attached view.
        AuthClient.getInstance(context).authenticate(new LoginResultCallback(this));
    }

    @Override
    public void loadLabels() {
        VoteService repository = this.repository;
        LabelResultCallback callback = new LabelResultCallback(this);
        Params params = new Params();
        // Same path that submitInterests posts to, read here with GET and no params.
        CloudBlobRequest.getInstance().getData("/peony/v1/label", params, String.class,
                new ChannelRefreshCallback(repository, repository.context, callback));
    }
}
