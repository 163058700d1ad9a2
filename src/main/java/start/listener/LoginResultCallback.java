/*
 * Reports login state to the splash view: a non-empty result string counts as logged in, and null
 * or empty as not. It is skipped when the presenter has no view.
 */
package start.listener;

import android.text.TextUtils;

import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.ui.start.StartPresenter;

public final class LoginResultCallback implements LoginPresent.ResultCallback {
  public final StartPresenter presenter;

  public LoginResultCallback(StartPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResult(String str) {
    SplashView splashView = this.presenter.view;
    if (splashView != null) {
      splashView.onLoginChecked(!TextUtils.isEmpty(str));
    }
  }
}
