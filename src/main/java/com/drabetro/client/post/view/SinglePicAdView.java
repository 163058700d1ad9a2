/*
 * Shows an ad with one picture beside or above a title, plus the advertiser name and a close icon.
 * bindPoster loads the picture and sets the texts. It then measures how many lines the title wraps
 * into, and moves the bottom bar beside or below the image to match. Finally it wires the close
 * icon to the caller's listener and a whole-view click to open the ad.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.SinglePicAdViewBinding;
import app.ads.PosterCloseListener;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;
import app.ads.view.SinglePicCloseListener;
import app.ads.view.SinglePicOpenListener;

public class SinglePicAdView extends BasePosterView {
    public SinglePicAdViewBinding binding;

    public SinglePicAdView(@NonNull Context context) {
        this(context, null);
    }

    public SinglePicAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        binding = SinglePicAdViewBinding.inflate(LayoutInflater.from(context));
        ViewUtils.setBackground(getContext(), binding.rlAd, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        addView(binding.getRoot());
    }

    @Override
    public void bindPoster(Poster ad, PosterCloseListener clickListener) {
        Glide.with(getContext()).load(ad.thumb).placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_16_9)).into(binding.ivAdImg);
        binding.tvAdTitle.setText(ad.frontTitle);
        binding.tvAdvertiser.setText(ad.advertiser);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvClose, R.color.quaternaryText, R.string.txt_icon_delete);

        // Titles longer than two lines push the bottom bar below the image
        TextView textView = binding.tvAdTitle;
        // Read after setText above, so the measured text is the new title.
        String content = textView.getText().toString();
        TextPaint paint = textView.getPaint();
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        // Lays the title out at the screen width minus a fixed inset to count its lines without
        // waiting for a layout pass; the variable width holds that line count.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, screenWidth - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_162)).build();
        int width = staticLayout.getLineCount();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rlBottom.getLayoutParams();
        lp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        // Three or more lines place the bar below the image. Passing 0 to addRule clears the side
        // and bottom alignment. One or two lines clear BELOW and put the bar left of the image,
        // aligned with its bottom; an empty title lays out as one line and takes this branch.
        if (width > 2) {
            lp.addRule(RelativeLayout.BELOW, R.id.ivAdImg);
            lp.addRule(RelativeLayout.START_OF, 0);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        } else {
            lp.addRule(RelativeLayout.BELOW, 0);
            lp.addRule(RelativeLayout.START_OF, R.id.ivAdImg);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ivAdImg);
        }

        binding.tvClose.setOnClickListener(new SinglePicCloseListener(this, clickListener));
        setOnClickListener(new SinglePicOpenListener(this, ad));
    }

}
