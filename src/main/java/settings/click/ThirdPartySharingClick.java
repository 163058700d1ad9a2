/*
 * Opens the third-party information sharing list in the shared web page activity. Its URL is built
 * from the current H5 domain, so the page follows the server chosen in server settings.
 */
package settings.click;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.SwitchServerUtils;
import com.lorsatec.www.R;

public final class ThirdPartySharingClick implements View.OnClickListener {
    public final SettingActivity activity;
    public final Intent intent;

    public ThirdPartySharingClick(SettingActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Intent intent = this.intent;
        intent.setClass(activity.activity, PrivacyActivity.class);
        // The fixed path is appended directly. A stored domain ending in a slash would produce a
        // double slash, and nothing here trims it.
        intent.putExtra("linkUrl", SwitchServerUtils.getH5Domain(activity.activity) + "/davmu/agreement/third-parties-information");
        // The title is set on each tap, overwriting any title left on the reused Intent.
        intent.putExtra("title", activity.getString(R.string.third_party_information_sharing_list));
        // The helper starts the activity, so both extras must be set first.
        AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
    }
}
