package app.garrivia.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.garrivia.GarriViaListFragment;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePresenter;
import com.lorsatec.www.R;

import app.garrivia.homepage.LikeResultCallback;

public final class GarriViaLikeClickListener implements OnItemChildClickListener {
    public final GarriViaListFragment fragment;

    public GarriViaLikeClickListener(GarriViaListFragment garriViaListFragment) {
        this.fragment = garriViaListFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GarriViaListFragment fragment = this.fragment;
        NewsItemEntity entity = fragment.adapter.getItem(i);
        // position is set on every child click, even one that is not a like view, because this
        // runs before the id check.
        fragment.position = i;
        // Both the like text and the like icon toggle the like.
        if (view.getId() == R.id.txtLike || view.getId() == R.id.ivLike) {
            GarriViaHomePresenter presenter = (GarriViaHomePresenter) fragment.presenter;
            // Sends the opposite of the current isLiked state. showLoading runs before the
            // request, and the reply goes to LikeResultCallback.
            boolean like = !entity.isLiked;
            String postId = entity.postId;
            presenter.view.showLoading();
            presenter.store.starMedia(like, postId, new LikeResultCallback(presenter));
        }
    }
}
