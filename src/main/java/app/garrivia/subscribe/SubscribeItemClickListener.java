/*
 * Selects the tapped sort item in the subscribe fragment when a row of its list is clicked.
 */
package app.garrivia.subscribe;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.ui.garrivia.subscribe.SubscribeFragment;

public final class SubscribeItemClickListener implements OnItemClickListener {
    public final SubscribeFragment fragment;

    public SubscribeItemClickListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored while the fragment's loading flag is set, so no new sort is selected
        // during a load.
        if (!fragment.loading) {
            fragment.selectSortItem(position);
        }
    }
}
