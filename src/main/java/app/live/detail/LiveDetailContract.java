/*
 * Presenter contract for the live detail screen, where loadData starts a fetch. Because detachView
 * carries the ON_DESTROY annotation, it runs automatically when the presenter is registered as an
 * observer of the owner's lifecycle.
 */
package app.live.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface LiveDetailContract extends IBasePresenter<LiveDetailView> {
    void loadData();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
