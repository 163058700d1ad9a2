/*
 * Shows a large billboard ad: a title, a 16:9 image sized to the available width, the advertiser
 * name and a close icon. The rounded background is set once in initView, which the base
 * constructor calls. bindPoster adapts the side margins and the divider to whether the ad sits in
 * a detail page. It also wires the close icon to the caller's listener and a whole-view click to
 * open the ad.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.BigBillboardViewBinding;
import app.ads.PosterCloseListener;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;
import app.ads.view.BigBillboardCloseListener;
import app.ads.view.BigBillboardOpenListener;

public class BigBillboardView extends BasePosterView {
    public BigBillboardViewBinding binding;

    public BigBillboardView(@NonNull Context context) {
        // Chains through the base constructors, so initView still runs.
        super(context);
    }

    public BigBillboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        binding = BigBillboardViewBinding.inflate(LayoutInflater.from(context));
        ViewUtils.setBackground(getContext(), binding.rlAd, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        addView(binding.getRoot());
    }

    @Override
    public void bindPoster(Poster ad, PosterCloseListener clickListener) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlAd.getLayoutParams();
        int margin = 0;
        // Here a detail-page ad has no side margins and shows the divider, while a feed ad gets 8
        // dp on each side and hides it.
        if (ad.isDetailAd) {
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            binding.line.setVisibility(View.VISIBLE);
        } else {
            margin = DeviceUtils.dip2px(getContext(), 8);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            binding.line.setVisibility(View.GONE);
        }
        binding.tvAdTitle.setText(ad.frontTitle);

        FrameLayout.LayoutParams pic = (FrameLayout.LayoutParams) binding.ivAdImg.getLayoutParams();
        // Screen width minus a fixed inset and both margins. For example, 1080 - 24 - 2 * 16 =
        // 1024 px wide, giving 1024 * 9 / 16 = 576 px high.
        pic.width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_24) - margin * 2);
        pic.height = pic.width * 9 / 16;
        Glide.with(getContext()).load(ad.thumb).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)).into(binding.ivAdImg);

        binding.tvAdvertiser.setText(ad.advertiser);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvClose, R.color.quaternaryText, R.string.txt_icon_delete);
        binding.tvClose.setOnClickListener(new BigBillboardCloseListener(this, clickListener));
        setOnClickListener(new BigBillboardOpenListener(this, ad));
    }

}
