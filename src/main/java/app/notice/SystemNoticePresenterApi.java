/*
 * Presenter contract for the system notice list: it requests one page of notices of a given type
 * and detaches its view when the lifecycle owner is destroyed.
 */
package app.notice;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface SystemNoticePresenterApi extends IBasePresenter<SystemNoticeView> {
    void loadSystemNotices(int page, int pageSize, int type);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
