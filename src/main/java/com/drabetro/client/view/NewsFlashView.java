/*
 * Shows a news-flash strip: an icon, a rolling list of posts handed to autoRollView, and a
 * see-more button whose tap is routed by the item's slipType in openMore.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.NewsFlashViewBinding;
import com.drabetro.client.utils.ActivityUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class NewsFlashView extends FrameLayout {

    private NewsFlashViewBinding binding;

    public NewsFlashView(@NonNull Context context) {
        this(context, null);
    }

    public NewsFlashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the XML root's layout params are not applied; addView
        // gives it this FrameLayout's defaults instead.
        binding = NewsFlashViewBinding.inflate(LayoutInflater.from(context));
        View layout = binding.getRoot();
        addView(layout);
    }


    public void bindData(NewsItemEntity newsItem) {

        // Without posts the method returns before touching any child, so content from an earlier
        // bind stays on screen.
        if (newsItem.extra == null || newsItem.extra.posts == null) {
            return;
        }
        // A missing component means an empty string is loaded into the icon view.
        String iconUrl = newsItem.component != null ? newsItem.component.icon : "";
        Glide.with(getContext()).load(iconUrl).into(binding.ivNewsFlash);

        binding.autoRollView.bindData(newsItem.extra.posts);

        // INVISIBLE rather than GONE keeps the button's space in the layout. slipType 0 also falls
        // into openMore's default case, which does nothing.
        if (newsItem.slipType == 0) {
            binding.ivSeeMore.setVisibility(INVISIBLE);
        } else {
            binding.ivSeeMore.setVisibility(VISIBLE);
        }
        // The lambda captures this item, so each bind replaces the target of the previous one.
        binding.ivSeeMore.setOnClickListener(v -> {
            openMore(newsItem);
        });
    }

    /**
     * slipType 5, 11 and 12 open slipUrl as an h5 detail with its title hidden. Type 1 passes a
     * MenuEntity built from slipUrl to EventBus.getDefault().post. Every other type does nothing.
     */
    private void openMore(NewsItemEntity newsItemEntity) {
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
