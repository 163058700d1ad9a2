/*
 * Shows a banner ad. initView, run from the base constructor, inflates the layout. bindPoster then
 * lays it out for the poster: margins, padding and a divider depend on whether it sits in a detail
 * page. The image fills the remaining width at a 9:2 ratio, and the advertiser name is set. The
 * close icon reports to the caller's PosterCloseListener, and a tap anywhere else opens the ad.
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
import com.drabetro.client.databinding.BannerAdViewBinding;
import app.ads.PosterCloseListener;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;
import app.ads.view.BannerAdCloseListener;
import app.ads.view.BannerAdOpenListener;

public class BannerAdView extends BasePosterView {
    /**
     * Set in initView during the base constructor; it has no initializer, so that value survives
     * the subclass constructor.
     */
    public BannerAdViewBinding binding;

    public BannerAdView(@NonNull Context context) {
        this(context, null);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        // Inflated without a parent, so the layout root gets default FrameLayout params from
        // addView.
        binding = BannerAdViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }


    @Override
    public void bindPoster(Poster ad, PosterCloseListener clickListener) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.rlAd.getLayoutParams();
        int margin = 0;
        // A detail-page ad is inset 4 dp on the left, right and top, has no bottom padding and
        // shows the divider line. A feed ad has no margins, 10 dp bottom padding and no line.
        // margin keeps the side inset for the width below.
        if (ad.isDetailAd) {
            margin = DeviceUtils.dip2px(getContext(), 4);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            lp.topMargin = margin;
            lp.bottomMargin = 0;
            binding.rlAd.setPadding(DeviceUtils.dip2px(getContext(), 8), DeviceUtils.dip2px(getContext(), 10), DeviceUtils.dip2px(getContext(), 8), 0);
            binding.line.setVisibility(View.VISIBLE);
        } else {
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            binding.rlAd.setPadding(DeviceUtils.dip2px(getContext(), 8), DeviceUtils.dip2px(getContext(), 10), DeviceUtils.dip2px(getContext(), 8), DeviceUtils.dip2px(getContext(), 10));
            binding.line.setVisibility(View.GONE);
        }

        ViewUtils.setBackground(getContext(), binding.llAdLabel, 1, R.color.white, R.color.transparent, 2);
        RelativeLayout.LayoutParams pic = (RelativeLayout.LayoutParams) binding.ivAdImg.getLayoutParams();
        // Full screen width minus a fixed inset and both side margins. For example, 1080 - 16 - 2
        // * 12 = 1040 px wide, so the height is 1040 * 2 / 9 = 231 px.
        pic.width = (DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16) - margin * 2);
        pic.height = pic.width * 2 / 9;
        Glide.with(getContext()).load(ad.thumb).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)).into(binding.ivAdImg);

        binding.tvAdvertiser.setText(ad.advertiser);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvClose, R.color.quaternaryText, R.string.txt_icon_delete);
        // The close listener gets this view and the caller's listener; the whole view's click
        // opens the poster.
        binding.tvClose.setOnClickListener(new BannerAdCloseListener(this, clickListener));
        setOnClickListener(new BannerAdOpenListener(this, ad));
    }

}
