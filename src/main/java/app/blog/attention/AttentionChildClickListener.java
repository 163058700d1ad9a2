/*
 * Handles taps on child views inside rows of the followed-blog list. Only a tap on the llAttention
 * view acts: it records the row position on the fragment and asks the presenter to follow or
 * unfollow that row's blog, depending on its current isFollow flag. The fragment's adapter and
 * presenter must be set before any tap arrives.
 */
package app.blog.attention;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.ui.blog.attention.AttentionContract;
import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.lorsatec.www.R;

public final class AttentionChildClickListener implements OnItemChildClickListener {
    public final AttentionFragment fragment;

    public AttentionChildClickListener(AttentionFragment attentionFragment) {
        this.fragment = attentionFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AttentionFragment attentionFragment = this.fragment;
        if (view.getId() == R.id.llAttention) {
            // The tapped position is stored on the fragment before the follow request is sent.
            attentionFragment.clickedPosition = i;
            BlogEntity blogEntity = (BlogEntity) attentionFragment.attentionAdapter.getItem(i);
            // 1 cancels an existing follow, 0 follows
            if (blogEntity.isFollow) {
                ((AttentionContract.IAttentionPresenter) attentionFragment.presenter).followUser(1, blogEntity.id);
            } else {
                ((AttentionContract.IAttentionPresenter) attentionFragment.presenter).followUser(0, blogEntity.id);
            }
        }
    }
}
