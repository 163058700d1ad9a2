/*
 * Pager adapter for four fixed intro slides. It builds one ImageView per image when constructed,
 * loads each with Glide, and then adds or removes those same views as the pager moves between
 * positions.
 */
package com.drabetro.client.ui.start;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StartSlideAdapter extends PagerAdapter {

    /**
     * The order of this array is the page order; its length sets the page count through
     * slideViews.
     */
    public int slideImages[] = new int[]{
            R.mipmap.slide_one,R.mipmap.slide_two,R.mipmap.slide_three,R.mipmap.slide_four
    };

    public List<ImageView> slideViews = new ArrayList<>();


    /**
     * Every view is created and starts loading here, so all four images are requested before any
     * page is shown.
     */
    public StartSlideAdapter(Context mContext) {

        for (int i=0;i<slideImages.length;i++){

            ImageView imageView = new ImageView(mContext);
            // FIT_XY stretches each slide to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(slideImages[i]).into(imageView);
            this.slideViews.add(imageView);
        }
    }

    @Override
    public int getCount() {
        return slideViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself, so identity is the right match.
        return view==o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached from the container; it stays in slideViews so the same
        // instance is re-added when the page comes back.
        container.removeView(slideViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = slideViews.get(position);
        container.addView(view);
        return view;
    }
}
