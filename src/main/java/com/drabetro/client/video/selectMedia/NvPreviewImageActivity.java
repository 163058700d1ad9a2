package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.utils.AppManager;
import com.lorsatec.www.R;

import d.c.a.b_2;
import d.c.a.l.p.c.o_2;
import d.c.a.p.a;
import d.c.a.p.h_2;

/**
 * 图片预览Activity
 */
public class NvPreviewImageActivity extends BaseActivity {
    public ImageView previewImage;
    public String imagePath;
    public Context context;

    @Override
    public void initPresenter() {
        // previewImage comes from initView, so it must run before this. Tapping the image closes
        // the preview.
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishActivity();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // initData loads the image through this field, so it stays null until getLayoutId has been
        // called.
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
        // With no "image_path" extra, or an empty one, nothing is loaded and the view stays blank.
        if (imagePath != null && !imagePath.isEmpty()) {
            a options = new h_2();
            options.u(DownsampleStrategy.a, new o_2()).y = true;
            options.s(false);
            b_2.g(context).b().F(imagePath)
                    .a(options).E(previewImage);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
