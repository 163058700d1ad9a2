/*
 * Declares the grade presenter: a single load of degrees with no paging, reported to a GradeView,
 * and a detachView bound to ON_DESTROY.
 */
package com.drabetro.client.ui.level;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.level.GradeView;

public interface GradeContract {

public interface IGradePresenter extends IBasePresenter<GradeView> {
    void loadDegrees();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
}
