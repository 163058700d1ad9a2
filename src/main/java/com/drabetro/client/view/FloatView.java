/*
 * A LinearLayout that shows a floating ad image described by a StartAdEntity, with a close button.
 * The constructor inflates the layout and wires the close button. bindData starts a Glide load of
 * showUrl, and only when that load succeeds does the view make itself visible and show the image.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.databinding.FloatViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import app.ui.listener.FloatAdClickListener;
import app.ui.listener.FloatHideClickListener;

public class FloatView extends LinearLayout {

    private FloatViewBinding binding;

    public FloatView(@NonNull Context context) {
        this(context, null);
    }

    public FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The binding is inflated without a parent and then added as this layout's only child.
        binding = FloatViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        // Closing is delegated to FloatHideClickListener, which receives this view.
        binding.ivAdClose.setOnClickListener(new FloatHideClickListener(this));
    }

    public void bindData(StartAdEntity entity) {
        // A null entity or an empty showUrl returns early, leaving visibility, image and click
        // handling untouched.
        if (entity == null || TextUtils.isEmpty(entity.showUrl)) {
            return;
        }

        RequestBuilder glideRequests = (RequestBuilder) Glide.with(getContext())
                .load(entity.showUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        glideRequests.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                // Visibility is set only here, so a failed load never makes the view visible.
                setVisibility(VISIBLE);
                binding.ivAdImg.setImageDrawable(drawable);
                // After the drawable is set, a second request loads the same URL straight into the
                // ImageView.
                Glide.with(getContext()).load(entity.showUrl).into(binding.ivAdImg);
            }

            // Empty, so the drawable already shown stays on the ImageView when this target is
            // cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {

            }
        });
        // The click handler is attached immediately, before the image has arrived.
        binding.ivAdImg.setOnClickListener(new FloatAdClickListener(this, entity));

    }
}
