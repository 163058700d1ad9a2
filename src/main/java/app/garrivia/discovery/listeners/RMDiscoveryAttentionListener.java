/*
 * Handles taps inside rows of the followed-accounts list. The follow button either toggles follow
 * state through the presenter or, for a logged-out user, asks the presenter to log in first, and
 * the avatar opens that account's home page. The fragment's isLoading and clickedPosition fields
 * block repeat taps and record which row has a request pending.
 */
package app.garrivia.discovery.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.OfficialAccountEntity;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryContract;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.lorsatec.www.R;

public final class RMDiscoveryAttentionListener implements OnItemChildClickListener {

    public final RMDiscoveryFragment fragment;

    public RMDiscoveryAttentionListener(RMDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RMDiscoveryFragment fragment = this.fragment;
        // The cast runs for every child tap, so the adapter's data at position must be an
        // OfficialAccountEntity even when the follow button was tapped.
        OfficialAccountEntity entity = (OfficialAccountEntity) adapter.getData().get(position);
        if (view.getId() == R.id.txtAttention) {
            // While a follow request is pending, further follow taps are ignored.
            if (fragment.isLoading) {
                return;
            }
            if (!AccountUtils.isLogin(fragment.hostActivity)) {
                ((RMDiscoveryContract.IRMDiscoveryPresenter) fragment.presenter).login();
            } else {
                fragment.isLoading = true;
                fragment.clickedPosition = position;
                BlogEntity item = (BlogEntity) fragment.followAdapter.getItem(position);
                // An item already followed sends 1 to updateAttention and one not followed sends
                // 0.
                if (item.isFollow) {
                    ((RMDiscoveryContract.IRMDiscoveryPresenter) fragment.presenter).updateAttention(1, item.id);
                } else {
                    ((RMDiscoveryContract.IRMDiscoveryPresenter) fragment.presenter).updateAttention(0, item.id);
                }
            }
        } else if (view.getId() == R.id.ivAvatar) {
            ActivityUtils.startRMHomePageAty(fragment.hostActivity, entity.id, entity.isDatura);
        }
    }
}
