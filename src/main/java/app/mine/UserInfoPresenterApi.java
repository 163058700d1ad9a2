/*
 * Presenter contract for editing user info, over a view that is a DialogCallback. Through
 * @OnLifecycleEvent, detachView is tied to the ON_DESTROY event of the lifecycle the presenter
 * observes, so the view is detached when its owner is destroyed.
 */
package app.mine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.common.mvp.DialogCallback;

public interface UserInfoPresenterApi<V extends DialogCallback> extends IBasePresenter<V> {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);

    /**
     * Takes alias, avatar and sign together. The callers shown pass an empty string or null for
     * fields they are not editing.
     */
    void updateUserInfo(String alias, String avatar, String sign);
}
