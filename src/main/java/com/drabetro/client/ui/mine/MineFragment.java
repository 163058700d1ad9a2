/*
 * Builds the personal-center tab. It shows a header that is either a login prompt or the signed-in
 * user's avatar, name, counters, degree badge and task-center entry, followed by menu rows that
 * open other screens or web pages. loadData styles the icon glyphs, sizes and loads the header
 * background, wires the click listeners and night-mode switch, starts a settings load on an RxJava
 * io thread, and asks the presenter for fresh user info. onResume, onPageShown and EventBus events
 * re-request user info and redraw the header from the local account store, while showUserInfo is
 * the presenter's answer. EventBus registration in initPresenter is undone in onDestroy.
 */
package com.drabetro.client.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.FragmentMineBinding;
import com.drabetro.client.ui.level.MyGradeActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.notice.SystemNoticeActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.taskcenter.TaskCenterActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.FileCacheUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.Common;
import com.drabetro.common.FontUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.ctmediacloud.config.KickLineEvent;
import com.lorsatec.www.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.api.AuthClient;
import app.config.AppConfigManager;
import app.event.CacheClearEvent;
import app.event.EmptyEvent;
import app.event.LoginEvent;
import app.mine.ClearCacheClickListener;
import app.mine.MineSettingPresenter;
import app.mine.MineSettingSubscriber;
import app.mine.MineSettingsSubscriber;
import app.mine.MineSwitchChangedListener;
import app.mine.UserInfoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<FragmentMineBinding, MinePresent> implements View.OnClickListener,
    UserInfoView {

  /**
   * Created in initPresenter. onConfirm shows it; onCancel and the cache-clear event cancel it.
   */
  public Dialog progressDialog;
  /**
   * Snapshot from the account store, refreshed in initPresenter and on every updateUserInfoView
   * pass that gets past the dataLoaded check.
   */
  public UserInfo userInfo;
  //是否打开个人主页，由于需要先刷新用户信息，不能立刻打开，在获取用户信息后立刻处理
  public boolean pendingOpenHomePage = false;
  public static final int DEFAULT_INDEX = 0;
  /**
   * Decides what a tap on the one-click login row does: true asks the presenter to refresh the
   * account, false opens the phone login screen. It starts as false.
   */
  public boolean oneClickLoginEnabled;

  /**
   * Presenter callback that shows the progress dialog, guarded in case initPresenter has not yet
   * created it.
   */
  @Override
  public void onConfirm() {
    Dialog dialog = progressDialog;
    if (dialog != null) {
      dialog.show();
    }
  }

  @Override
  public void onPageShown() {
    // Asks the presenter for new data, then redraws at once from the stored info, so the header
    // shows the last known values until showUserInfo arrives.
    requestUserInfo();
    updateUserInfoView();
  }

  @Override
  public MinePresent createPresenter() {
    // The presenter is bound to the host activity. Later calls cast it to MineSettingPresenter to
    // reach loadSettings, refreshAccount and switchNightMode.
    return new MinePresent<>(hostActivity);
  }

  /**
   * The glyph shows the mode a tap would switch to: the day icon while dark, the night icon
   * otherwise. It is called from loadData and from showNightModeState.
   */
  public final void updateNightModeIcon() {
    if (NightModeUtil.isDark(hostActivity)) {
      FontUtils
          .setDefaultTextIcon(hostActivity, binding.tvNightModeSwitch, R.color.color_white_text,
              R.string.txt_icon_day_mode);
    } else {
      FontUtils
          .setDefaultTextIcon(hostActivity, binding.tvNightModeSwitch, R.color.color_white_text,
              R.string.txt_icon_night_mode);
    }
  }

  public final void requestUserInfo() {
    // Signed-out users trigger no request. The null check covers calls made before a presenter
    // exists, and the result comes back through showUserInfo.
    if (AccountUtils.isLogin(hostActivity)) {
      if (null != presenter) {
        ((MineSettingPresenter) presenter).loadSettings();
      }
    }
  }

  public final void updateUserInfoView() {
    // Nothing is touched until dataLoaded is true. Calls from onResume, onPageShown or events
    // that come earlier leave the layout unchanged.
    if (!dataLoaded) {
      return;
    }
    // Reads the locally stored account, not the network, so this reflects whatever the last login
    // or loadSettings saved.
    userInfo = AccountUtils.getUserInfo(hostActivity);
    if (AccountUtils.isLogin(hostActivity)) {
      binding.rlNotLogin.setVisibility(View.GONE);
      binding.rlLogin.setVisibility(View.VISIBLE);
      // The default user icon stays in place while the avatar loads or when it cannot be loaded.
      Glide.with(hostActivity).load(userInfo.avatar)
          .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.default_user_icon))
          .into(binding.ivUserAvatar);
      binding.tvUserName.setText(userInfo.alias);
      binding.tvUserName.setTypeface(TypefaceUtils.getBoldTypeface(hostActivity));
      // Each counter is formatted by Common.friendlyPv before display, and the same pattern
      // repeats for fans, follows and comments.
      binding.tvIntegralSum.setText(Common.friendlyPv(userInfo.integral));
      binding.tvIntegralSum.setTypeface(TypefaceUtils.getMediumTypeface(hostActivity));
      binding.tvFansSum.setText(Common.friendlyPv(userInfo.fansNum));
      binding.tvFansSum.setTypeface(TypefaceUtils.getMediumTypeface(hostActivity));
      binding.tvFollowsSum.setText(Common.friendlyPv(userInfo.followersNum));
      binding.tvFollowsSum.setTypeface(TypefaceUtils.getMediumTypeface(hostActivity));
      binding.tvCommentSum.setText(Common.friendlyPv(userInfo.commentCount));
      binding.tvCommentSum.setTypeface(TypefaceUtils.getMediumTypeface(hostActivity));
      // Redraws the rounded background behind the degree name on every pass.
      ViewUtils.setBackground(hostActivity, binding.tvDegreeName, 0, R.color.secondGapLine,
          R.color.color_ffffff_20, 100, 0);
      binding.tvDegreeName.setTypeface(TypefaceUtils.getMediumTypeface(hostActivity));
      UserInfo userInfo = AccountUtils.getUserInfo(hostActivity);
      // The degree row and the task sign-in row are each shown only when the account flags
      // showDegree and showTaskCenter ask for them.
      if (userInfo != null && userInfo.showDegree) {
        binding.rlDegreeInfo.setVisibility(View.VISIBLE);
      } else {
        binding.rlDegreeInfo.setVisibility(View.GONE);
      }
      if (userInfo.showTaskCenter) {
        binding.llTaskSignIn.setVisibility(View.VISIBLE);
      } else {
        binding.llTaskSignIn.setVisibility(View.GONE);
      }
      // When degreeInfo is null, the degree name and icon keep whatever they showed before.
      if (userInfo.degreeInfo != null) {
        binding.tvDegreeName.setText(userInfo.degreeInfo.alias);
        // DiskCacheStrategy.RESOURCE keeps the decoded badge image on disk rather than the
        // original download.
        Glide.with(hostActivity)
            .load(userInfo.degreeInfo.pic)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(binding.ivDegreeIcon);
      }
    } else {
      binding.rlNotLogin.setVisibility(View.VISIBLE);
      binding.rlLogin.setVisibility(View.GONE);
    }
    // Runs for both signed-in and signed-out users. The stored "font_size" value falls back to 1
    // when unset and is turned into a display name.
    int size = SharedPreferencesHelper.getInstance(hostActivity).getKeyIntValue("font_size", 1);
    binding.tvFontSize.setText(FontUtils.getFontSizeName(hostActivity, size));
  }

  @Override
  public void loadData() {
    // The header image spans the screen width and keeps a 375:282 ratio. For example, a width of
    // 1080 gives 1080*282/375 = 812.16, which integer division truncates to 812. Multiplying
    // before dividing avoids losing precision.
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.imTopBg.getLayoutParams();
    int width = UIUtil.getScreenWidth(hostActivity);
    lp.width = width;
    lp.height = width * 282 / 375;
    RequestManager with = Glide.with(hostActivity);
    AppCompatActivity activity = hostActivity;
    List<BottomNavigationBarItem> bottomNavigationItems = AppConfigManager
        .getBottomNavigationItems(activity);
    // 取最后一个个人中心配置项的背景图
    String topBackgroundUrl = "";
    if (bottomNavigationItems != null) {
      for (int i = 0; i < bottomNavigationItems.size(); i++) {
        if ("personal-center".equals(bottomNavigationItems.get(i).binding)) {
          // The dark or light variant is chosen by the night mode at load time. It is not reloaded
          // later when the mode changes.
          topBackgroundUrl = NightModeUtil.isDark(activity) ? bottomNavigationItems.get(i).personalBackImgDark
              : bottomNavigationItems.get(i).personalBackImg;
        }
      }
    }
    with.load(topBackgroundUrl).into(binding.imTopBg);
    // Icons are font glyphs tinted with a colour resource. Row icons use the primary text colour
    // and the chevrons use the tertiary colour.
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvMyBlogIcon, R.color.primaryText,
        R.string.txt_icon_camera);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvMyInviteIcon, R.color.primaryText,
        R.string.txt_icon_invite);
    updateNightModeIcon();
    FontUtils
        .setDefaultTextIcon(hostActivity, binding.tvNotice, R.color.color_white_text,
            R.string.txt_icon_notice);
    FontUtils
        .setDefaultTextIcon(hostActivity, binding.tvPhoneIcon, R.color.themeColor,
            R.string.txt_icon_phone_);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvAttentionIcon, R.color.primaryText,
        R.string.txt_icon_attention);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvCollectIcon, R.color.primaryText,
        R.string.txt_icon_collect);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvCommentIcon, R.color.primaryText,
        R.string.txt_icon_comment);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvFeedbackIcon, R.color.primaryText,
        R.string.txt_icon_feedback);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvSettingIcon, R.color.primaryText,
        R.string.txt_icon_setting);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvNightModeIcon, R.color.primaryText,
        R.string.txt_icon_night_mode);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvCleanCacheIcon, R.color.primaryText,
        R.string.txt_icon_clean_cache);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvAboutIcon, R.color.primaryText,
        R.string.txt_icon_about);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvMyBlogRight, R.color.tertiaryText,
        R.string.txt_icon_right);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvSettingRight, R.color.tertiaryText,
        R.string.txt_icon_right);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvMyInviteRight, R.color.tertiaryText,
        R.string.txt_icon_right);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvCleanCacheRight, R.color.tertiaryText,
        R.string.txt_icon_right);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvAboutRight, R.color.tertiaryText,
        R.string.txt_icon_right);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvFontSettingRight, R.color.tertiaryText,
        R.string.txt_icon_right);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvIntegralRight, R.color.tertiaryText,
        R.string.txt_icon_right);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvFontSettingIcon, R.color.primaryText,
        R.string.txt_icon_font_size_setting);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvIntegralIcon, R.color.primaryText,
        R.string.txt_icon_font_size_setting);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvMyActivityIcon, R.color.primaryText,
        R.string.txt_icon_activity);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvMyWorkIcon, R.color.primaryText,
        R.string.txt_icon_work);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvPaymentRecordIcon, R.color.primaryText,
        R.string.txt_icon_payment_record);
    FontUtils.setDefaultTextIcon(hostActivity, binding.tvMyHonorIcon, R.color.primaryText,
        R.string.txt_icon_my_Honor);
    // 顶部按钮避开状态栏
    RelativeLayout.LayoutParams nightModeSwitchLp = (RelativeLayout.LayoutParams) binding.tvNightModeSwitch
        .getLayoutParams();
    int statusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
    nightModeSwitchLp.topMargin = getResources().getDimensionPixelOffset(R.dimen.qb_px_13) + statusBarHeight;
    binding.tvNightModeSwitch.setLayoutParams(nightModeSwitchLp);
    RelativeLayout.LayoutParams noticeLp = (RelativeLayout.LayoutParams) binding.tvNotice
        .getLayoutParams();
    int noticeStatusBarHeight = StatusBarHelper.getStatusBarHeight(hostActivity);
    noticeLp.topMargin = getResources().getDimensionPixelOffset(R.dimen.qb_px_13) + noticeStatusBarHeight;
    binding.tvNotice.setLayoutParams(noticeLp);
    // Every view registered here is handled by onClick by id. The night-mode switch and the
    // clean-cache row get their own listeners further down.
    binding.llOneClickLogin.setOnClickListener(this);
    binding.tvNightModeSwitch.setOnClickListener(this);
    binding.tvNotice.setOnClickListener(this);
    binding.rlSetting.setOnClickListener(this);
    binding.ivUserAvatar.setOnClickListener(this);
    binding.tvUserName.setOnClickListener(this);
    binding.rlAbout.setOnClickListener(this);
    binding.rlFeedback.setOnClickListener(this);
    binding.rlFontSetting.setOnClickListener(this);
    binding.rlCollect.setOnClickListener(this);
    binding.rlComment.setOnClickListener(this);
    binding.rlAttention.setOnClickListener(this);
    binding.rlMyBlog.setOnClickListener(this);
    binding.rlMyInvite.setOnClickListener(this);
    binding.llTaskSignIn.setOnClickListener(this);
    binding.rlDegreeInfo.setOnClickListener(this);
    binding.rlIntegral.setOnClickListener(this);
    binding.rlMyActivity.setOnClickListener(this);
    binding.rlMyWork.setOnClickListener(this);
    binding.rlPaymentRecord.setOnClickListener(this);
    binding.rlMyHonor.setOnClickListener(this);

    // The switch starts from the system night-mode state, and later changes are handled by
    // MineSwitchChangedListener.
    boolean isNightMode = NightModeUtil.getSystemMode(hostActivity);
    binding.switchView.setChecked(isNightMode);//第一次进入时的状态
    binding.switchView.setOnCheckedChangeListener(
        new MineSwitchChangedListener(this));//监听button状态
    // The cache size is measured synchronously on the main thread when the page loads. After a
    // clear, CacheClearEvent replaces the label.
    binding.tvCacheSize.setText(FileCacheUtils.getGlideCacheSize(hostActivity));
    binding.rlCleanCache.setOnClickListener(new ClearCacheClickListener(this));//清理本地缓存
    final MineSettingsSubscriber mineSettingsSubscriber = new MineSettingsSubscriber(this);
    // MineSettingsSubscriber supplies the emissions on an io-scheduler thread, and
    // MineSettingSubscriber receives them on the main thread, where touching views is allowed.
    Observable.create(mineSettingsSubscriber).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new MineSettingSubscriber(this));
    // loadData ends by requesting user info, so the header fills in once the presenter answers.
    requestUserInfo();
  }

  @Override
  public void showUserInfo(UserInfo userInfo) {
    // A null result skips the redraw, but a pending home-page request is still handled below.
    if (userInfo != null) {
      updateUserInfoView();
    }
    // The flag is cleared before launching, so one tap on the blog or work row opens the home page
    // at most once.
    if (pendingOpenHomePage) {
      pendingOpenHomePage = false;
      ActivityUtils.startOwnHomePage(hostActivity);
    }
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    // Most branches build an intent and start it through AnimationUtil.setActivityAnimation with
    // mode 0. The rest call the presenter or ActivityUtils.startCommonActivity with a page code.
    switch (v.getId()) {
      case R.id.llOneClickLogin:
        if (oneClickLoginEnabled) {
          ((MineSettingPresenter) presenter).refreshAccount();
        } else {
          intent = new Intent(hostActivity, PhoneLoginActivity.class);
          AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        }
        break;
      case R.id.rlSetting:
        intent = new Intent(hostActivity, SettingActivity.class);
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      case R.id.ivUserAvatar:
      case R.id.tvUserName:
        intent = new Intent(hostActivity, UserInfoActivity.class);
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      case R.id.tvNightModeSwitch:
        ((MineSettingPresenter) presenter).switchNightMode(hostActivity);
        break;
      case R.id.tvNotice:
        intent = new Intent(hostActivity, SystemNoticeActivity.class);
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      case R.id.rlAbout://关于我们
        intent = new Intent(hostActivity, PrivacyActivity.class);
        // The about page address is built from the current H5 domain chosen by SwitchServerUtils
        // plus a fixed path and query.
        intent.putExtra("linkUrl", SwitchServerUtils.getH5Domain(hostActivity) + "/davmu/aboutus?version=2.1.4");
        intent.putExtra("title", getString(R.string.about_us));
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      case R.id.rlAttention:
        intent = new Intent();
        // Passes an empty intent to the shared launcher with page code 16.
        ActivityUtils.startCommonActivity(getContext(), intent, 16);
        break;
      case R.id.rlCollect:
      case R.id.rlComment:
      case R.id.rlMyInvite:
      case R.id.rlFeedback://意见反馈
        // The four ids share one LinkActivity launch. Title and link are picked by id, and the
        // final else branch covers rlFeedback.
        String title;
        String link;
        if (v.getId() == R.id.rlCollect) {//收藏
          title = getString(R.string.collect);
          link = SwitchServerUtils.getH5Domain(hostActivity) + "/davmu/collection";
        } else if (v.getId() == R.id.rlComment) {//评论
          link = SwitchServerUtils.getH5Domain(hostActivity) + "/davmu/comment";
          title = getString(R.string.comment);
        } else if (v.getId() == R.id.rlAttention) {

          title = getString(R.string.attention);
          link = null;
        } else if (v.getId() == R.id.rlMyInvite) {

          title = getString(R.string.my_invitation_code);
          link = SwitchServerUtils.getH5Domain(hostActivity) + "/davmu/invite";
        } else {
          title = getString(R.string.feedback_title);
          link = SwitchServerUtils.getH5Domain(hostActivity) + "/davmu/feedback";
        }
        // LinkActivity reads the "linkUrl" and "title" extras, the same keys used for the about
        // page and the points mall.
        intent = new Intent(hostActivity, LinkActivity.class);
        intent.putExtra("linkUrl", link);
        intent.putExtra("title", title);
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);

        break;
      case R.id.rlFontSetting://字体设置
        intent = new Intent(hostActivity, FontSettingActivity.class);
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      case R.id.rlMyBlog:
      case R.id.rlMyWork:
        // Set before the login check. When startOneLogin returns true, settings reload and
        // showUserInfo opens the home page. Otherwise the flag stays set, and the next
        // showUserInfo, for example after a login, opens it.
        pendingOpenHomePage = true;
        if (ActivityUtils.startOneLogin(hostActivity)) {
          if (null != presenter) {
            ((MineSettingPresenter) presenter).loadSettings();
          }
        }
        break;
      case R.id.rlMyHonor:
        // The same login gate is used for honor, activity and payment records. Each opens the
        // shared launcher with its own page code only when startOneLogin returns true.
        if (ActivityUtils.startOneLogin(hostActivity)) {
          intent = new Intent();
          ActivityUtils.startCommonActivity(getContext(), intent, 4);
        }
        break;
      case R.id.rlMyActivity:
        if (ActivityUtils.startOneLogin(hostActivity)) {
          intent = new Intent();
          ActivityUtils.startCommonActivity(getContext(), intent, 1);
        }
        break;
      case R.id.rlPaymentRecord:
        if (ActivityUtils.startOneLogin(hostActivity)) {
          intent = new Intent();
          ActivityUtils.startCommonActivity(getContext(), intent, 3);
        }
        break;
      case R.id.rlDegreeInfo:
        intent = new Intent(hostActivity, MyGradeActivity.class);
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      case R.id.llTaskSignIn:
        intent = new Intent(hostActivity, TaskCenterActivity.class);
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      case R.id.rlIntegral://积分商城
        intent = new Intent(hostActivity, LinkActivity.class);
        // Unlike the other web rows, the points-mall link is fixed and not built from the server
        // domain.
        String DEFAULT_SHOPPING_MALL_URL = "https://points-mall.example/dl/e91VP";
        intent.putExtra("linkUrl", DEFAULT_SHOPPING_MALL_URL);
        intent.putExtra("title",
            getString(R.string.points_mall));
        AnimationUtil.setActivityAnimation(hostActivity, intent, 0);
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the EventBus.getDefault().register(this) call in initPresenter. The third-party login manager is
    // destroyed along with the fragment.
    EventBus.getDefault().unregister(this);
    // Releases the shared third-party login manager obtained for the host activity.
    ThirdLoginManager.getInstance(hostActivity).destroy();
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(LoginEvent event) {
    // A null event is ignored. Otherwise the header is re-requested and redrawn after a login
    // change.
    if (null == event) {
      return;
    }
    requestUserInfo();
    updateUserInfoView();
  }

  @Override
  public void onResume() {
    // Each return to this page refreshes the header, since login or profile edits may have
    // happened in other screens.
    super.onResume();
    requestUserInfo();
    updateUserInfoView();
  }

  @Override
  public void initPresenter() {
    super.initPresenter();
    // Created here, before any onConfirm or onCancel call can reach it.
    progressDialog = DialogUtils.getInstance(hostActivity).createProgressDialog(null);
    // Registration is what makes the @Subscribe handlers below receive LoginEvent, KickLineEvent,
    // EmptyEvent and CacheClearEvent on the main thread.
    EventBus.getDefault().register(this);
    userInfo = AccountUtils.getUserInfo(hostActivity);
    if (getArguments() != null) {
      BottomNavigationBarItem item = (BottomNavigationBarItem) getArguments()
          .getSerializable("navigationBarItem");
    }
  }

  @Override
  public void showNightModeState(boolean nightMode) {
    // The icon is re-derived from NightModeUtil.isDark rather than from the passed flag.
    updateNightModeIcon();
  }

  @Override
  public void onCancel() {
    Dialog dialog = progressDialog;
    if (dialog != null) {
      dialog.cancel();
    }
  }

  @Override
  public void showLoginResult(boolean succeed, String msg) {
    // On success the header is redrawn before the toast. The msg text is not shown in either case.
    if (succeed) {
      updateUserInfoView();
      CustomToastUtils.show(hostActivity, R.string.login_success);
    } else {
      CustomToastUtils.show(hostActivity, R.string.login_fail);
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(KickLineEvent kickLineEvent) {
    if (null == kickLineEvent) {
      return;
    }
    // When the session is kicked, the stored user info is cleared first and then
    // AuthClient.authenticate is called with null. The header is not redrawn here.
    AccountUtils.clearUserInfo(hostActivity);
    AuthClient.getInstance(hostActivity).authenticate(null);
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EmptyEvent emptyEvent) {
    if (null == emptyEvent) {
      return;
    }
    // Used purely as a redraw signal from the stored account data.
    updateUserInfoView();
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CacheClearEvent cacheClearEvent) {
    // Dismisses the progress dialog shown during clearing and sets the size label to a fixed zero
    // text instead of measuring the cache again.
    onCancel();
    binding.tvCacheSize.setText("0.00KB");
  }


}
