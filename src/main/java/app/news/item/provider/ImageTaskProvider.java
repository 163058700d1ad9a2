/*
 * Binds a list item of view type 4 with a Glide-loaded thumbnail, a title and a works count. The
 * adapter picks this provider by matching getItemViewType against the item's type, and inflates
 * the layout from getLayoutId before convert runs.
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
import com.bumptech.glide.RequestBuilder;

public class ImageTaskProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_provider_left_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        ImageView icon = baseViewHolder.getView(R.id.ivThumb);
        // The list item must be a NewsItemEntity; any other type fails this cast.
        NewsItemEntity item = (NewsItemEntity) o;
        ((RequestBuilder) Glide.with(getContext()).load(item.thumb)
                .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_1_1)))
                .into(icon);
        baseViewHolder.setText(R.id.tvTitle, item.title);
        // The count is concatenated directly before the localized label, with nothing inserted
        // between them.
        baseViewHolder.setText(R.id.tvWorksNum, item.count + getContext().getString(R.string.works_label));
    }

}
