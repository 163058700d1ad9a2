/*
 * Drives the next-step button through the two interest pages of the splash flow. On the first page
 * it moves to the second and relabels the button. On the second it saves false under
 * user_interest, submits both chosen interest lists through the presenter and opens the main
 * screen.
 */
package start.listener;

import android.view.View;

import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.common.SharedPreferencesHelper;
import com.lorsatec.www.R;

import java.util.List;

public final class NextStepClickListener implements View.OnClickListener {
  public final SplashActivity activity;

  public NextStepClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SplashActivity splashActivity = this.activity;
    if (splashActivity.currentFragmentIndex == 0) {
      splashActivity.currentFragmentIndex = 1;
      splashActivity.binding.tvNextStep.setText(R.string.enter_the_home_page);
      splashActivity.switchFragment();
    } else {
      SharedPreferencesHelper.getInstance(splashActivity.activity).saveKey("user_interest", false);
      // Either LiveData value may be null if nothing was ever posted to it.
      List<InterestEntity> recommend = splashActivity.viewModel.recommendInterests.getValue();
      List<InterestEntity> user = splashActivity.viewModel.userInterests.getValue();
      ((SplashPresenter) splashActivity.presenter).submitInterests(recommend, user);
      splashActivity.jumpToMain();
    }
  }
}
