/*
 * Hosts the profile page: it colors the title bar and places a new MineFragment into the flContent
 * container when the data is set up.
 */
package com.drabetro.client.ui.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityMineBinding;
import com.lorsatec.www.R;

/**
 * 我的界面
 */
public class MineActivity extends BaseActivity<ActivityMineBinding> {


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        binding.titleView.setThemeColor(R.color.primaryText);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment mainFragment = new MineFragment();
        ft.replace(R.id.flContent, mainFragment);
        // The commit runs at once, so the fragment is attached when initData returns, and it does
        // not throw if the activity state was already saved.
        ft.commitNowAllowingStateLoss();
    }

}
