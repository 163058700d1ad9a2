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

import d.c.a.b_2;
import d.c.a.g_2;
import d.c.a.l.n.k_2;
import d.c.a.p.m.c_2;
import d.c.a.r.d_2;
import app.ui.listener.FloatAdClickListener;
import app.ui.listener.FloatHideClickListener;

/**
 * Floating ad view that is made visible only after its image is ready.
 */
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
        binding = FloatViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        binding.ivAdClose.setOnClickListener(new FloatHideClickListener(this));
    }

    public void bindData(StartAdEntity entity) {
        // With a null entity or an empty showUrl nothing loads, no click listener is set and the
        // visibility is left unchanged.
        if (entity == null || TextUtils.isEmpty(entity.showUrl)) {
            return;
        }

        g_2 glideRequests = (g_2) b_2.g(getContext())
                .g(entity.showUrl)
                .f(k_2.d);
        glideRequests.D(new c_2<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable d.c.a.p.n.b_2<? super Drawable> transition) {
                // Shown only here, so a failed image load leaves the view as it was.
                setVisibility(VISIBLE);
                binding.ivAdImg.setImageDrawable(drawable);
                b_2.g(getContext()).g(entity.showUrl).E(binding.ivAdImg);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {

            }
        }, null, glideRequests, d_2.a);
        // The click listener is attached at once, without waiting for the image.
        binding.ivAdImg.setOnClickListener(new FloatAdClickListener(this, entity));

    }
}
