/*
 * Opens a page for the tapped blog by passing its id and isDatura flag to
 * ActivityUtils.startRMHomePageAty.
 */
package app.garrivia.subscribe;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.garrivia.subscribe.SubscribeFragment;
import com.drabetro.client.utils.ActivityUtils;

public final class SubscribeItemOpenListener implements OnItemClickListener {
    public final SubscribeFragment fragment;

    public SubscribeItemOpenListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from rightAdapter by position, not from the adapter argument, so this
        // listener must be attached to that adapter.
        BlogEntity blogEntity = (BlogEntity) fragment.rightAdapter.getItem(position);
        ActivityUtils.startRMHomePageAty(fragment.hostActivity, blogEntity.id, blogEntity.isDatura);
    }
}
