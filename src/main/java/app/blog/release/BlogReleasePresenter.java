/*
 * Presenter contract for the blog release screen: paged loading of topics and categories, and
 * submission of a finished BlogReleaseEntity. detachView is bound to ON_DESTROY, so an observing
 * lifecycle owner detaches the view when it is destroyed.
 */
package app.blog.release;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogReleaseEntity;

public interface BlogReleasePresenter extends IBasePresenter<BlogReleaseView> {
    void loadTopics(int pageIndex, int pageSize, String keyword, boolean top, int type);

    void loadCategories(int page, int pageSize);

    void submitEntity(BlogReleaseEntity entity);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
