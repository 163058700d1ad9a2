/*
 * Switches between the two discovery pages by posting an OfficialHomeEvent on the default
 * EventBus: pageType 1 posts (0, 0) and any other pageType posts (0, 1). The fragment itself is
 * not changed here.
 */
package app.garrivia.discovery.listeners;

import android.view.View;

import com.drabetro.client.event.OfficialHomeEvent;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryFragment;
import org.greenrobot.eventbus.EventBus;

public final class RMDiscoveryToggleListener implements View.OnClickListener {

    public final RMDiscoveryFragment fragment;

    public RMDiscoveryToggleListener(RMDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RMDiscoveryFragment fragment = this.fragment;
        if (fragment.pageType == 1) {
            EventBus.getDefault().post(new OfficialHomeEvent(0, 0));
        } else {
            EventBus.getDefault().post(new OfficialHomeEvent(0, 1));
        }
    }
}
