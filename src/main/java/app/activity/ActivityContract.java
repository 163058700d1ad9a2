/*
 * Presenter contract for the paged activity list, bound to an ActivityView and detached
 * automatically when its lifecycle owner reaches ON_DESTROY.
 */
package app.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface ActivityContract extends IBasePresenter<ActivityView> {
    void requestActivityList(int pageIndex, int pageSize, String userId);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);//生命周期销毁时，解绑view
}
