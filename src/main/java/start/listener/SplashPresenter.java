package start.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.InterestEntity;

import java.util.List;

/**
 * Presenter contract for the splash screen, covering interests, labels, the start ad, the
 * agreement and page changes.
 */
public interface SplashPresenter extends IBasePresenter<SplashView> {

    void loadInterests();

    void loadLabels();

    void loadStartAd();

    void checkAgreement();

    void submitInterests(List<InterestEntity> recommend, List<InterestEntity> user);

    /**
     * Annotated for ON_DESTROY, so it runs when the owner is destroyed if the presenter is
     * registered as a lifecycle observer.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);

    void onPageChanged(int oldPage, int newPage);
}
