/*
 * Observable source that reads the login setting from the app config manager with the fragment's
 * context and emits it as a single onNext.
 */
package app.mine;

import com.drabetro.client.ui.mine.MineFragment;

import java.util.Objects;

import app.config.AppConfigManager;
import rx.Observable;
import rx.Subscriber;

public final class MineSettingsSubscriber implements Observable.OnSubscribe {
    public final MineFragment fragment;

    public MineSettingsSubscriber(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void call(Object obj) {
        MineFragment mineFragment = this.fragment;
        Subscriber subscriber = (Subscriber) obj;
        Objects.requireNonNull(mineFragment);
        // No onCompleted follows, so subscribers see one item but no completion signal.
        subscriber.onNext(AppConfigManager.getInstance().getLoginSetting(mineFragment.getContext()));
    }
}
