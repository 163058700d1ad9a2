/*
 * Supplies the placeholder layout for entries of view type -1; convert only casts the item and
 * sets no views, so the layout shows exactly as inflated.
 */
package app.news.item.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.lorsatec.www.R;

public class EmptyItemProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_empty;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) item;
    }
}
