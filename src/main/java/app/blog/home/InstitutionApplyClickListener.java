/*
 * Opens the upgrade web page in StateActivity when the clicked view is tapped, titled with the
 * institution number application string. The launch matches the edit authentication listener
 * except for the title. It only happens while the activity's homePage says the account is not
 * upgraded.
 */
package app.blog.home;

import android.content.Intent;
import android.view.View;

import app.config.WebUrls;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.lorsatec.www.R;

public final class InstitutionApplyClickListener implements View.OnClickListener {
    public final PersonalHomePageActivity activity;

    public InstitutionApplyClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 只有未升级时才可以点击进入升级页面
        if (!activity.homePage.isUpgrade) {
            Intent intent = new Intent(activity.activity, StateActivity.class);
            intent.putExtra("linkUrl", WebUrls.getUpgradeUrl(activity.activity));
            intent.putExtra("title", activity.getString(R.string.application_for_institution_number));
            intent.putExtra("hideTitle", false);
            AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
        }
    }
}
