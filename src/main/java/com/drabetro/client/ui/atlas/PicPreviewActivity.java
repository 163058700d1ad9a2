package com.drabetro.client.ui.atlas;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityPicPreviewBinding;
import com.lorsatec.www.R;

import d.c.a.b_2;
import d.c.a.l.n.k_2;

/**
 * 查看大图
 */
public class PicPreviewActivity extends BaseActivity<ActivityPicPreviewBinding> {
  public String picPath;

  @Override
  public void initView() {
    // picPath is null when the extra "picPath" is absent.
    if (getIntent() != null) {
      picPath = getIntent().getStringExtra("picPath");
    }
  }

  @Override
  public void initData() {
    // Relies on initView having already read picPath.
    binding.titleView.setThemeColor(R.color.white);
    //加载大图
    b_2.h(this).g(picPath)
        .f(k_2.d).E(binding.photoView);
  }
}
