/*
 * Switches the app to one fixed set of server domains and closes the server settings screen. The
 * arguments follow the save button's order: API, upload, H5 and then the politics domain.
 */
package settings.click;

import android.view.View;

import com.drabetro.client.ui.setting.ServerSettingActivity;
import com.drabetro.client.utils.SwitchServerUtils;

public final class ServerPresetOneClick implements View.OnClickListener {
    public final ServerSettingActivity activity;

    public ServerPresetOneClick(ServerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ServerSettingActivity activity = this.activity;
        // The hosts are fixed here, so this preset ignores whatever was typed in the form.
        SwitchServerUtils.switchServer(activity.activity, "https://api.client-app.example", "https://media.client-app.example",
                "https://h5.client-app.example", "wz.client-app.example");
        // Closing comes after the switch, the reverse of the save button's order.
        activity.finish();
    }
}
