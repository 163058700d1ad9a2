/*
 * Presenter contract for the settings screen, covering night mode, a persisted switch, settings
 * loading and account refresh, with detachView tied to the owner's ON_DESTROY event.
 */
package app.mine;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

import app.common.mvp.DialogCallback;

public interface MineSettingPresenter<V extends DialogCallback> extends IBasePresenter<V> {
    void switchNightMode(Context context);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);

    void loadSettings();

    void refreshAccount();

    void saveSwitchState(Context context, boolean isChecked);
}
