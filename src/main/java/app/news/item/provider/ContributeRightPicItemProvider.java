/*
 * Binds a contributed article row with an optional thumbnail, a content-type badge, a
 * review-status label and a more icon. Most thumbnail overlays are hidden when thumb is empty, and
 * in that case a work-tag image can be put in front of the title instead. The moreText given at
 * construction is read on every bind and only decides whether the more icon shows.
 */
package app.news.item.provider;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.VerticalImageSpan;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StringUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ContributeRightPicItemProvider extends BaseItemProvider {

    /**
     * Fixed for the provider's lifetime and shared by every row it binds.
     */
    public final String moreText;

    public ContributeRightPicItemProvider(String moreText) {
        this.moreText = moreText;

    }

    @Override
    public int getItemViewType() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.contribute_right_pic_item_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        NewsItemEntity itemEntity = (NewsItemEntity) item;

        // The 4:3 default icon covers both loading and failure; RESOURCE caches the decoded,
        // transformed image on disk.
        Glide.with(getContext()).load(itemEntity.thumb).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3)).error(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(R.id.ivThumb));
        helper.setGone(R.id.ivThumb, TextUtils.isEmpty(itemEntity.thumb));
        helper.setGone(R.id.tvTypeIcon, TextUtils.isEmpty(itemEntity.thumb));
        helper.setGone(R.id.tvTypeInfo, TextUtils.isEmpty(itemEntity.thumb));
        helper.setGone(R.id.ivPicShadow, TextUtils.isEmpty(itemEntity.thumb));
        // The work badge shows only with a thumbnail and workFlag set; without a thumbnail the
        // flag goes into the title instead.
        helper.setGone(R.id.tvWorkFlag, StringUtils.isEmpty(itemEntity.thumb) || !itemEntity.workFlag);

        // The title set here is replaced below by either the tagged or the plain title.
        helper.setText(R.id.tvTitle, itemEntity.title)
                .setText(R.id.tvSource, itemEntity.sourceAlias)
                .setText(R.id.tvDate, itemEntity.publishAtStr);
        helper.setGone(R.id.tvSource, StringUtils.isEmpty(itemEntity.sourceAlias));
        helper.setGone(R.id.tvDate, StringUtils.isEmpty(itemEntity.publishAtStr));
        SpannableStringBuilder builder = new SpannableStringBuilder(itemEntity.title);
        // Inserting "# " gives the image a character to replace: the span covers index 0 only, so
        // '#' is drawn as the 28x18 dp tag and the space leaves a gap before the title.
        if (itemEntity.workFlag && TextUtils.isEmpty(itemEntity.thumb)) {
            Drawable drawable = ImageHelper.getDrawable(getContext(), R.mipmap.icon_work_tag);
            drawable.setBounds(0, 0, (int) DeviceUtils.dp2px(getContext().getResources(), 28), (int) DeviceUtils.dp2px(getContext().getResources(), 18));
            builder.insert(0, "# ");
            builder.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tvTitle, builder);
        } else {
            helper.setText(R.id.tvTitle, itemEntity.title);
        }
        TextView typeIconView = helper.getView(R.id.tvTypeIcon);
        // Image shows the gallery size (or 0 and hidden when gallery is null), audio and video
        // show durationStr, others hide both; these calls run after the thumb checks, so for
        // audio, video or a non-null gallery the badge shows even without a thumb.
        switch (itemEntity.contentType) {
            case "image":
                FontUtils.setDefaultTextIcon(getContext(), typeIconView, R.color.ffffffff, R.string.txt_icon_atlas);
                if (itemEntity.gallery != null) {
                    helper.setText(R.id.tvTypeInfo, itemEntity.gallery.size() + "");
                    helper.setGone(R.id.tvTypeIcon, false).setGone(R.id.tvTypeInfo, false);
                } else {
                    helper.setText(R.id.tvTypeInfo, "0");
                    helper.setGone(R.id.tvTypeIcon, true).setGone(R.id.tvTypeInfo, true);
                }
                break;
            case "audio":
                FontUtils.setDefaultTextIcon(getContext(), typeIconView, R.color.ffffffff, R.string.txt_icon_audio);
                helper.setText(R.id.tvTypeInfo, itemEntity.durationStr);
                helper.setGone(R.id.tvTypeIcon, false).setGone(R.id.tvTypeInfo, false);
                break;
            case "video":
            case "svideo":
                FontUtils.setDefaultTextIcon(getContext(), typeIconView, R.color.ffffffff, R.string.txt_icon_video);
                helper.setText(R.id.tvTypeInfo, itemEntity.durationStr);
                helper.setGone(R.id.tvTypeIcon, false).setGone(R.id.tvTypeInfo, false);
                break;
            default:
                helper.setGone(R.id.tvTypeIcon, true).setGone(R.id.tvTypeInfo, true);
                break;
        }

        // Statuses 10, 13 and 14 each get their own label and color; any other value hides
        // tvStatus, which also clears a label left by a recycled row.
        switch (itemEntity.status) {
            case 10:
                helper.setGone(R.id.tvStatus, false);
                helper.setText(R.id.tvStatus, getContext().getString(R.string.to_be_reviewed))
                        .setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), R.color.remind_color));
                break;
            case 13:
                helper.setGone(R.id.tvStatus, false);
                helper.setText(R.id.tvStatus, getContext().getString(R.string.rejected_))
                        .setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), R.color.error_color));
                break;
            case 14:
                helper.setGone(R.id.tvStatus, false);
                helper.setText(R.id.tvStatus, getContext().getString(R.string.passed))
                        .setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), R.color.themeColor));
                break;
            default:
                helper.setGone(R.id.tvStatus, true);
                break;
        }

        // tvMore is hidden when moreText is non-empty and shown when it is null or empty; its icon
        // is set on every bind either way.
        helper.setGone(R.id.tvMore, !TextUtils.isEmpty(moreText));
        TextView moreIconView = helper.getView(R.id.tvMore);
        FontUtils.setDefaultTextIcon(getContext(), moreIconView, R.color.secondText, R.string.txt_icon_more);
        if (itemEntity.highlight!=null){
            ViewUtils.setTitleHighLight(helper.getView(R.id.tvTitle),itemEntity.highlight.title);
        }
    }
}
