/*
 * Presenter for the followed-accounts list: it builds the requests for the follow list and for
 * follow or unfollow, and starts the login flow. Responses go through callback objects created
 * with this presenter, and those callbacks reach the screen through the view field. attachView has
 * to run before followUser, because followUser calls the view at once.
 */
package com.drabetro.client.ui.mine;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.ContentApi;
import app.api.ArticleCallback;
import app.api.FollowSubscriber;
import app.common.mvp.DialogCallback;
import app.mine.CircleAttentionLoginTokenCallback;
import app.mine.FollowResultCallback;
import app.mine.OfficialAccountListCallback;
import app.mine.OfficialAccountView;
import d.b.a.LoginHelper;

public class CircleAttentionPresenter implements CircleAttentionContract.ICircleAttentionPresenter {

    /**
     * Set by attachView and cleared to null by detachView.
     */
    public OfficialAccountView view;
    public final Context context;

    public CircleAttentionPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadFollowList(int type, String keyword, int page, int pagesize) {
        // ContentApi is created lazily as a shared instance the first time either request needs
        // it, and later calls reuse it.
        if (ContentApi.instance == null) {
            ContentApi.instance = new ContentApi(context);
        }
        ContentApi contentApi = ContentApi.instance;
        OfficialAccountListCallback callback = new OfficialAccountListCallback(this);
        Params params = new Params();
        // Paging uses the pageindex and pagesize keys; repo_id is added only for a non-empty
        // keyword, so null or "" asks for the unfiltered list.
        params.put("pageindex", page);
        params.put("pagesize", pagesize);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("repo_id", keyword);
        }
        CloudBlobRequest.getInstance().getData("/circle/v1/api/follow/list", params, String.class,
                new ArticleCallback(contentApi, contentApi.context, callback));
    }

    @Override
    public void followUser(int follow, String userId) {
        // Shows the progress dialog before the request is posted.
        view.onConfirm();
        if (ContentApi.instance == null) {
            ContentApi.instance = new ContentApi(context);
        }
        ContentApi contentApi = ContentApi.instance;
        FollowResultCallback callback = new FollowResultCallback(this, follow);
        // The body is sent as a JSON string with the follow flag and the target user_id;
        // FollowSubscriber also receives both values along with the callback.
        JSONObject object = new JSONObject();
        object.put("follow", follow);
        object.put("user_id", userId);
        CloudBlobRequest.getInstance().postJsonData("/circle/v1/api/follow/create", object.toJSONString(),
                String.class, new FollowSubscriber(contentApi, contentApi.context, follow, userId, callback));
    }

    @Override
    public void login() {
        // Login is started with a token callback that holds this presenter.
        LoginHelper.login(context, new CircleAttentionLoginTokenCallback(this));
    }

    @Override
    public void attachView(DialogCallback dialogCallback) {
        view = (OfficialAccountView) dialogCallback;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }
}
