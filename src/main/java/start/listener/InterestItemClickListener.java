/*
 * Toggles an interest on tap in the fragment's multi-select list and mirrors the change into the
 * view model's recommended-interests list. The select flag is flipped on the adapter's data and
 * the row redrawn. Then the same entity is added to or removed from the live list, which is posted
 * so observers see the new selection.
 */
package start.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.ui.start.InterestFragment;

import java.util.ArrayList;
import java.util.List;

public final class InterestItemClickListener implements OnItemClickListener {
    public final InterestFragment fragment;

    public InterestItemClickListener(InterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InterestFragment interestFragment = this.fragment;

        interestFragment.adapter.getData().get(position).select = !interestFragment.adapter.getData().get(position).select;
        interestFragment.adapter.notifyItemChanged(position);
        // getItem returns the object just flipped, so entity.select already holds the new state
        // when the branch below reads it.
        InterestEntity entity = (InterestEntity) interestFragment.adapter.getItem(position);
        // With a null view model the row still toggles on screen but the selection is not
        // recorded. The list is mutated in place and then posted.
        if (interestFragment.viewModel != null) {
            List<InterestEntity> listData = interestFragment.viewModel.recommendInterests.getValue();
            if (listData == null) {
                listData = new ArrayList<>();
            }
            if (entity.select) {
                listData.add(entity);
            } else {
                listData.remove(entity);
            }
            interestFragment.viewModel.recommendInterests.postValue(listData);
        }
    }
}
