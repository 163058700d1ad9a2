/*
 * Observes a selection list and enables the next-step button, with its enabled background, only
 * when the list holds at least one item. A null or empty list disables the button and restores the
 * default background.
 */
package start.listener;

import androidx.lifecycle.Observer;

import com.drabetro.client.ui.start.SplashActivity;
import com.lorsatec.www.R;

import java.util.List;

public final class NextStepEnabledObserver implements Observer {
    public final SplashActivity activity;

    public NextStepEnabledObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        if (((List) object) == null || ((List) object).size() == 0) {
            activity.binding.tvNextStep.setEnabled(false);
            activity.binding.tvNextStep.setBackgroundResource(R.drawable.login_btn_bg);
        } else {
            activity.binding.tvNextStep.setEnabled(true);
            activity.binding.tvNextStep.setBackgroundResource(R.drawable.login_btn_bg_enable);
        }
    }
}
