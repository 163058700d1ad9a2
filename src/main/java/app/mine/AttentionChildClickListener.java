/*
 * Handles taps on the attention control inside a list row of the followed-content screen, asking
 * the presenter to change the follow state for that row's item id once login passes.
 */
package app.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.mine.CircleAttentionContract.ICircleAttentionPresenter;
import com.drabetro.client.ui.mine.CircleAttentionFrg;
import com.drabetro.client.utils.ActivityUtils;
import com.lorsatec.www.R;

import java.util.Objects;

public final class AttentionChildClickListener implements OnItemChildClickListener {
    public final CircleAttentionFrg fragment;

    public AttentionChildClickListener(CircleAttentionFrg circleAttentionFrg) {
        this.fragment = circleAttentionFrg;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircleAttentionFrg circleAttentionFrg = this.fragment;
        Objects.requireNonNull(circleAttentionFrg);
        // Other child views are ignored; startOneLogin is evaluated second, so it only runs for
        // the attention control, and a false result stops the request.
        if (view.getId() == R.id.llAttention && ActivityUtils.startOneLogin(circleAttentionFrg.hostActivity)) {
            circleAttentionFrg.selectedPosition = position;
            BlogEntity blogEntity = (BlogEntity) circleAttentionFrg.adapter.getItem(position);
            // Items already marked as followed send action 2 and all others send action 1, each
            // with the item's id.
            if (blogEntity.isFollow) {
                ((ICircleAttentionPresenter) circleAttentionFrg.presenter).followUser(2, blogEntity.id);
            } else {
                ((ICircleAttentionPresenter) circleAttentionFrg.presenter).followUser(1, blogEntity.id);
            }
        }
    }
}
