/*
 * Renders a single entity through a TwoLineSpecialItemView on a rounded background. It handles
 * taps on an attention view: a logged-out user is sent to login, otherwise a follow or unfollow
 * request goes out for the entity's author. The request's result is handled by a
 * SinglePicFollowCallback, which gets this provider, the entity, the follow state from before the
 * tap and the adapter position.
 */
package app.news.item.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.TwoLineSpecialItemView;
import com.lorsatec.www.R;

import app.api.CollectionService;

public class VerticalPicProvider extends BaseItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.vertical_pic_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object data) {
        NewsItemEntity entity = (NewsItemEntity) data;
        TwoLineSpecialItemView twoLineSpecialItemView = helper.getView(R.id.twoLineSpecialItemView);
        //设置背景色
        ViewUtils.setBackground(getContext(), twoLineSpecialItemView, 0, R.color.fiveLevelsBackground,
                R.color.fiveLevelsBackground, 10);
        twoLineSpecialItemView.bindData(entity);
    }

    @Override
    public int getItemViewType() {
        // View type key for the adapter's routing.
        return 23;
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, Object data, int position) {
        NewsItemEntity entity = (NewsItemEntity) data;
        super.onChildClick(helper, view, data, position);
        // tvAttention is the only view handled here. Any other child click only reaches the base
        // implementation.
        switch (view.getId()) {
            case R.id.tvAttention:
                if (!AccountUtils.isLogin(getContext())) {
                    d.b.a.LoginHelper.startLogin(getContext());
                } else {
                    boolean isFollow = entity.isFollow;
                    // The current follow state is sent as 1 when already following and 0
                    // otherwise. The entity is not changed here, so the callback is left to flip
                    // it.
                    CollectionService.getInstance(getContext()).followUser("", isFollow ? 1 : 0, entity.mpUserId,
                            new SinglePicFollowCallback(this, entity, isFollow, position));
                }
                break;
        }
    }
}
