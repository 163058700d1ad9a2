/*
 * Shows an ad whose pictures are laid out as a grid in a RecyclerView, with a title, the
 * advertiser name and a close icon. initView inflates the layout and sets its rounded background.
 * Each call to bindPoster creates a new GridAdAdapter and fills it with the poster's thumbs. Taps
 * on a picture go to GridPicItemClickListener, and taps elsewhere on the view go to
 * GridPicOpenListener. The close icon reports to the caller's listener.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.databinding.GridPicAdViewBinding;
import com.drabetro.client.post.GridAdAdapter;
import app.ads.PosterCloseListener;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;
import app.ads.view.GridPicCloseListener;
import app.ads.view.GridPicItemClickListener;
import app.ads.view.GridPicOpenListener;

public class GridPicAdView extends BasePosterView {
    public GridPicAdViewBinding binding;

    public GridPicAdView(@NonNull Context context) {
        this(context, null);
    }

    public GridPicAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        binding = GridPicAdViewBinding.inflate(LayoutInflater.from(context));
        ViewUtils.setBackground(getContext(), binding.llAd, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10);
        addView(binding.getRoot());
    }

    @Override
    public void bindPoster(Poster ad, PosterCloseListener clickListener) {
        // A fresh adapter on each bind, so items left from an earlier poster are not kept.
        BaseQuickAdapter<PayLoad, BaseViewHolder> recommendAdapter = new GridAdAdapter(R.layout.grid_ad_item_layout);
        binding.rvPic.setAdapter(recommendAdapter);
        recommendAdapter.setList(ad.thumbs);
        // The item listener gets this view and the poster, so a tap on any picture can act on the
        // whole ad.
        recommendAdapter.setOnItemClickListener(new GridPicItemClickListener(this, ad));
        binding.tvAdTitle.setText(ad.frontTitle);
        binding.tvAdvertiser.setText(ad.advertiser);

        FontUtils.setDefaultTextIcon(getContext(), binding.tvClose, R.color.quaternaryText, R.string.txt_icon_delete);
        binding.tvClose.setOnClickListener(new GridPicCloseListener(this, clickListener));
        setOnClickListener(new GridPicOpenListener(this, ad));
    }

}
