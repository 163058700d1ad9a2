/*
 * Shows a media account's home page. initView reads the account id, the starting tab and the
 * isDatura flag from the Intent. initData styles the header and asks the presenter for the first
 * page of posts, and showMyHomePage then fills the header, follow button, tabs and pager from the
 * loaded entity. Follow taps call the presenter's api with a follow_type of 0 or 1, and
 * showFollowResult or an AttentionEvent from the EventBus updates the button and
 * homePage.isFollow. BlogReleaseEntity events update the release progress view and refresh the
 * fragment of every tab once a post is published.
 */
package com.drabetro.client.ui.garrivia.homepage;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.databinding.ActivityGarriviaHomePageBinding;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.ui.blog.main.PersonalHomePageAdapter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.Helper.DataHelper;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView2;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.Common;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import com.bumptech.glide.Glide;
import app.garrivia.homepage.ToolbarScrollListener;
import app.garrivia.homepage.FollowResultCallback;
import app.garrivia.homepage.CloseClickListener;
import app.garrivia.homepage.ShareClickListener;
import app.garrivia.homepage.HomePageView;
import app.garrivia.homepage.ToolbarTitleStateListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class GarriViaHomePageActivity extends BaseMvpActivity<IBasePresenter, ActivityGarriviaHomePageBinding>
        implements HomePageView {
    /**
     * Fallback tab index, used when the Intent has no "currentIndex" extra.
     */
    public static final int defaultIndex = 0;
    /**
     * Tab selected at the end of showMyHomePage, after the pager has its adapter.
     */
    public int currentIndex = 0;
    /**
     * Stays null until showMyHomePage gets a non-null entity that is not expired; follow and the
     * AttentionEvent handler return early while it is null.
     */
    public MyHomePageEntity homePage;
    public PersonalHomePageAdapter adapter;
    /**
     * Tab list shared with the indicator and the adapter. The first entry is always the "all" tab
     * with an empty uid, followed by one entry per column.
     */
    public List<MenuEntity> menuList;
    public String userId;
    /**
     * Set only in initView: the datura paths when isDatura is true, otherwise empty strings;
     * followPath is what follow sends to followUser.
     */
    public String followPath;
    public String posterPath;
    public boolean isDatura;

    @Override
    public IBasePresenter createPresenter() {
        return new GarriViaHomePresenter(activity);
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroy, so the EventBus stops delivering events to the
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        // With no Intent, or missing extras, userId stays null, isDatura stays false and
        // currentIndex keeps its default.
        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("currentIndex", defaultIndex);
            userId = getIntent().getStringExtra("userId");
            isDatura = getIntent().getBooleanExtra("isDatura", false);
        }
        menuList = new ArrayList<>();
        if (isDatura) {
            followPath = "/datura/v1/mp/follow";
            posterPath = "/datura/v1/poster";
        } else {
            followPath = "";
            posterPath = "";
        }
    }

    /**
     * Keeps the model flag and the button's look in step, so homePage must be non-null when this
     * is called.
     */
    public final void updateFollowButton(boolean isFollow) {
        ActivityGarriviaHomePageBinding binding = (ActivityGarriviaHomePageBinding) this.binding;
        if (isFollow) {
            homePage.isFollow = true;
            binding.tvFollow.setBackgroundResource(R.drawable.followed_bg);
            binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.secondText));
            binding.tvFollow.setText(getResources().getString(R.string.followed));
        } else {
            homePage.isFollow = false;
            binding.tvFollow.setBackgroundResource(R.drawable.follow_bg);
            binding.tvFollow.setTextColor(ContextCompat.getColor(this, R.color.ffffffff));
            binding.tvFollow.setText(getResources().getString(R.string.attention));
        }
    }

    @Override
    public void showFollowResult(int followType, boolean isSuccess, String message) {
        CustomToastUtils.show(activity, message);
        if (isSuccess) {
            // A followType of 1 is the follow_type that follow() sends for unfollowing, so the
            // button shows not-followed. Any other type shows followed. On failure only the
            // toast is shown.
            updateFollowButton(1 != followType);
        }
    }

    @Override
    public void showLikeResult(boolean isSuccess, TaskTip taskTip) {
    }

    @Override
    public void showMyHomePage(MyHomePageEntity mData) {
        ActivityGarriviaHomePageBinding binding = (ActivityGarriviaHomePageBinding) this.binding;
        // A null entity shows the no-content state and leaves homePage untouched, so follow taps
        // stay ignored.
        if (mData == null) {
            binding.loadingView.setLoadViewStyle(LoadingView2.Type.NO_CONTENT);
            return;
        }
        // 20060=已经过期
        if (20060 == mData.overdueCode) {
            binding.loadingView.setLoadViewStyle(LoadingView2.Type.REPORTER_OVERDUE);
            return;
        }
        // Only reached for a usable entity, so the loading view switches to the real layout before
        // any field is filled.
        binding.loadingView.setLoadSuccessLayout();
        homePage = mData;
        this.homePage = mData;
        // 标题
        binding.tvBlogTitle.setText(mData.mpName);
        binding.tvBlogTitle.setTypeface(TypefaceUtils.getBoldTypeface(this));
        // 作品数
        binding.tvWorksNum.setText(Common.friendlyPv(mData.contentCount));
        binding.tvWorksNum.setTypeface(TypefaceUtils.getMediumTypeface(this));
        // 粉丝数
        binding.tvFans.setText(Common.friendlyPv(mData.followerCount));
        binding.tvFans.setTypeface(TypefaceUtils.getMediumTypeface(this));

        // 作者头像
        Glide.with(this)
                .load(mData.mpLogo)
                .placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))
                .into(binding.ivBlogAvatar);
        // 作者姓名
        binding.tvBlogName.setTypeface(TypefaceUtils.getBoldTypeface(this));
        binding.tvBlogName.setText(mData.mpName);
        // 关注按钮
        binding.tvFollow.setVisibility(View.VISIBLE);
        updateFollowButton(mData.isFollow);
        // 详细描述
        binding.tvBlogDesc.setText(mData.mpIntroduce);
        Drawable drawable = ImageHelper.getDrawable(this, R.mipmap.authentication);
        // Bounds of left 0, top 2dp, right 16dp and bottom 18dp give a 16dp square icon shifted
        // 2dp down, beside the name's text.
        drawable.setBounds(0, UIUtil.dip2px(this, 2), UIUtil.dip2px(this, 16), UIUtil.dip2px(this, 18));
        //这一步必须要做,否则不会显示.

        binding.tvBlogName.setCompoundDrawables(null, null, drawable, null); //认证图标显示在名字右边

        // Clearing before rebuilding keeps a second call from doubling the tabs.
        menuList.clear();
        // The "all" tab always comes first; for example, two columns give three tabs, with each
        // column passing its uid.
        menuList.add(new MenuEntity("20000", getString(R.string.all), ""));
        if (DataHelper.isNotEmpty(mData.column_infos)) {
            binding.tabIndicator.setVisibility(View.VISIBLE);
            for (int i = 0; i < mData.column_infos.size(); i++) {
                menuList.add(new MenuEntity("20000", mData.column_infos.get(i).alias, mData.column_infos.get(i).uid));
            }
        } else {
            // With no columns the indicator is hidden, but the pager still gets the single "all"
            // tab.
            binding.tabIndicator.setVisibility(View.GONE);
        }

        binding.tabIndicator.setIndicatorColor(ContextCompat.getColor(this, R.color.themeColor));
        binding.tabIndicator.showIndicator(true);
        binding.tabIndicator.init(activity, menuList, binding.viewPager);
        binding.tabIndicator.setStyle(false);
        binding.tabIndicator.setNormalTextSize(14);
        binding.tabIndicator.setSelectTextSize(14);
        binding.tabIndicator.setSelectColor(getColor(R.color.primaryText));

        // The adapter builds its pages from the same menuList and userId, so tab positions match
        // the indicator entries.
        adapter = new PersonalHomePageAdapter(
                getSupportFragmentManager(), menuList, userId);
        binding.viewPager.setAdapter(adapter);
        binding.appbarLayout.addOnOffsetChangedListener(new ToolbarScrollListener(this));
        binding.appbarLayout.addOnOffsetChangedListener(new ToolbarTitleStateListener(this));
        // Selecting the tab comes after setAdapter, so the index taken from the Intent applies to
        // the pages that were just built.
        binding.tabIndicator.setCurrentItem(currentIndex);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    public void follow(View view) {
        // Ignored until the home page data has loaded, because the follow state comes from
        // homePage.
        if (homePage == null) {
            return;
        }
        // A user who is not logged in is sent to login and no request is made.
        if (!AccountUtils.isLogin(activity)) {
            LoginHelper.startLogin(activity);
            return;
        }
        // The type sent depends on the current state: followed sends 1, otherwise 0. onConfirm
        // runs on the view before the request, and in this activity onConfirm does nothing.
        if (homePage.isFollow) {
            // 取消关注 follow_type == 1
            GarriViaHomePresenter homePresenter = (GarriViaHomePresenter) presenter;
            homePresenter.view.onConfirm();
            homePresenter.api.followUser(followPath, 1, userId, new FollowResultCallback(homePresenter, 1));
        } else {
            // 关注 follow_type == 0
            GarriViaHomePresenter homePresenter = (GarriViaHomePresenter) presenter;
            homePresenter.view.onConfirm();
            homePresenter.api.followUser(followPath, 0, userId, new FollowResultCallback(homePresenter, 0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Refresh and load-more are both turned off, so the single loadPosts call at the end (page
        // 1, size 20, empty column id) is the only request for data made here.
        ActivityGarriviaHomePageBinding binding = (ActivityGarriviaHomePageBinding) this.binding;
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(false);
        // toolbar
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) binding.rlTitleLayout.getLayoutParams();
        // Pushes the title bar down by the status bar height so that it sits below the status bar.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(activity);

        ViewUtils.setBackground(activity, binding.llBlogInInfo, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 10, 10, 0, 0, 0);

        binding.ivBack.setOnClickListener(new CloseClickListener(this));
        binding.ivMore.setOnClickListener(new ShareClickListener(this));
        ((GarriViaHomePresenter) presenter).loadPosts(userId, "", 1, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogReleaseEntity blogReleaseEntity) {
        // A null event is ignored.
        if (blogReleaseEntity == null) {
            return;
        }
        // The two flags are checked separately, so one event can both update the progress view and
        // trigger a refresh.
        if (blogReleaseEntity.isUpdate) {
            binding.blogReleaseProgressView.updateProgressView(blogReleaseEntity);
        }
        if (blogReleaseEntity.published) {
            // Refreshes the fragment at every tab position; this relies on the adapter that
            // showMyHomePage created.
            for (int i = 0; i < menuList.size(); i++) {
                adapter.getFragment(i).refreshContent();
            }
        }
    }

    /**
     * 关注状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent attentionEvent) {
        // Ignored before the data has loaded, because updateFollowButton writes to homePage.
        if (attentionEvent == null || homePage == null) {
            return;
        }
        // 更新关注的状态
        boolean isFollow = attentionEvent.isFollow;
        homePage.isFollow = isFollow;
        updateFollowButton(isFollow);
    }
}
