package com.drabetro.client.ui.shotvideo;

import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.data.viewmodel.VideoViewModel;
import com.drabetro.client.databinding.ActivityShortVideoBinding;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.gyf.immersionbar.OSUtils;
import com.lorsatec.www.R;

import app.shortvideo.listeners.ActivityCloseListener;
import d.m.a.b_2;
import d.m.a.g_2;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
    public VideoViewModel viewModel;
    public VideoParams videoParams;

    @Override
    public void initView() {
        // With no intent, viewModel and videoParams stay null. A missing positionToComment extra
        // reads as false.
        if (getIntent() != null) {
            videoParams = (VideoParams) getIntent().getSerializableExtra("videoParams");
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(VideoViewModel.class);
            viewModel.params = videoParams;
            viewModel.positionToComment = getIntent().getBooleanExtra("positionToComment", false);
        }
    }

    @Override
    public void applyStatusBarStyle() {
        g_2 immersionBar = g_2.n(this);
        immersionBar.l(false, 0.2f);
        immersionBar.l.f = true;
        immersionBar.l.b = ContextCompat.getColor(immersionBar.a_4, R.color.black);
        immersionBar.l.l = ContextCompat.getColor(immersionBar.a_4, R.color.black);
        if (OSUtils.isEMUI3_x()) {
            b_2 barParams = immersionBar.l;
            barParams.t = true;
            barParams.s = true;
        }
        immersionBar.l.r = false;
        immersionBar.e();
    }

    @Override
    public void initData() {
        // The back button also gets a top margin equal to the status bar height so it sits below
        // the bar.
        FontUtils.setDefaultTextIcon(activity, binding.tvBack, R.color.white, R.string.txt_icon_back);
        ((RelativeLayout.LayoutParams) binding.tvBack.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(activity);
        binding.tvBack.setOnClickListener(new ActivityCloseListener(this));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ShortVideoFragment fragment = new ShortVideoFragment();
        // The back button is wired before this check, so the user can still close the screen when
        // no params arrived and no fragment is shown.
        if (videoParams == null) {
            return;
        }
        // commitNowAllowingStateLoss runs the replace at once and does not throw if state was
        // already saved.
        fragmentTransaction.replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }
}
