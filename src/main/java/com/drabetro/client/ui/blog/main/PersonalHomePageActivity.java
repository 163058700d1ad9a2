/*
 * Shows a blog home page with header counts, a follow button, status banners and a ViewPager of
 * tabs. It loads the blog whose id came in the intent, or uses loadMyBlogList when no id is given,
 * and in that case adds two extra tabs. initView reads the intent and builds menuList, which
 * initData passes to both the tab indicator and PersonalHomePageAdapter so that tab positions and
 * fragments line up. Presenter results come back through the PersonalHomeView callbacks, chiefly
 * showMyHomePage, which stores homePage for later follow taps. Follow requests finish in
 * onActionResult, and EventBus release events update the progress view and refresh every tab.
 */
package com.drabetro.client.ui.blog.main;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import d.b.a.LoginHelper;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.ContributeInfo;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.databinding.ActivityPersonalHomePageBinding;
import com.drabetro.client.listener.AppBarStateChangeListener;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView2;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.Common;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.common.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.blog.home.BlogActionResultListener;
import app.blog.home.CloseClickListener;
import app.blog.home.EditAuthClickListener;
import app.blog.home.InstitutionApplyClickListener;
import app.blog.home.ModifyCheckClickListener;
import app.blog.home.PersonalHomeShareListener;
import app.blog.home.PersonalHomeView;
import app.blog.home.RetryLoadClickListener;
import app.blog.home.ShareClickListener;
import app.blog.home.ToolbarOffsetListener;

public class PersonalHomePageActivity extends BaseMvpActivity<MyBlogHomePresenter, ActivityPersonalHomePageBinding> implements PersonalHomeView {
    public static final String TAG = PersonalHomePageActivity.class.getSimpleName();

    /**
     * Tab to select once initData has attached the pager; read from the intent's currentIndex
     * extra, defaulting to 0.
     */
    public int currentIndex = 0;
    /**
     * Page number and size sent with loadWorks when a blogId is given; this class never changes
     * them, so that request is page 1 with 20 items.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Blog to show; when null or empty, initView adds two extra tabs and initData takes the
     * loadMyBlogList path instead.
     */
    public String blogId;
    /**
     * Tab definitions shared with the indicator and the adapter; position i in this list is tab i
     * and fragment i.
     */
    public List<MenuEntity> menuList;
    /**
     * Null until showMyHomePage accepts a result; follow returns early while it is null, and
     * updateFollowButton writes its isFollow flag.
     */
    public MyHomePageEntity homePage;
    /**
     * Created in initData; onMessageEvent reads it to reach each tab's fragment.
     */
    public PersonalHomePageAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so BlogReleaseEntity events reach
        // onMessageEvent only while the activity is alive.
        EventBus.getDefault().register(this);
        DialogUtils.getInstance(activity).createProgressDialog(null);

        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("currentIndex", 0);
            blogId = getIntent().getStringExtra("blogId");
        }

        menuList = new ArrayList<>();
        menuList.add(new MenuEntity("10000", getString(R.string.works_list)));
        menuList.add(new MenuEntity("10001", getString(R.string.contribute_list)));

        // With no blogId the activity and honor tabs are added, giving four tabs instead of two;
        // PersonalHomePageAdapter maps these ids to fragment types.
        if (TextUtils.isEmpty(blogId)) {
            menuList.add(new MenuEntity("10002", getString(R.string.activity_list)));
            menuList.add(new MenuEntity("10003", getString(R.string.honor_list)));
        }
    }

    @Override
    public MyBlogHomePresenter createPresenter() {
        return new MyBlogHomePresenter(activity);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Sets both the stored follow flag and the button's look, so the next tap in follow sends the
     * opposite request; homePage must already be set. true gives the followed style and text,
     * false the follow style.
     */
    public final void updateFollowButton(boolean boo) {
        if (boo) {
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
    public void onActionResult(int actionType, boolean result, String msg) {

        CustomToastUtils.show(activity, msg);

        if (result) {
            // actionType is the request code from follow, where 0 follows and 1 unfollows. A
            // successful 0 gives hasFollowed true and a successful 1 gives false; on failure only
            // the toast appears and the button keeps its state.
            boolean hasFollowed = (1 != actionType);
            updateFollowButton(hasFollowed);
        }
    }

    /**
     * Click handler for the follow button. Signed-out users are sent to login; otherwise the
     * current isFollow picks the request, and the listener carries the same action code so
     * onActionResult can tell which request finished.
     */
    public void follow(View view) {

        if (homePage == null) {
            return;
        }

        if (AccountUtils.isLogin(activity)) {
            MyBlogHomePresenter blogHomePresenter = (MyBlogHomePresenter) presenter;
            if (homePage.isFollow) {
                // 执行取消关注操作
                blogHomePresenter.view.showLoading();
                blogHomePresenter.repository.followUser("", 1, blogId, new BlogActionResultListener(blogHomePresenter, 1));
            } else {
                // 执行关注操作(post: 关注[0]/取消[1])
                blogHomePresenter.view.showLoading();
                blogHomePresenter.repository.followUser("", 0, blogId, new BlogActionResultListener(blogHomePresenter, 0));
            }
        } else {
            LoginHelper.startLogin(activity);
        }
    }

    @Override
    public void showMyHomePage(MyHomePageEntity pageInfo) {

        // A null result shows the empty state and returns before homePage is assigned.
        if (pageInfo == null) {
            binding.loadingView.setLoadViewStyle(LoadingView2.Type.NO_CONTENT);
            return;
        }

        // This overdue code switches the loading view to its overdue style and skips all header
        // setup.
        if (20060 == pageInfo.overdueCode) {
            binding.loadingView.setLoadViewStyle(LoadingView2.Type.REPORTER_OVERDUE);
            return;
        }

        // From here the result is accepted: it replaces homePage and fills the header, with each
        // count formatted by Common.friendlyPv.
        binding.loadingView.setLoadSuccessLayout();
        homePage = pageInfo;
        binding.tvBlogTitle.setText(homePage.mpName);
        binding.tvBlogTitle.setTypeface(TypefaceUtils.getBoldTypeface(this));
        binding.tvWorksNum.setText(Common.friendlyPv(homePage.contentCount));
        binding.tvWorksNum.setTypeface(TypefaceUtils.getMediumTypeface(this));
        binding.tvFans.setText(Common.friendlyPv(homePage.followerCount));
        binding.tvFans.setTypeface(TypefaceUtils.getMediumTypeface(this));
        binding.tvLike.setText(Common.friendlyPv(homePage.starCount));
        binding.tvLike.setTypeface(TypefaceUtils.getMediumTypeface(this));
        binding.tvIntegral.setText(Common.friendlyPv(homePage.integral));
        binding.tvIntegral.setTypeface(TypefaceUtils.getMediumTypeface(this));
        Glide.with(this)
                .load(homePage.mpLogo)
                .placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))
                .into(binding.ivBlogAvatar);
        binding.tvBlogName.setTypeface(TypefaceUtils.getBoldTypeface(this));
        binding.tvBlogName.setText(homePage.mpName);
        FontUtils.setDefaultTextIcon(activity, binding.tvReporterCard, R.color.themeColor, R.string.txt_icon_reporter_card);
        FontUtils.setDefaultTextIcon(activity, binding.tvRightArrow, R.color.error_color, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvEdit, R.color.secondText, R.string.txt_icon_edit);

        // Owners get the edit entry instead of the follow button; visitors get the follow button
        // styled from the loaded isFollow.
        if (AccountUtils.isYourSelf(this, homePage.mpUserId)) {
            binding.rlEditInfo.setVisibility(View.VISIBLE);
            binding.tvFollow.setVisibility(View.GONE);
        } else {
            binding.rlEditInfo.setVisibility(View.GONE);
            binding.tvFollow.setVisibility(View.VISIBLE);
            updateFollowButton(homePage.isFollow);
        }

        // At most one banner state applies, checked in this order: the owner's expiry first, then
        // an unread edit-review result; otherwise the banner is hidden. With restExpireDays 0 the
        // error style is used and the edit entry becomes INVISIBLE, which keeps its layout space;
        // any other day count shows the server's expire_msg in the reminder style.
        if (AccountUtils.isYourSelf(this, homePage.mpUserId) && homePage.showExpire) {//到期
            binding.llTip.setVisibility(View.VISIBLE);
            if (homePage.restExpireDays == 0) {
                FontUtils.setDefaultTextIcon(activity, binding.tvTip, R.color.error_color, R.string.txt_icon_error);
                binding.tvTipText.setText(getString(R.string.authentication_overdue));
                binding.tvTipText.setTextColor(ContextCompat.getColor(this, R.color.error_color));
                binding.llTip.setBackgroundResource(R.drawable.tip_bg);
                binding.rlEditInfo.setVisibility(View.INVISIBLE);
            } else {
                FontUtils.setDefaultTextIcon(activity, binding.tvTip, R.color.remind_color, R.string.txt_icon_error);
                binding.tvTipText.setText(homePage.expire_msg);
                binding.tvTipText.setTextColor(ContextCompat.getColor(this, R.color.remind_color));
                binding.llTip.setBackgroundResource(R.drawable.tip_bg2);
            }
        } else if (pageInfo.modifyCheckInfo != null && AccountUtils.isYourSelf(this, homePage.mpUserId)) {
            // Only unread review results show a banner. Status 0 hides the edit entry and the
            // arrow; status 1 hides the banner for record_type 5 and otherwise shows the passed
            // style with a delete icon; status 2 shows the rejected style.
            if (pageInfo.modifyCheckInfo.unread) {
                if (pageInfo.modifyCheckInfo.status == 0) {//审核中
                    binding.rlEditInfo.setVisibility(View.INVISIBLE);
                    binding.llTip.setVisibility(View.VISIBLE);
                    FontUtils.setDefaultTextIcon(activity, binding.tvTip, R.color.remind_color, R.string.txt_icon_error);
                    binding.tvRightArrow.setVisibility(View.GONE);
                    binding.tvTipText.setText(R.string.edit_under_review);
                    binding.tvTipText.setTextColor(ContextCompat.getColor(this, R.color.remind_color));
                    binding.llTip.setBackgroundResource(R.drawable.tip_bg2);
                } else if (pageInfo.modifyCheckInfo.status == 1) {//已通过
                    if (pageInfo.modifyCheckInfo.record_type == 5) {
                        binding.llTip.setVisibility(View.GONE);
                    } else {
                        binding.rlEditInfo.setVisibility(View.VISIBLE);
                        binding.llTip.setVisibility(View.VISIBLE);
                        FontUtils.setDefaultTextIcon(activity, binding.tvTip, R.color.themeColor, R.string.txt_icon_select);
                        FontUtils.setDefaultTextIcon(activity, binding.tvRightArrow, R.color.themeColor, R.string.txt_icon_delete);
                        binding.tvTipText.setText(getString(R.string.edit_pass));
                        binding.tvTipText.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
                        binding.llTip.setBackgroundResource(R.drawable.tip_bg3);
                    }
                } else if (pageInfo.modifyCheckInfo.status == 2) {//不通过
                    binding.rlEditInfo.setVisibility(View.VISIBLE);
                    binding.llTip.setVisibility(View.VISIBLE);
                    FontUtils.setDefaultTextIcon(activity, binding.tvTip, R.color.error_color, R.string.txt_icon_close);
                    FontUtils.setDefaultTextIcon(activity, binding.tvRightArrow, R.color.error_color, R.string.txt_icon_right);
                    binding.llTip.setVisibility(View.VISIBLE);
                    binding.tvTipText.setText(getString(R.string.edit_rejected));
                    binding.tvTipText.setTextColor(ContextCompat.getColor(this, R.color.error_color));
                    binding.llTip.setBackgroundResource(R.drawable.tip_bg);
                }
            } else {
                binding.llTip.setVisibility(View.GONE);
            }
        } else {
            binding.llTip.setVisibility(View.GONE);
        }

        // These click handlers are attached again on every accepted result, each one replacing the
        // previous handler.
        binding.rlEditInfo.setOnClickListener(new EditAuthClickListener(this));
        binding.llTip.setOnClickListener(new ModifyCheckClickListener(this));
        binding.tvBlogDesc.setText(homePage.mpIntroduce);
        Drawable drawable = ImageHelper.getDrawable(this, R.mipmap.icon_application_institution);
        // setBounds takes left, top, right and bottom, so the icon is qb_px_16 wide and qb_px_16
        // minus 1dp tall, shifted down by 1dp. For example, with qb_px_16 at 48px and 1dp at 3px
        // the box is 48 by 45. setCompoundDrawables draws with bounds already set, so this call
        // must come first.
        drawable.setBounds(0, UIUtil.dip2px(this, 1.0), getResources().getDimensionPixelSize(R.dimen.qb_px_16),
                getResources().getDimensionPixelSize(R.dimen.qb_px_16));
        binding.tvBlogName.setCompoundDrawables(null, null, drawable, null);
        // Only the owner's page with mpType 1 gets the institution-application label and click handler. Its text and
        // background depend on whether an upgrade is already pending.
        if (AccountUtils.isYourSelf(this, homePage.mpUserId) && homePage.mpType == 1) {
            binding.tvApplicationInstitutionAccount.setVisibility(View.VISIBLE);
            if (homePage.isUpgrade) {
                binding.tvApplicationInstitutionAccount.setTextColor(ContextCompat.getColor(activity, R.color.secondText));
                binding.tvApplicationInstitutionAccount.setText(R.string.in_application);
                ViewUtils.setBackground(activity, binding.tvApplicationInstitutionAccount,
                        getResources().getDimensionPixelSize(R.dimen.qb_px_1),
                        R.color.secondGapLine, R.color.white,
                        2, 0);
            } else {
                binding.tvApplicationInstitutionAccount.setText(R.string.application_for_institution_number);
                binding.tvApplicationInstitutionAccount.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ViewUtils.setBackground(activity, binding.tvApplicationInstitutionAccount,
                        0, R.color.themeColor, R.color.themeColor,
                        2, 0);
            }
            binding.tvApplicationInstitutionAccount.setOnClickListener(new InstitutionApplyClickListener(this));
        } else {
            binding.tvApplicationInstitutionAccount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showContributeInfo(ContributeInfo contributeInfo) {

    }

    @Override
    public void showWorkFlagResult(boolean loadMore, String message) {

    }

    @Override
    public void showPopupCancelResult(boolean result, String msg) {
        // The banner is hidden whatever the result; msg is not shown.
        binding.llTip.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteResult(boolean success, String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 投稿发布事件消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogReleaseEntity event) {
        // Published events make every tab fragment rerun refreshContent. The loop uses menuList
        // size, which matches the adapter's fragment count because the adapter was built from this
        // same list.
        if (event != null && binding.blogReleaseProgressView != null) {
            // isUpdate and published are checked separately, so one event can both update the
            // progress view and refresh the tabs.
            if (event.isUpdate) {
                binding.blogReleaseProgressView.updateProgressView(event);
            }

            if (event.published) {
                for (int i = 0; i < menuList.size(); i++) {
                    BaseFragment<?> fragment = adapter.getFragment(i);
                    fragment.refreshContent();
                }
            }
        }
    }

    @Override
    public void initData() {

        // Both pull gestures are turned off, so the layout never triggers refresh or load-more on
        // its own.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(false);
        ((Toolbar.LayoutParams) binding.rlTitleLayout.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(activity);
        ViewUtils.setBackground(activity, binding.llBlogInInfo, 0,
                R.color.fiveLevelsBackground, R.color.fiveLevelsBackground,
                10, 10, 0, 0, 0);
        binding.tabIndicator.setIndicatorColor(ContextCompat.getColor(this, R.color.themeColor));
        binding.tabIndicator.showIndicator(true);
        // The indicator gets the same menuList as the adapter built below, so tab labels and pages
        // match by position.
        binding.tabIndicator.init(activity, menuList, binding.viewPager);
        binding.tabIndicator.setStyle(false);
        binding.tabIndicator.setNormalTextSize(14);
        binding.tabIndicator.setSelectTextSize(14);
        binding.tabIndicator.setSelectColor(getColor(R.color.primaryText));
        // The adapter builds every fragment now from menuList and blogId; onMessageEvent later
        // reaches them through getFragment.
        adapter = new PersonalHomePageAdapter(getSupportFragmentManager(), menuList, blogId);
        binding.viewPager.setAdapter(adapter);

        binding.appbarLayout.addOnOffsetChangedListener(new ToolbarOffsetListener(this));
        // The toolbar title shows only when the app bar is fully collapsed, fading from alpha 0 to
        // 1 over 500 ms on each collapse; the expanded state and any state in between hide it.
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    binding.tvBlogTitle.setVisibility(View.INVISIBLE);

                } else if (state == State.COLLAPSED) {
                    binding.tvBlogTitle.setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tvBlogTitle, "alpha", 0f, 1f);
                    animator.setDuration(500L);
                    animator.start();
                } else {
                    binding.tvBlogTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        // A non-empty blogId loads that blog's works; otherwise loadMyBlogList(0) is called.
        if (!StringUtils.isEmpty(blogId)) {
            presenter.loadWorks("-1", "", blogId, page, pageSize);
        } else {
            presenter.loadMyBlogList(0);
        }

        binding.ivBack.setOnClickListener(new CloseClickListener(this));
        binding.loadingView.setLoadClickListener(new RetryLoadClickListener(this));
        binding.ivMore.setOnClickListener(new PersonalHomeShareListener(this));
        binding.tvReporterCardText.setOnClickListener(new ShareClickListener(this));
        // Selected last, after the adapter is attached, so the intent's tab index refers to a page
        // that exists.
        binding.tabIndicator.setCurrentItem(currentIndex);
    }
}
