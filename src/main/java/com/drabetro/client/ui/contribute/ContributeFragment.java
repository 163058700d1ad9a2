/*
 * Hosts a tabbed pager of contribution sub-pages built from the menu groups of a
 * BottomNavigationBarItem passed in the arguments. initPresenter registers with EventBus and reads
 * the arguments, initView hooks a touch listener into MainActivity and shows the contribute bar,
 * and loadData builds a fresh adapter and pager, binds them to the magic indicator and selects
 * page 0. currentPage tracks the visible tab. onPageSelect hides the old child, records a page
 * view, animates the tab background from tabColor and shows the new child. SwipeEvents move the
 * pager one page at a time, and onDestroy undoes both the EventBus registration and the listener.
 */
package com.drabetro.client.ui.contribute;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentContributeBinding;
import com.drabetro.client.flutter.LocalFlutterFragment;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.Helper.StatisticsHelper;
import com.drabetro.client.view.CustomViewPager;
import com.drabetro.client.view.TabMagicIndicator;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import app.event.SwipeEvent;
import app.contribute.ContributeHomeClickListener;
import app.contribute.ContributeHintTouchListener;
import app.contribute.ContributeMpClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ContributeFragment extends BaseFragment<FragmentContributeBinding>
    implements TabMagicIndicator.OnPageSelectListener {
    public List<MenuEntity> menus;
    public ReporterMainAdapter adapter;
    public CustomViewPager viewPager;
    public BottomNavigationBarItem navItem;
    public boolean isContribute;
    /**
     * Created with the fragment, so initView adds the same instance that onDestroy later removes
     * from MainActivity.
     */
    public MainActivity.TouchListener mainTabListener = new ContributeHintTouchListener(this);

    public int currentPage = 0;
    /**
     * The last background color applied to flTab, which is the starting color of the next
     * tab-change animation.
     */
    public int tabColor;
    public MenuEntity menuEntity;
    public boolean pendingLoad;
    public boolean pendingRefresh;

    @Override
    public void onPageHidden() {
        if (adapter == null) {
            return;
        }
        // Visibility goes only to the child at currentPage. Nothing is forwarded before loadData
        // has built the adapter.
        BaseFragment baseFragment = adapter.getFragment(currentPage);
        if (baseFragment != null) {
            baseFragment.onPageHidden();
        }
    }

    @Override
    public void onPageShown() {
        // A page-view statistic is recorded only for menus without child menus. The size check
        // keeps currentPage within the menu list.
        if (menus != null && menus.size() > currentPage) {
            if (!StatisticsHelper.hasChildMenu(menus.get(currentPage).type,
                menus.get(currentPage).appType)) {
                StatisticsHelper.getInstance(hostActivity)
                    .pvStatistics(0, menus.get(currentPage).id, null);
            }
        }
        if (adapter == null) {
            return;
        }

        BaseFragment baseFragment = adapter.getFragment(currentPage);
        if (baseFragment != null) {
            baseFragment.onPageShown();
        }
        // The avatar is read from AccountUtils again on every show, as it also is in onResume.
        loadAvatar();
    }

    public void loadAvatar() {
        // The default user icon serves both as the placeholder and as the image shown on load
        // failure.
        Glide.with(hostActivity).load(AccountUtils.getAvatar(hostActivity))
            .placeholder(ImageHelper.getDrawable(hostActivity, R.mipmap.default_user_icon))
            .error(ImageHelper.getDrawable(hostActivity, R.mipmap.default_user_icon))
            .into(binding.ivAvatar);
    }

    @Override
    public void loadData() {
        // Menus stay null when initPresenter returned early, and in that case no pager is built.
        if (menus == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.magicIndicator
            .getLayoutParams();

        // When menuEntity has isShowMain == 0, the indicator sits at the top edge. Otherwise, and
        // also when menuEntity is null, it is pushed down by the status bar height.
        if (menuEntity != null && menuEntity.isShowMain == 0) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(hostActivity);
        }

        layoutParams.height = UIUtil.getHeaderViewHeight(hostActivity);
        binding.magicIndicator.setLayoutParams(layoutParams);

        // The container is emptied before a new adapter and pager are created, so calling loadData
        // again replaces the pager instead of stacking a second one.
        binding.newsContainer.removeAllViews(); //clear up first then reborn
        adapter = new ReporterMainAdapter(hostActivity, getChildFragmentManager(),
            menus);
        viewPager = new CustomViewPager(hostActivity);
        // The pager is created in code, so it receives a generated id instead of one from the
        // layout.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        //set indicatorColor
        binding.magicIndicator.setIndicatorColor(
            ContextCompat.getColor(hostActivity, R.color.themeColor));
        binding.magicIndicator.showIndicator(true);
        binding.magicIndicator.init(hostActivity, menus, viewPager);
        viewPager.setAdapter(adapter);
        ViewPagerHelper
            .bind(binding.magicIndicator, viewPager);
        binding.magicIndicator.setStyle(false);
        // The indicator keeps the stored currentPage, but onPageSelect(0) below runs the selection
        // logic for the first tab: statistics, background color, showing the child and the scroll
        // lock.
        binding.magicIndicator.setCurrentItem(currentPage);
        binding.magicIndicator.setListener(
            ContributeFragment.this);
        binding.newsContainer.addView(viewPager);
        onPageSelect(0);
        binding.ivAvatar
            .setOnClickListener(new ContributeHomeClickListener(this));
        binding.txtContribute
            .setOnClickListener(new ContributeMpClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initPresenter, and removing the
        // listener pairs with initView.
        EventBus.getDefault().unregister(this);
        if (hostActivity instanceof MainActivity) {
            ((MainActivity) hostActivity).touchListeners.remove(mainTabListener);

        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwipeEvent event) {
        if (event == null) {
            return;
        }
        // Swipes act only while the pager is on screen. A left swipe moves to the next page and a
        // right swipe to the previous one. With 3 pages, a left swipe on page 2 does nothing, and
        // a right swipe on page 2 moves to page 1.
        if (viewPager != null && viewPager.isShown()) {
            if (event.directionLeft) {
                if (currentPage < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(currentPage + 1, true);
                }
            } else {
                if (currentPage > 0) {
                    viewPager.setCurrentItem(currentPage - 1, true);
                }
            }
        }
    }

    @Override
    public void onPageSelect(int position) {
        // The previous child is hidden while currentPage still points at it.
        adapter.getFragment(currentPage).onPageHidden();
        MenuEntity menuEntity = menus.get(position);
        if (!StatisticsHelper.hasChildMenu(menuEntity.type, menuEntity.appType)) {
            StatisticsHelper.getInstance(hostActivity)
                .pvStatistics(0, menuEntity.id, null);
        }
        int curentColor;
        // The app type maavd-rmh, the nav item with the name 推荐, and the mp_topic slug all use
        // sixLevelsBackground. Every other tab uses primaryBackground, and each animation starts
        // from the previous tabColor.
        if ("app".equals(menuEntity.type) && "maavd-rmh".equals(menuEntity.appType)) {
            curentColor = ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground);
            AnimationUtil.bgColorAnimation((binding.flTab), tabColor, curentColor);
        } else if ("nav".equals(menuEntity.type) && "推荐".equals(menuEntity.name)) {
            curentColor = ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground);
            AnimationUtil.bgColorAnimation((binding.flTab), tabColor, curentColor);
        } else if ("mp_topic".equals(menuEntity.slug)) {
            curentColor = ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground);
            AnimationUtil.bgColorAnimation((binding.flTab), tabColor, curentColor);
        } else {
            curentColor = ContextCompat.getColor(hostActivity, R.color.primaryBackground);
            AnimationUtil.bgColorAnimation((binding.flTab), tabColor, curentColor);
        }
        // Stored so the next selection animates from this color.
        tabColor = curentColor;
        BaseFragment currentFragment = adapter.fragments.get(position);
        currentFragment.onPageShown();
        // Paging by swipe is disabled while a LocalFlutterFragment is showing, which leaves
        // horizontal gestures to that page.
        viewPager.setCanScroll(!(currentFragment instanceof LocalFlutterFragment));
        // currentPage is updated last because the earlier lines need the old value.
        currentPage = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAvatar();
    }

    @Override
    public void initPresenter() {
        // Registration happens before the early return, so onDestroy always has a matching
        // registration to undo.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            navItem = (BottomNavigationBarItem) getArguments().getSerializable("navigationBarItem");
        }
        // Without groups, menus stays null and loadData builds nothing.
        if (navItem == null || navItem.groups == null || navItem.groups.size() == 0) {
            return;
        }
        if (getArguments() != null) {
            isContribute = getArguments().getBoolean("isContribute");
            menuEntity = (MenuEntity) getArguments().getSerializable("menuEntity");
        }
        menus = navItem.groups;
        // tabColor starts at sixLevelsBackground, so the first selection animates from that color.
        tabColor = ContextCompat.getColor(hostActivity, R.color.sixLevelsBackground);
    }

    @Override
    public void initView() {
        // The touch listener is added only when the host is MainActivity, the same condition
        // onDestroy checks before removing it.
        if (hostActivity instanceof MainActivity) {
            ((MainActivity) hostActivity).touchListeners.add(mainTabListener);
        }
        binding.rlContribute
            .setVisibility(isContribute ? View.VISIBLE : View.GONE);
        binding.ivAvatar
            .setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.transparent));
        binding.ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }

}
