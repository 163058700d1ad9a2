/*
 * Provides adapter rows for view type 7 that host a poster view inside flPoster.
 * LoginHelper.createPosterView builds the view from the item's poster, with a PosterCloseListener
 * that holds this provider and the poster.
 */
package app.news.item.provider;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import d.b.a.LoginHelper;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.post.view.BasePosterView;
import com.lorsatec.www.R;

public class PosterProvider extends BaseItemProvider {
    public final String label;

    public PosterProvider(String label) {
        this.label = label;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, Object rawItem) {
        NewsItemEntity item = (NewsItemEntity) rawItem;
        Poster poster = item.poster;
        BasePosterView posterView = LoginHelper.createPosterView(getContext(), poster, new PosterCloseListener(this, poster));
        FrameLayout flPoster = helper.getView(R.id.flPoster);
        // A new poster view is created on every bind, so the container is emptied first; otherwise
        // a recycled row would stack several posters.
        flPoster.removeAllViews();
        flPoster.addView(posterView);
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_poster;
    }
}
