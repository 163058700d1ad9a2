/*
 * Binds a single-picture news item (view type 18). It applies the shared background style to
 * SinglePicItemView and passes it the whole entity; all field binding happens in bindData.
 */
package app.news.item.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.SinglePicItemView;
import com.lorsatec.www.R;

public class SinglePicProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 18;
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_pic_provider;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        NewsItemEntity newsItemEntity = (NewsItemEntity) obj;
        SinglePicItemView singlePicItemView = (SinglePicItemView) baseViewHolder.getView(R.id.singlePicItemView);
        // Uses the same background arguments as the topic, three-picture, service and short-video
        // cards.
        ViewUtils.setBackground(getContext(), singlePicItemView, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        singlePicItemView.bindData(newsItemEntity);
    }
}
