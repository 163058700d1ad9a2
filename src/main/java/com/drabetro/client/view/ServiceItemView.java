/*
 * Builds a horizontal row of service shortcut tiles from a news item's navigation list and routes
 * each tile tap to a screen chosen by the tile's app type. bindData inflates one tile per entry,
 * sizes it to a fifth of the screen width, loads its title and icon, and attaches a click handler
 * that passes the entry to itemClick. itemClick fills a DetailParams with the entry's link and
 * title and hands off to ActivityUtils, a mini program helper, or a toast, depending on the
 * entry's type.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.databinding.ServiceItemViewBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.Helper.MiniProgramHelper;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ServiceItemView extends LinearLayout {

    public ServiceItemView(Context context) {
        super(context);
    }

    public ServiceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intiView();
    }

    private void intiView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Dispatches on appType in the order written, and the first matching branch wins. An entry
     * whose appType is "buildin_app", or whose buildInAppId is "mp_main_page" with any other
     * unmatched type, opens an app module. Any type that no branch matches shows a "not supported
     * yet" toast instead of navigating.
     */
    private void itemClick(ServiceInfoEntity item) {
        DetailParams params = new DetailParams();
        params.url = item.h5Url;
        params.title = item.title;
        if ("categorylist".equals(item.appType)) {
            ActivityUtils.openServiceCategoryList(getContext(), item);
            return;
        } else if ("h5".equals(item.appType)) {
            // The content type tells the link screen to treat the URL as a plain web page; the
            // "sptopic" branch below sends "topic" instead.
            params.contentType = "h5";
            Intent intent = new Intent();
            ActivityUtils.openLinkActivity(getContext(), intent, params);
            return;
        } else if ("sptopic".equals(item.appType)) {
            Intent intent = new Intent();
            params.contentType = "topic";
            ActivityUtils.openLinkActivity(getContext(), intent, params);
            return;
        } else if ("buildin_app".equals(item.appType) || "mp_main_page".equals(item.buildInAppId)) {
            ActivityUtils.openAppModule(getContext(), item);
            return;
        } else if ("categorylist".equals(item.appType)) {
            Intent intent = new Intent();
            intent.putExtra("postId", item.postId);
            intent.putExtra("title", item.title);
            ActivityUtils.startCommonActivity(getContext(), intent, 6);
        } else if ("miniapp".equals(item.appType)) {
            MiniProgramHelper.openMiniProgram(getContext(), item.miniAppOriginId, item.miniAppUrl);
        } else {

            String msg = "暂时不支持，等待后续开通";
            CustomToastUtils.show(getContext(), msg);
        }

    }

    public void bindData(NewsItemEntity entity) {

        // Returns before removeAllViews, so a null entity or list leaves the tiles from the
        // previous bind on screen.
        if (entity == null || entity.navList == null) {
            return;
        }
        // Clearing first keeps repeated binds on a recycled view from stacking duplicate tiles.
        removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.qb_px_16);
        // Five tiles share the screen width minus one padding, with integer division: a 1080 px
        // screen and 16 px padding give (1080 - 16) / 5 = 212 px per tile.
        int width = (DeviceUtils.getScreenWidth(getContext()) - padding) / 5;
        // A single LayoutParams object is reused for every tile added in the loop below, so all
        // tiles get the same fixed width.
        LayoutParams params = new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width;
        for (int i = 0; i < entity.navList.size(); i++) {
            ServiceInfoEntity item = entity.navList.get(i);
            ServiceItemViewBinding binding = ServiceItemViewBinding.inflate(LayoutInflater.from(getContext()));
            View view = binding.getRoot();
            binding.tvName.setText(item.title);
            ((RequestBuilder) Glide.with(getContext()).load(item.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivThumb);
            // The lambda captures this iteration's item, so each tile opens its own entry.
            view.setOnClickListener(v -> {
                itemClick(item);
            });
            addView(view, params);
        }
    }

}
