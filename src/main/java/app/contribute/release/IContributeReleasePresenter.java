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
    void loadTopics(int type, int id, String appId, boolean isRefresh, int channelId);


    void publishRelease(ContributeReleaseEntity entity);

    void updateDraft(ContributeReleaseEntity releaseEntity);

    void saveDraft(ContributeReleaseEntity entity);

    void submitRelease(ContributeReleaseEntity entity);

    /**
     * The annotation makes the lifecycle owner call detachView on ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
