/*
 * Renders a news module: a header with an optional icon, a title and a more button, followed by a
 * vertical list of the module's posts. bindData fills the header, then works through extra.posts.
 * For each post it picks an item view type from the post's style.model, binds the post into it,
 * and appends it to llContent with a divider. Tapping a post goes to NewsModuleClickListener.
 * Tapping more runs moreClick, which routes on slipType the same way NewsFlashView.openMore does.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Style;
import com.drabetro.client.databinding.NewsModuleViewBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.news.NewsItemHelper;
import app.ui.listener.NewsModuleClickListener;

import org.greenrobot.eventbus.EventBus;

public class NewsModuleView extends BaseNewsItemView<NewsItemEntity> {

    private NewsModuleViewBinding binding;

    public NewsModuleView(@NonNull Context context) {
        super(context);
    }

    public NewsModuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        // The binding is created here and used throughout bindData, so this must run before any
        // bindData call.
        binding = NewsModuleViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public void bindData(NewsItemEntity newsItemEntity) {

        // A missing component or an empty icon URL hides the icon view.
        String icon = (newsItemEntity.component != null) ? newsItemEntity.component.icon : "";

        if (TextUtils.isEmpty(icon)) {
            binding.ivSlideIcon.setVisibility(GONE);
        } else {
            binding.ivSlideIcon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivSlideIcon);
        }

        binding.tvTitle.setText(newsItemEntity.title);


        FontUtils.setDefaultTextIcon(getContext(), binding.tvMoreIcon, R.color.tertiaryText, R.string.txt_icon_right);

        // slipType 0 removes the more row with GONE. Other types show it, and moreClick decides
        // what a tap does.
        if (newsItemEntity.slipType == 0) {
            binding.rlMore.setVisibility(GONE);
        } else {
            binding.rlMore.setVisibility(VISIBLE);
        }
        binding.rlMore.setOnClickListener(v -> moreClick(newsItemEntity));

        // Without posts the method returns before clearing llContent, so posts from an earlier
        // bind stay listed under the new header.
        if (newsItemEntity.extra == null || newsItemEntity.extra.posts == null) {
            return;
        }
        // Clearing first keeps repeated binds from stacking old posts under the new ones.
        binding.llContent.removeAllViews();

        int size = newsItemEntity.extra.posts.size();
        for (int i = 0; i < size; i++) {

            NewsItemEntity newsItemEntity1 = newsItemEntity.extra.posts.get(i);

            // choose the item view by the post's style model
            Context context = getContext();
            Style style = newsItemEntity1.style;
            BaseNewsItemView baseNewsItemView = null;
            // A post with no style, or one that NewsItemHelper.isDisplayableType rejects, gets no
            // view and is skipped below.
            if (style != null && NewsItemHelper.isDisplayableType(newsItemEntity1)) {
                // Models map as follows. 1 gives a single picture; 1+ gives a big picture; 1-
                // gives a big picture, except topic posts, which use the two-line special view. 3
                // gives three pictures, 0 gives a big picture with its thumbnail hidden, and any
                // other value gives a single picture.
                if ("1".equals(style.model)) {
                    baseNewsItemView = new SinglePicItemView(context);
                } else if ("1+".equals(style.model)) {
                    baseNewsItemView = new BigPicItemView(context);
                } else if ("3".equals(style.model)) {
                    baseNewsItemView = new ThreePicItemView(context);
                } else if ("0".equals(style.model)) {
                    // big picture layout without the thumbnail
                    baseNewsItemView = new BigPicItemView(context);
                    baseNewsItemView.findViewById(R.id.rlThumb).setVisibility(GONE);
                } else if ("1-".equals(style.model)) {
                    if ("topic".equals(newsItemEntity1.contentType)) {
                        baseNewsItemView = new TwoLineSpecialItemView(context);
                    } else {
                        baseNewsItemView = new BigPicItemView(context);
                    }
                } else {
                    baseNewsItemView = new SinglePicItemView(context);
                }
            }
            // The flag is set on every post, including ones skipped just below, and it stays set
            // on that entity object.
            newsItemEntity1.hideFollowBtn = true;
            if (baseNewsItemView == null) {
                continue;
            }
            baseNewsItemView.bindData(newsItemEntity1);

            LinearLayout.LayoutParams divideParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            View dividerView = new View(getContext());
            // Builds a thin divider of qb_px_05 height with qb_px_10 margins above and below.
            dividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.quaternaryGapLine));
            divideParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_05);
            divideParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10);
            divideParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10);

            // Dividers are added only before posts whose list index is above 0, so the post at
            // index 0 never has one above it.
            if (i > 0) {
                binding.llContent.addView(dividerView, divideParams);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Each post view is inset by qb_px_10 at its start and end.
            layoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10));
            layoutParams.setMarginEnd(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_10));

            // Each post view gets its own click listener bound to that post.
            baseNewsItemView.setOnClickListener(new NewsModuleClickListener(this, newsItemEntity1));

            binding.llContent.addView(baseNewsItemView, layoutParams);

        }

    }

    private void moreClick(NewsItemEntity newsItemEntity){
        // The params are built before the switch whichever case runs, but only 5, 11 and 12 use
        // them, opening slipUrl as an h5 detail with the title hidden. slipType 1 posts a
        // MenuEntity built from slipUrl on the default EventBus, and every other type does
        // nothing.
        DetailParams detailParams = new DetailParams(null, newsItemEntity.slipUrl);
        switch (newsItemEntity.slipType) {
            //h5
            case 5:
            case 11:
            case 12:
                detailParams.contentType = "h5";
                detailParams.hideTitle = true;
                ActivityUtils.startDetailActivity(getContext(), new Intent(), detailParams);
                break;
            //menu
            case 1:
                MenuEntity menuEntity = new MenuEntity(newsItemEntity.slipUrl, null);
                EventBus.getDefault().post(menuEntity);
                break;
            default:
                break;
        }
    }
}
