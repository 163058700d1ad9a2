/*
 * Binds one followable author row in a multi-type news list: the adapter picks this provider by
 * the view type it reports, inflates its layout, then calls convert with a NewsItemEntity to fill
 * in name, fan count, avatar and follow state.
 */
package app.news.item.provider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

public class AttentionItemProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        // The adapter pairs entries with providers by this value, so it must differ from every
        // other provider registered on the same adapter.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.attention_item_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) item;
        helper.setText(R.id.tvBlogName, newsItemEntity.author)
                .setText(R.id.tvBlogFans, newsItemEntity.likeCount + getContext().getString(R.string.fans));
        ImageView ivBlogAvatar = helper.getView(R.id.ivBlogAvatar);
        Glide.with(getContext()).load(newsItemEntity.sourceAvatar)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon)).into(ivBlogAvatar);
        // Both branches set text, color and icon visibility, so a recycled row never keeps the
        // previous author's follow state; setVisible(false) keeps the icon's space.
        if (newsItemEntity.isFollow) {
            helper.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setVisible(R.id.ivAttention, false);
        } else {
            helper.setTextColor(R.id.tvAttention, getContext().getResources().getColor(R.color.themeColor))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setVisible(R.id.ivAttention, true);
        }
    }
}
