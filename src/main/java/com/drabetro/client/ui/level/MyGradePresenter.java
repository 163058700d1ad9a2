/*
 * Presenter for the grade page. It keeps the attached GradeView and a shared SessionHolder.
 * loadDegrees requests the user's degree data and routes the response through GradeCallback and a
 * GradeDetailCallback bound to this presenter.
 */
package com.drabetro.client.ui.level;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import app.api.GradeCallback;
import app.api.SessionHolder;
import app.level.GradeView;
import app.level.GradeDetailCallback;

public class MyGradePresenter  implements GradeContract.IGradePresenter {
    public GradeView view;
    public SessionHolder model;

    public MyGradePresenter(Context context) {
        // The shared SessionHolder is created on first construction and reused afterwards, so
        // contexts passed to later presenters are ignored.
        if (SessionHolder.instance == null) {
            SessionHolder.instance = new SessionHolder(context);
        }
        model = SessionHolder.instance;
    }

    @Override
    public void attachView(DialogCallback dialogCallback) {
        // The attached callback must also implement GradeView, or this cast throws
        // ClassCastException.
        view = (GradeView) dialogCallback;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        view = null;
    }


    @Override
    public void loadDegrees() {
        GradeDetailCallback callback = new GradeDetailCallback(this);
        Params params = new Params();
        // Request to /peony/v1/mydegree with empty Params, response read as String.
        CloudBlobRequest.getInstance().getData("/peony/v1/mydegree", params, String.class, new GradeCallback(model, model.context, callback));
    }

    public interface GradeResultListener {

    }
}
