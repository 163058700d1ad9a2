/*
 * Presenter contract for the task list screen, adding paged task loading to the base presenter.
 */
package app.task.list;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface TaskListPresenterApi extends IBasePresenter<TaskListView> {
    /**
     * The ON_DESTROY annotation lets a lifecycle observer call detachView when the owner is
     * destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner source);

    void loadTasks(int pageIndex, int pageSize, int loadType);
}
