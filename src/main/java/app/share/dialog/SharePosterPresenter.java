/*
 * Presenter contract that fetches a share poster for one item; detachView is annotated to run on
 * ON_DESTROY once the presenter is registered as a lifecycle observer.
 */
package app.share.dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface SharePosterPresenter extends IBasePresenter<ShareView> {
    void loadPoster(String apiPoster, String id, String contentType, boolean isMp, String menuId);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
