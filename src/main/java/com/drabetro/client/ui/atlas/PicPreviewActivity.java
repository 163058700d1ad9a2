/*
 * Shows a single zoomable image whose path arrives as the "picPath" extra. Glide caches the
 * decoded resource rather than the original data.
 */
package com.drabetro.client.ui.atlas;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityPicPreviewBinding;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 查看大图
 */
public class PicPreviewActivity extends BaseActivity<ActivityPicPreviewBinding> {
  public String picPath;

  @Override
  public void initView() {
    if (getIntent() != null) {
      picPath = getIntent().getStringExtra("picPath");
    }
  }

  @Override
  public void initData() {
    binding.titleView.setThemeColor(R.color.white);
    //加载大图
    Glide.with(this).load(picPath)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.photoView);
  }
}
