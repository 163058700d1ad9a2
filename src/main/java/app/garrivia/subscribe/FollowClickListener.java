/*
 * Responds to taps on an item's follow control in the fragment's right-hand list. It asks the
 * presenter to follow or unfollow that blog.
 */
package app.garrivia.subscribe;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.garrivia.subscribe.SubscribeContract;
import com.drabetro.client.ui.garrivia.subscribe.SubscribeFragment;
import com.drabetro.client.utils.ActivityUtils;
import com.lorsatec.www.R;

public final class FollowClickListener implements OnItemChildClickListener {
    public final SubscribeFragment fragment;

    public FollowClickListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the llAttention child reacts, and only when ActivityUtils.startOneLogin returns
        // true. Other children, or a false result, do nothing.
        if (view.getId() == R.id.llAttention && ActivityUtils.startOneLogin(fragment.hostActivity)) {
            // The tapped position is recorded on the fragment before the request is sent.
            fragment.clickedPosition = position;
            BlogEntity item = (BlogEntity) fragment.rightAdapter.getItem(position);
            // 1 cancels an existing follow, 0 follows
            if (item.isFollow) {
                ((SubscribeContract.ISubscribePresenter) fragment.presenter).follow(1, item.id);
            } else {
                ((SubscribeContract.ISubscribePresenter) fragment.presenter).follow(0, item.id);
            }
        }
    }
}
