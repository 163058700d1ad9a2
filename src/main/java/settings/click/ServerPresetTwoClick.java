package settings.click;

import android.view.View;

import com.drabetro.client.ui.setting.ServerSettingActivity;
import com.drabetro.client.utils.SwitchServerUtils;

public final class ServerPresetTwoClick implements View.OnClickListener {
    public final ServerSettingActivity activity;

    public ServerPresetTwoClick(ServerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ServerSettingActivity activity = this.activity;
        // Same argument order as the other preset; both presets call switchServer before finish(),
        // the reverse of the save button.
        SwitchServerUtils.switchServer(activity.activity, "https://api-client.saas.vendor-cloud.example", "https://ossclient.saas.vendor-cloud.example",
                "https://share-client.saas.vendor-cloud.example", "client-wz.local.vendor-ops.example");
        activity.finish();
    }
}
