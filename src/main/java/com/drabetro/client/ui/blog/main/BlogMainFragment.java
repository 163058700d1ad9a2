/*
 * Builds a three-tab blog home screen whose pager and indicator sit below the status bar.
 * initPresenter must run before loadData, because loadData reads menuEntities and mainViewModel,
 * which only initPresenter assigns. initPresenter also registers the fragment on the EventBus.
 * After that, three handlers react to events: a ValueEvent jumps to tab 1, a FlagEvent hides or
 * shows the indicator, and a BlogReleaseEntity feeds the release progress view.
 * useDefaultStatusBar, set by loadData and onPageShown, decides the status bar font colour that
 * showIndicatorAnimation applies.
 */
package com.drabetro.client.ui.blog.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.data.viewmodel.MainViewModel;
import com.drabetro.client.data.viewmodel.VideoViewModel;
import com.drabetro.client.databinding.FragmentBlogMainBinding;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.blog.home.BlogMainPageSelectListener;
import app.event.FlagEvent;
import app.event.StateEvent;
import app.event.ValueEvent;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 博客主界面
 */
public class BlogMainFragment extends BaseFragment<FragmentBlogMainBinding> {
    public BlogMainAdapter pagerAdapter;
    public MainViewModel mainViewModel;
    /**
     * Position in menuEntities to open on, 1 being the recommendation tab; overwritten from the
     * "index" argument when an arguments bundle exists.
     */
    public int defaultIndex = 1;
    /**
     * Stays 0 when there is no arguments bundle while defaultIndex stays 1, so the ValueEvent
     * handler and onPageShown then treat the screen as not having started on tab 1.
     */
    public int initialIndex;
    /**
     * Assigned only in onPageHidden, so onPageShown forwards nothing until the screen has been
     * hidden at least once.
     */
    public BaseFragment currentFragment;
    public BaseFragment previousFragment;
    public List<MenuEntity> menuEntities;

    @Override
    public void loadData() {
        // The top margin equal to the status bar height keeps the full-screen indicator from
        // drawing under the status bar.
        FrameLayout.LayoutParams statusBarLayout = (FrameLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        statusBarLayout.topMargin = StatusBarHelper.getStatusBarHeight(hostActivity);
        binding.magicIndicator.setLayoutParams(statusBarLayout);
        pagerAdapter = new BlogMainAdapter(getChildFragmentManager(), menuEntities);
        binding.magicIndicator.init(hostActivity, menuEntities, binding.viewPager);
        binding.viewPager.setAdapter(pagerAdapter);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.magicIndicator.setListener(new BlogMainPageSelectListener(this));

        // Only 0 selects the first tab with dark status bar text; every other value, 2 included,
        // selects tab 1 with light text.
        if (defaultIndex == 0) {
            binding.magicIndicator.setCurrentItem(0);
            binding.magicIndicator.setStyle(false);
            useDefaultStatusBar = true;
        } else {
            useDefaultStatusBar = false;
            //切换tab以后，开始加载推荐内容
            mainViewModel.loaded = true;
            EventBus.getDefault().post(new StateEvent(true));
            binding.magicIndicator.setCurrentItem(1);
            binding.magicIndicator.setStyle(true);
        }
        // Posting defers the status bar update until the indicator has been laid out, and it runs
        // with the useDefaultStatusBar value chosen just above.
        binding.magicIndicator.post(this::showIndicatorAnimation);
        //发文进度条
        FrameLayout.LayoutParams progressLayout = (FrameLayout.LayoutParams) binding.blogReleaseProgressView.getLayoutParams();
        int height = StatusBarHelper.getStatusBarHeight(hostActivity);
        progressLayout.topMargin = height + getResources().getDimensionPixelSize(R.dimen.qb_px_50);
        progressLayout.rightMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_10);
    }

    /**
     * 状态栏和Indicator切换一致
     */
    public final void showIndicatorAnimation() {
        ImmersionBar immersionBar = ImmersionBar.with(hostActivity);
        // Dark font follows useDefaultStatusBar; 0.2 is passed as the library's alpha argument.
        immersionBar.statusBarDarkFont(useDefaultStatusBar, (float) 0.2);
        BarParams barParams = immersionBar.getBarParams();
        // These params must be set before init(), which is the call that applies them.
        barParams.fullScreen = true;
        barParams.navigationBarEnable = false;
        immersionBar.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus.getDefault().register(this) call in initPresenter.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueEvent event) {
        // An event is ignored when the screen was opened on tab 1; otherwise it switches to tab 1,
        // and the event's content is never read.
        if (initialIndex == 1) {
            return;
        }
        binding.magicIndicator.setCurrentItem(1);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        showIndicatorAnimation();
        EventBus.getDefault().register(this);
        String firstTitle = getString(R.string.recommendation);
        // Scoped to the host activity, so the view model is shared with other fragments there; its
        // non-empty message replaces the recommendation tab title.
        mainViewModel = new ViewModelProvider(hostActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(hostActivity.getApplication())).get(MainViewModel.class);
        if (mainViewModel != null && !TextUtils.isEmpty(mainViewModel.message)) {
            firstTitle = mainViewModel.message;
        }
        // The list order fixes tab positions: 0 attention, 1 recommendation, 2 task, matching the
        // indexes used by defaultIndex and initialIndex.
        menuEntities = new ArrayList<>();
        menuEntities.add(new MenuEntity("0", getString(R.string.attention)));
        menuEntities.add(new MenuEntity("1", firstTitle));
        menuEntities.add(new MenuEntity("2", getString(R.string.task)));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both fields take the same argument, and a missing key falls back to 1.
            initialIndex = defaultIndex = bundle.getInt("index", 1);
        }
        //初始化短视频分类Tab
        VideoViewModel videoViewModel = new ViewModelProvider(hostActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(hostActivity.getApplication())).get(VideoViewModel.class);
        // Replaces the params of the activity-scoped VideoViewModel, so other users of that view
        // model read this recommend-blog request.
        VideoParams params = new VideoParams();
        params.type = 7;
        params.lastId = "";
        params.dataType = DataType.RECOMMEND_BLOG;
        videoViewModel.params = params;
    }

    @Override
    public void onPageHidden() {
        // Any exception, such as pagerAdapter still being null before loadData, is swallowed, and
        // currentFragment keeps its previous value.
        try {
            currentFragment = pagerAdapter.getFragment(initialIndex);
        } catch (Exception e) {
        }
        if (currentFragment != null) {
            currentFragment.onPageHidden();
        }
    }

    /**
     * 根据事件隐藏或显示指示器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagEvent event) {
        if (event == null) {
            return;
        }
        if (event.enabled) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the pager layout does not
            // shift.
            binding.magicIndicator.setVisibility(View.INVISIBLE);
        } else {
            binding.magicIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发布作品进度条
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogReleaseEntity event) {
        if (event == null) {
            return;
        }
        // Events flagged isUpdate are dropped here, so only new releases reach the progress view.
        if (binding.blogReleaseProgressView != null && !event.isUpdate) {
            binding.blogReleaseProgressView.updateProgressView(event);
        }
    }
    @Override
    public void onPageShown() {
        if(currentFragment != null) {
            currentFragment.onPageShown();
            // The status bar flag changes only when a child fragment is known: tab 1 gets light
            // text (false), any other tab dark text.
            if(initialIndex == 1) {
                useDefaultStatusBar = false;
            }else{
                useDefaultStatusBar = true;
            }
        }
    }
}
