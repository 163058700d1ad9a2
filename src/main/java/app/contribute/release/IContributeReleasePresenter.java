/*
 * Contract for the release screen's presenter: it loads topics and creates or updates drafts and
 * publishes video or content, each from a ContributeReleaseEntity, with the ReleaseView bound
 * through IBasePresenter. detachView fires on ON_DESTROY only once the implementation is added as
 * an observer of that owner's lifecycle.
 */
package app.contribute.release;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.ContributeReleaseEntity;

/**
 * Presenter for the release screen; each request reports back through the matching ReleaseView
 * method.
 */
public interface IContributeReleasePresenter extends IBasePresenter<ReleaseView> {

    //加载话题列表
    void loadTopics(int pageIndex, int pageSize, String keywords, boolean top, int topicId);


    void updateDraft(ContributeReleaseEntity entity);

    void publishVideo(ContributeReleaseEntity releaseEntity);

    void publishContent(ContributeReleaseEntity entity);

    void createDraft(ContributeReleaseEntity entity);

    /**
     * The annotation makes the lifecycle owner call detachView on ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
