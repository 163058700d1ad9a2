/*
 * Binds a large-picture news entry by restyling the BigPicItemView's background and then handing
 * the whole NewsItemEntity to that view.
 */
package app.news.item.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.BigPicItemView;
import com.lorsatec.www.R;

public class BigPicItemProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_pic_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) item;
        BigPicItemView bigPicItemView = helper.getView(R.id.bigPicItemView);
        // The background is reapplied on every bind, before bindData, so each recycled row gets
        // the same fill color.
        ViewUtils.setBackground(getContext(), bigPicItemView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        bigPicItemView.bindData(newsItemEntity);
    }
}
