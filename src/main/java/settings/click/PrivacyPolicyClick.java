/*
 * Opens the privacy policy in the shared web page activity when the row is tapped. It works like
 * the agreement click but uses a different URL and title.
 */
package settings.click;

import android.content.Intent;
import android.view.View;

import app.config.WebUrls;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.lorsatec.www.R;

public final class PrivacyPolicyClick implements View.OnClickListener {
    public final SettingActivity activity;
    public final Intent intent;

    public PrivacyPolicyClick(SettingActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Intent intent = this.intent;
        // The same page activity shows both documents, so only the extras below decide which one
        // appears.
        intent.setClass(activity.activity, PrivacyActivity.class);
        // Reusing the key linkUrl overwrites any URL left on the shared Intent by an earlier tap.
        intent.putExtra("linkUrl", WebUrls.getPrivacyPolicyUrl(activity.activity));
        intent.putExtra("title", activity.getString(R.string.privacy_label));
        // Extras must be in place before this call, because the helper starts the activity.
        AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
    }
}
