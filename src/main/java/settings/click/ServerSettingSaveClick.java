/*
 * Applies the server domains typed into the server settings form. It reads four fields from the
 * view binding and checks that the first three are non-empty. It then closes the screen and passes
 * all four values to the server switcher.
 */
package settings.click;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.databinding.ActivityServerSettingBinding;
import com.drabetro.client.ui.setting.ServerSettingActivity;
import com.drabetro.client.utils.SwitchServerUtils;

public final class ServerSettingSaveClick implements View.OnClickListener {
    public final ServerSettingActivity activity;

    public ServerSettingSaveClick(ServerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ServerSettingActivity activity = this.activity;
        // The binding is stored untyped on the activity, so each read casts it to this screen's
        // binding class.
        String localDomain = ((ActivityServerSettingBinding) activity.binding).etLocalDomain.getText().toString();
        String uploadDomain = ((ActivityServerSettingBinding) activity.binding).etUploadDomain.getText().toString();
        String h5Domain = ((ActivityServerSettingBinding) activity.binding).etH5Domain.getText().toString();
        String politics = ((ActivityServerSettingBinding) activity.binding).etPolitics.getText().toString();
        // The politics domain may be left empty, the other three are required
        if (!TextUtils.isEmpty(localDomain) && !TextUtils.isEmpty(uploadDomain) && !TextUtils.isEmpty(h5Domain)) {
            // finish() only schedules the close, so switchServer below still gets this activity's
            // context.
            activity.finish();
            SwitchServerUtils.switchServer(activity.activity, localDomain, uploadDomain, h5Domain, politics);
        }
    }
}
