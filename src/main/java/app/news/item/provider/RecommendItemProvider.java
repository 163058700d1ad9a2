/*
 * Binds a recommendation card (view type 28) in a two-column layout. convert sizes the cover from
 * the screen width and the content type. It then loads the cover and the source avatar with Glide
 * and fills in the title, source name and like count. The play, atlas and like indicators are
 * toggled from the item's fields.
 */
package app.news.item.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RecommendItemProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_recommend_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        int placeholderRes;
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        View view = baseViewHolder.getView(R.id.ivCover);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) layoutParams;
        // two columns with three 5dp gaps
        int itemWidth = (UIUtil.getScreenWidth(getContext()) - (UIUtil.dip2px(getContext(), 5.0d) * 3)) / 2;
        if ("video".equals(newsItemEntity.contentType) || "svideo".equals(newsItemEntity.contentType)) {
            // Video and short-video covers are 3:4 portrait and show the play icon. The division
            // truncates first, so 517 / 3 = 172 and the height is 688px.
            coverParams.height = (itemWidth / 3) * 4;
            baseViewHolder.setGone(R.id.ivPlay, false);
        } else {
            // Other content gets a 16:9 cover with no play icon: 517 / 16 = 32, giving 288px.
            coverParams.height = (itemWidth / 16) * 9;
            baseViewHolder.setGone(R.id.ivPlay, true);
        }
        // The placeholder ratio matches the cover height chosen above, so the frame keeps its
        // shape while the image loads.
        if ("video".equals(newsItemEntity.contentType) || "svideo".equals(newsItemEntity.contentType)) {
            placeholderRes = R.mipmap.icon_default_3_4;
        } else {
            placeholderRes = R.mipmap.icon_default_16_9;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(newsItemEntity.thumb).diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(placeholderRes))
                .into((ShapeableImageView) baseViewHolder.getView(R.id.ivCover));
        Glide.with(getContext()).load(newsItemEntity.sourceAvatar).into((ShapeableImageView) baseViewHolder.getView(R.id.ivAvatar));
        baseViewHolder.setText(R.id.txtTitle, newsItemEntity.title).setText(R.id.txtLike, String.valueOf(newsItemEntity.likeCount)).setText(R.id.txtName, newsItemEntity.sourceAlias);
        // The atlas tag shows only for image content.
        baseViewHolder.setGone(R.id.rlAtlasTag, !"image".equals(newsItemEntity.contentType));
        baseViewHolder.setImageResource(R.id.ivLike, newsItemEntity.isLiked ? R.mipmap.svideo_like : R.mipmap.rm_recommend_not_like);
        // A zero like count hides the number, while the like icon stays visible.
        baseViewHolder.setGone(R.id.txtLike, newsItemEntity.likeCount == 0);
    }
}
