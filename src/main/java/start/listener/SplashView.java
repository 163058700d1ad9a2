/*
 * Callbacks through which splash results reach the screen. Callbacks in this package pass a null
 * entity on failure, and the boolean in onMenuLoaded separates success from failure.
 */
package start.listener;

import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.data.model.LabelEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.StartAdEntity;

import app.common.mvp.DialogCallback;

public interface SplashView extends DialogCallback {
  void onMenuLoaded(boolean success, MenuListEntity entity);

  void onLoginChecked(boolean isLogin);

  void onStartAdLoaded(StartAdEntity entity);

  void onLabelsLoaded(LabelEntity entity);

  void showAgreement(AgreementEntity data);
}
