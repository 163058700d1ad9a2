/*
 * Presenter contract for the honor screen: it is detached from its view on the owner's ON_DESTROY
 * event, and it loads honors one page at a time with a filter.
 */
package app.honor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface HonorPresenterApi extends IBasePresenter<HonorView> {
   @Override
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   void detachView(LifecycleOwner owner);

   void loadHonors(int page, int pageSize, String filter);
}
