/*
 * Provides adapter rows for view type 21. It binds the item's rankList into a RankComponentView on
 * a styled background, and its ivMore button builds an intent for RankActivity.
 */
package app.news.item.provider;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.rank.RankActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.RankComponentView;
import com.lorsatec.www.R;

/**
 * 榜单
 */

public class RankProvider extends BaseItemProvider {

    public RankProvider() {
        // Registering ivMore here is what makes the adapter route its taps to onChildClick.
        this.addChildClickViewIds(R.id.ivMore);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object rawItem) {

        NewsItemEntity data = (NewsItemEntity) rawItem;
        RankComponentView rankComponentView = helper.getView(R.id.rankComponentView);
        View rlRank = helper.getView(R.id.rlRank);
        ViewUtils.setBackground(getContext(), rlRank, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        rankComponentView.bindData(data.rankList);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
        super.onChildClick(helper, view, data, position);

        switch (view.getId()) {
            case R.id.ivMore:
                Intent intent = new Intent(getContext(), RankActivity.class);
                // The RankActivity intent is handed to AnimationUtil.setActivityAnimation with 0
                // and is not started here directly.
                AnimationUtil.setActivityAnimation(getContext(), intent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType() {
        return 21;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rank_item_provider;
    }
}
