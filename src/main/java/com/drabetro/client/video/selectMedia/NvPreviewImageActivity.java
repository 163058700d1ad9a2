/*
 * Shows one image full screen, loaded with Glide from the "image_path" intent extra, and closes
 * the screen when the image is tapped. The view and context fields are set in initView and
 * getLayoutId and used by initPresenter and initData, so those two must run first. Nothing is
 * loaded when the extra is missing or empty.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.AppManager;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片预览Activity
 */
public class NvPreviewImageActivity extends BaseActivity {
    public ImageView previewImage;
    public String imagePath;
    /**
     * Set in getLayoutId and used as the Glide context in initData.
     */
    public Context context;

    @Override
    public void initPresenter() {
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through AppManager instead of a direct finish call.
                AppManager.getInstance().finishActivity();
            }
        });
    }

    @Override
    public int getLayoutId() {
        context = this;
        return R.layout.nv_activity_preview_image;
    }

    @Override
    public void initView() {
        previewImage = findViewById(R.id.preview_image);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("image_path");
        }
        if (imagePath != null && !imagePath.isEmpty()) {
            // Scales the bitmap to fit inside the view while keeping its aspect ratio, with the
            // memory cache left enabled.
            BaseRequestOptions options = new RequestOptions();
            options.fitCenter();
            options.skipMemoryCache(false);
            Glide.with(context).asBitmap().load(imagePath)
                    .apply(options).into(previewImage);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
