/*
 * Reacts to the load tap on the loading view only when it shows the NO_SUBSCRIBE state. A
 * logged-out user is sent to the presenter's login, and a logged-in one gets an
 * OfficialHomeEvent(0, 1).
 */
package app.garrivia.discovery.listeners;

import com.drabetro.client.databinding.FragmentRmDiscoveryBinding;
import com.drabetro.client.event.OfficialHomeEvent;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryContract;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.view.LoadingView;
import org.greenrobot.eventbus.EventBus;

public final class RMDiscoveryLoadClickListener implements LoadingView.OnLoadClickListener {

    public final RMDiscoveryFragment fragment;

    public RMDiscoveryLoadClickListener(RMDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadClick() {
        RMDiscoveryFragment fragment = this.fragment;
        FragmentRmDiscoveryBinding binding = (FragmentRmDiscoveryBinding) fragment.binding;
        // A tap in any other loading-view state does nothing here.
        if (binding.loadingView.mType == LoadingView.Type.NO_SUBSCRIBE) {
            if (!AccountUtils.isLogin(fragment.hostActivity)) {
                ((RMDiscoveryContract.IRMDiscoveryPresenter) fragment.presenter).login();
            } else {
                // The event goes to the default bus, so any subscriber registered for
                // OfficialHomeEvent receives it instead of this fragment acting directly.
                EventBus.getDefault().post(new OfficialHomeEvent(0, 1));
            }
        }
    }
}
