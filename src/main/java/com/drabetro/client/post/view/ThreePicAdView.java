/*
 * Shows an ad with a row of up to three pictures, plus a title, the advertiser name and a close
 * icon. initView inflates the layout and collects the three image views in display order.
 * bindPoster sets side margins and the divider for detail or feed placement. It then fills each
 * slot from the poster's thumbs, sizing pictures to a third of the remaining width. The close icon
 * goes to the caller's listener, and a whole-view click opens the ad.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.ThreePicAdViewBinding;
import app.ads.PosterCloseListener;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;

import java.util.ArrayList;
import java.util.List;
import app.ads.view.ThreePicCloseListener;
import app.ads.view.ThreePicOpenListener;

public class ThreePicAdView extends BasePosterView {
    public ThreePicAdViewBinding binding;

    public ThreePicAdView(@NonNull Context context) {
        this(context, null);
    }

    public ThreePicAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Filled in initView with the left, middle and right images, in that order; thumb i goes to
     * slot i.
     */
    public List<ImageView> imageViews;

    @Override
    public void initView(Context context) {
        binding = ThreePicAdViewBinding.inflate(LayoutInflater.from(context));
        ViewUtils.setBackground(getContext(), binding.llAd, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        addView(binding.getRoot());

        imageViews = new ArrayList<>();
        imageViews.add(binding.ivAdImgLeft);
        imageViews.add(binding.ivAdImgMiddle);
        imageViews.add(binding.ivAdImgRight);
    }

    @Override
    public void bindPoster(Poster ad, PosterCloseListener clickListener) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.llAd.getLayoutParams();
        int margin = 0;
        if (ad.isDetailAd) {
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            binding.line.setVisibility(View.VISIBLE);
        } else {
            margin = DeviceUtils.dip2px(getContext(), 8);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            // After the side margins are set, margin becomes the total horizontal inset used in
            // the width below.
            margin = margin * 2;
            binding.line.setVisibility(View.GONE);
        }

        List<PayLoad> thumbs = ad.thumbs;
        // A null or empty list leaves every slot as it was, and so does a list shorter than three
        // for the slots past its end. Because only three views exist, a list longer than three
        // throws IndexOutOfBoundsException at get(i).
        if (thumbs != null && thumbs.size() > 0) {
            for (int i = 0; i < ad.thumbs.size(); i++) {
                ImageView imageView = imageViews.get(i);
                PayLoad thumb = ad.thumbs.get(i);
                // A null thumb or an empty url hides its slot with INVISIBLE, so the slot keeps
                // its space and the other pictures do not shift.
                if (thumb != null && !TextUtils.isEmpty(thumb.url)) {
                    imageView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams pic = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // For example, a 1080 px feed ad with a 30 px inset and a 32 px margin gives
                    // (1080 - 30 - 32) / 3 = 339 px wide and 339 * 86 / 115 = 253 px high. A
                    // detail ad, with margin 0, gives 350 by 261.
                    pic.width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30) - margin) / 3;
                    pic.height = pic.width * 86 / 115;
                    imageView.setLayoutParams(pic);
                    Glide.with(getContext()).load(thumb.url).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_4_3)).into(imageView);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
        binding.tvAdTitle.setText(ad.frontTitle);

        binding.tvAdvertiser.setText(ad.advertiser);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvClose, R.color.quaternaryText, R.string.txt_icon_delete);
        binding.tvClose.setOnClickListener(new ThreePicCloseListener(this, clickListener));
        setOnClickListener(new ThreePicOpenListener(this, ad));
    }

}
