/*
 * RxJava OnSubscribe that emits the login settings from the app config manager to each subscriber,
 * reading them with the third-party login view's context. The settings are read inside call, on
 * whatever thread the subscription happens. It calls onNext once and does not call onCompleted or
 * onError.
 */
package app.ui.listener;

import android.widget.FrameLayout;

import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.view.ThirdLoginAndPrivacyView;

import app.config.AppConfigManager;

import java.util.Objects;

public final class LoginPrivacyCallback implements rx.Observable.OnSubscribe<SettingEntity> {
    public final ThirdLoginAndPrivacyView view;

    @Override
    public final void call(rx.Subscriber<? super SettingEntity> value) {
        FrameLayout layout = this.view;
        // The value must be an rx.Subscriber, otherwise this cast throws ClassCastException.
        rx.Observer observer = (rx.Subscriber) value;
        Objects.requireNonNull(layout);
        observer.onNext(AppConfigManager.getInstance().getLoginSetting(layout.getContext()));
    }

    public LoginPrivacyCallback(ThirdLoginAndPrivacyView view) {
        this.view = view;
    }
}
