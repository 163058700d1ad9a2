package start.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.InterestEntity;

import java.util.List;

/**
 * Presenter contract for the splash screen, covering the agreement, the menus, labels and
 * interests, the login check and the start ad.
 */
public interface SplashPresenter extends IBasePresenter<SplashView> {

    void loadAgreement();

    void loadLabels();

    void checkLogin();

    void loadMenus();

    void submitInterests(List<InterestEntity> recommend, List<InterestEntity> user);

    /**
     * Annotated for ON_DESTROY, so it runs when the owner is destroyed if the presenter is
     * registered as a lifecycle observer.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);

    void loadStartAd(int width, int height);
}
