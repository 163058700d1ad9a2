/*
 * Opens the upgrade web page inside StateActivity when tapped, titled with the edit authentication
 * string and with its title bar shown. The activity given at construction supplies the context for
 * the URL, the title string and the launch, which goes through AnimationUtil with animation
 * argument 0.
 */
package app.blog.home;

import android.content.Intent;
import android.view.View;

import app.config.WebUrls;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.lorsatec.www.R;

import java.util.Objects;

public final class EditAuthClickListener implements View.OnClickListener {
    public final PersonalHomePageActivity activity;

    public EditAuthClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Throws a NullPointerException right away if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity.activity, StateActivity.class);
        intent.putExtra("linkUrl", WebUrls.getUpgradeUrl(activity.activity));
        intent.putExtra("title", activity.getString(R.string.edit_authentication_info));
        intent.putExtra("hideTitle", false);
        AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
    }
}
