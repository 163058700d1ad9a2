/*
 * Makes the introduces list single-select. Tapping a new row selects it, deselects the previous
 * one and replaces the view model's user-interests list with only that entity. The fragment's
 * selectedPosition holds the current choice between taps, and a negative value means none.
 */
package start.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.ui.start.IntroducesFragment;

import java.util.ArrayList;
import java.util.List;

public final class IntroducesItemClickListener implements OnItemClickListener {
    public final IntroducesFragment fragment;

    public IntroducesItemClickListener(IntroducesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IntroducesFragment baseFragment = this.fragment;
        // Tapping the row that is already selected does nothing, so a choice cannot be cleared by
        // tapping it again.
        if (baseFragment.selectedPosition != position) {
            baseFragment.adapter.getData().get(position).select = !baseFragment.adapter.getData().get(position).select;
            baseFragment.adapter.notifyItemChanged(position);
            // Example: with selectedPosition 2, tapping row 5 flips row 5 on and row 2 off, then
            // selectedPosition becomes 5.
            if (baseFragment.selectedPosition >= 0) {
                baseFragment.adapter.getData().get(baseFragment.selectedPosition).select = !baseFragment.adapter.getData().get(baseFragment.selectedPosition).select;
                baseFragment.adapter.notifyItemChanged(baseFragment.selectedPosition);
            }
            InterestEntity entity = (InterestEntity) baseFragment.adapter.getItem(position);
            if (baseFragment.viewModel != null) {
                List<InterestEntity> listData = baseFragment.viewModel.userInterests.getValue();
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // Clearing first keeps the posted list at exactly one entity.
                listData.clear();
                listData.add(entity);
                baseFragment.viewModel.userInterests.postValue(listData);
            }
            // This is updated even when the view model is null, so the row states and
            // selectedPosition stay consistent.
            baseFragment.selectedPosition = position;
        }
    }
}
