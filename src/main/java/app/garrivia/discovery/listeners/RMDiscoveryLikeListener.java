/*
 * Sends a like or unlike to the presenter when the like text or icon in a feed row is tapped,
 * flipping the item's current isLiked value.
 */
package app.garrivia.discovery.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryContract;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryFragment;
import com.lorsatec.www.R;

public final class RMDiscoveryLikeListener implements OnItemChildClickListener {

    public final RMDiscoveryFragment fragment;

    public RMDiscoveryLikeListener(RMDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RMDiscoveryFragment fragment = this.fragment;
        NewsItemEntity item = fragment.newsAdapter.getItem(position);
        // The position is stored for every child tap, before the id check. An item with isLiked
        // true sends updateLike(false, postId), and one with false sends true.
        fragment.likePosition = position;
        if (view.getId() == R.id.txtLike || view.getId() == R.id.ivLike) {
            ((RMDiscoveryContract.IRMDiscoveryPresenter) fragment.presenter).updateLike(!item.isLiked, item.postId);
        }
    }
}
