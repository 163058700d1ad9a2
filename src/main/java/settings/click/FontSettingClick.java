/*
 * Opens the font settings screen from the settings page. It retargets the caller's Intent to that
 * screen without adding extras and starts it through the shared animation helper.
 */
package settings.click;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.ui.mine.FontSettingActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.utils.AnimationUtil;

public final class FontSettingClick implements View.OnClickListener {
    public final SettingActivity activity;
    public final Intent intent;

    public FontSettingClick(SettingActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // Only the BaseActivity member is needed, so the settings activity is held through its
        // base type.
        BaseActivity activity = this.activity;
        Intent intent = this.intent;
        // Retargeting on every click lets the one Intent object be reused however many times the
        // row is tapped.
        intent.setClass(activity.activity, FontSettingActivity.class);
        AnimationUtil.setActivityAnimation(activity.activity, intent, 0);
    }
}
