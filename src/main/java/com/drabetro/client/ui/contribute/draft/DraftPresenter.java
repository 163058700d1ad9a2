/*
 * Loads and deletes drafts for a DraftView through the media-cloud request client. loadDrafts
 * sends the page number and size to the draft list endpoint, and deleteDrafts posts the ids as a
 * JSON body. Each response passes through a wrapper callback built on the shared CallbackHolder,
 * then to a draft-specific callback that holds this presenter. attachView stores the view and
 * detachView clears it.
 */
package com.drabetro.client.ui.contribute.draft;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.api.CallbackHolder;
import app.api.PageResultCallback;
import app.api.ListResultCallback;
import app.common.mvp.DialogCallback;
import app.contribute.draft.DraftActionResultCallback;
import app.contribute.draft.DraftListResultCallback;
import app.contribute.draft.DraftView;
import app.contribute.draft.IDraftPresenter;
import app.util.CommonUtils;

import java.util.ArrayList;

public class DraftPresenter implements IDraftPresenter {

    public CallbackHolder model;
    public DraftView view;
    public Context context;

    public DraftPresenter(Context context) {
        this.context = context;

        // The shared CallbackHolder is made once, from the first presenter's context, and every
        // later presenter reuses it.
        if (CallbackHolder.instance == null) {
            CallbackHolder.instance = new CallbackHolder(context);
        }
        model = CallbackHolder.instance;
    }

    @Override
    public void attachView(DialogCallback view) {
        // The cast requires that the attached view is a DraftView, as DraftActivity is.
        this.view = (DraftView) view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void loadDrafts(int pageNo, int pageSize) {
        DraftListResultCallback callback = new DraftListResultCallback(this);
        // Sent as pageindex and pagesize, so the activity's first request gives pageindex 1 and
        // pagesize 20.
        Params params = CommonUtils.createParams("pageindex", pageNo, "pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/content/draft", params, String.class,
                new ListResultCallback(model, model.context, callback));
    }

    @Override
    public void deleteDrafts(ArrayList<String> ids) {
        DraftActionResultCallback callback = new DraftActionResultCallback(this);
        JSONObject object = new JSONObject();
        // The list goes into the body as a JSON array under "ids", so one call can remove several
        // drafts.
        object.put("ids", ids);
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/content/draft/delete", object.toJSONString(),
                String.class, new PageResultCallback(model, model.context, callback));
    }
}
