/*
 * Hosts the full-screen short-video player. initView reads the VideoParams and positionToComment
 * intent extras into an activity-scoped VideoViewModel. initData then places the back button below
 * the status bar and loads ShortVideoFragment into the container. initData adds the fragment only
 * when initView has set videoParams. applyStatusBarStyle uses ImmersionBar for black, full-screen
 * bars with light status text.
 */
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
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
    public VideoViewModel viewModel;
    public VideoParams videoParams;

    @Override
    public void initView() {
        if (getIntent() != null) {
            // getSerializableExtra gives null when the extra is absent, which later makes initData
            // skip the fragment.
            videoParams = (VideoParams) getIntent().getSerializableExtra("videoParams");
            // The ViewModel is scoped to this activity, so anything asking this owner for
            // VideoViewModel gets the same params and flag.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(VideoViewModel.class);
            viewModel.params = videoParams;
            viewModel.positionToComment = getIntent().getBooleanExtra("positionToComment", false);
        }
    }

    @Override
    public void applyStatusBarStyle() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.fullScreen(true);
        immersionBar.statusBarColor(R.color.black);
        immersionBar.navigationBarColor(R.color.black);
        if (OSUtils.isEMUI3_x()) {
            BarParams barParams = immersionBar.getBarParams();
            barParams.navigationBarWithEMUI3Enable = true;
            barParams.navigationBarWithKitkatEnable = true;
        }
        immersionBar.navigationBarEnable(false);
        // ImmersionBar applies the builder settings above only when init is called, so init must
        // stay last.
        immersionBar.init();
    }

    @Override
    public void initData() {
        FontUtils.setDefaultTextIcon(activity, binding.tvBack, R.color.white, R.string.txt_icon_back);
        ((RelativeLayout.LayoutParams) binding.tvBack.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(activity);
        binding.tvBack.setOnClickListener(new ActivityCloseListener(this));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ShortVideoFragment fragment = new ShortVideoFragment();
        // With no videoParams the fragment is created but never committed, so the container stays
        // empty while the back button still works.
        if (videoParams == null) {
            return;
        }
        // Runs the replace synchronously and does not throw if the activity state was already
        // saved.
        fragmentTransaction.replace(R.id.container, fragment).commitNowAllowingStateLoss();
    }
}
