/*
 * Presenter contract for the draft screen: it loads pages of drafts and deletes drafts by id, with
 * results going to DraftView.
 */
package app.contribute.draft;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import java.util.ArrayList;

public interface IDraftPresenter extends IBasePresenter<DraftView> {
    void loadDrafts(int pageNo, int pageSize);

    void deleteDrafts(ArrayList<String> drafts);

    /**
     * The ON_DESTROY annotation makes lifecycle observers call detachView when the owner is
     * destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
