/*
 * Drives the launch screen as a chain of SplashPresenter requests and the SplashView callbacks
 * that answer them. The steps are agreement consent, optional onboarding slides, then interest
 * selection for signed-out users or menu loading for signed-in ones, and finally a timed start ad
 * before MainActivity opens. The presenter from createPresenter is cast to SplashPresenter at
 * every call. jumpToMain is the shared exit and treats interestEnabled as a one-shot switch: its
 * first call asks for a login check, and later calls leave the screen. A missing agreement, a
 * failed login check or unusable menu data each show a CommonDialog whose confirm callback is this
 * activity.
 */
package com.drabetro.client.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.data.model.AppInfoEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.LabelEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.data.viewmodel.StartViewModel;
import com.drabetro.client.databinding.ActivitySplashBinding;
import com.drabetro.client.player.AdVideoController;
import com.drabetro.client.player.ThumbView;
import com.drabetro.client.post.view.StartAdView;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.Helper.StatisticsHelper;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.utils.WebViewSettings;
import com.drabetro.client.view.gridmagicindicator.ViewPagerHelper;
import com.drabetro.client.view.gridmagicindicator.buildins.circlenavigator.CircleNavigator;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.lorsatec.www.R;
import com.mob.MobSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ads.view.StartAdOpenListener;
import app.ads.view.StartAdMuteToggleListener;
import app.bridge.ActivityTracker;
import app.config.AppConfigManager;
import app.preload.PreloadManager;
import app.preload.PreloadTask;
import app.ui.dialog.AgreementDialog;
import app.ui.dialog.CommonDialog;
import start.listener.NextStepClickListener;
import start.listener.NextStepEnabledObserver;
import start.listener.ReadInfoRunnable;
import start.listener.SkipInterestClickListener;
import start.listener.SlideSkipClickListener;
import start.listener.SplashSkipClickListener;
import start.listener.SplashAdClickListener;
import start.listener.SplashPresenter;
import start.listener.SplashView;
import start.listener.StartAdImageTarget;
import start.listener.StartAdViewCallback;

import java.io.Serializable;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Acts as the click listener for the agreement dialog's buttons and as the confirm callback of the
 * request-failure dialog; the SplashView methods receive the presenter's results.
 */
public class SplashActivity extends BaseMvpActivity<IBasePresenter, ActivitySplashBinding> implements SplashView, View.OnClickListener, CommonDialog.CommonConfirmCallback {
    public FragmentManager fragmentManager;
    /**
     * 0 selects InterestFragment and any other value IntroducesFragment; its string form is also
     * the fragment tag that switchFragment looks up.
     */
    public int currentFragmentIndex;
    /**
     * The fragment shown last, which switchFragment hides before showing the next; null before the
     * first switch.
     */
    public BaseFragment<?> currentFragment;
    public AgreementDialog agreementDialog;
    public CommonDialog requestFailDialog;
    /**
     * Built in onStartAdLoaded but not started there; cancelled in openAdDetail and onDestroy so
     * that its onFinish cannot call jumpToMain afterwards.
     */
    public CountDownTimer countDownTimer;
    public StartViewModel viewModel;
    public DetailParams detailParams;
    public LabelEntity labelEntity;
    /**
     * Kept for openAdDetail; while it is null, openAdDetail does nothing.
     */
    public StartAdEntity startAd;
    public int countdownSeconds;
    /**
     * Both flags are read from the stored user_interest value with a default of true;
     * interestEnabled is the one-shot switch for jumpToMain.
     */
    public boolean showSlides, interestEnabled;

    public static final int DEFAULT_PAGE_INDEX = 0;

    @Override
    public void initView() {
        super.initView();
        WebViewSettings.preLoadWebView(this, SwitchServerUtils.getH5Domain(this) + "/davmu/article/doc/1Ky0RlfQ/index");
        Intent intent = getIntent();
        if (intent != null) {
            // detailParams is optional; when present, jumpToMain also opens a detail screen for it
            // as it leaves.
            detailParams = (DetailParams) intent.getSerializableExtra("detailParams");
        }
        interestEnabled = SharedPreferencesHelper.getInstance(activity).getKeyBooleanValue("user_interest", true);

        showSlides = SharedPreferencesHelper.getInstance(activity).getKeyBooleanValue("user_interest", true);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(StartViewModel.class);

        // Each interest list gets its own NextStepEnabledObserver tied to this activity, so a
        // posted change to either list runs it; observing ends with this activity's lifecycle.
        viewModel.recommendInterests.observe(this, new NextStepEnabledObserver(this));
        viewModel.userInterests.observe(this, new NextStepEnabledObserver(this));
    }

    @Override
    public void initData() {
        ActivityTracker.SingletonHolder.INSTANCE.currentIndex = 1;
        FontUtils.setDefaultTextIcon(activity, binding.tvAdClickNext, R.color.white, R.string.txt_icon_right);
        ViewUtils.setBackground(activity, binding.llSkip, 0, R.color.black_50, R.color.black_50, 2, 0);
        ViewUtils.setBackground(activity, binding.llAdClick, 0, R.color.black_50, R.color.black_50, 2, 0);
        binding.llSkip.setOnClickListener(new SplashSkipClickListener(this));
        binding.llAdClick.setOnClickListener(new SplashAdClickListener(this));
        binding.ivClose.setOnClickListener(new SkipInterestClickListener(this));
        binding.tvNextStep.setOnClickListener(new NextStepClickListener(this));
        // A stored agreement skips the dialog and goes straight to onboarding; otherwise the
        // presenter fetches the agreement and answers through showAgreement.
        boolean agreement = SharedPreferencesHelper.getInstance(activity).getKeyBooleanValue("user_agreement", false);
        if (agreement) {
            MobSDK.submitPolicyGrantResult(true);
            showOnboarding();
        } else
            ((SplashPresenter) presenter).loadAgreement();
        // ReadInfoRunnable runs on a new plain thread on every launch, whichever agreement branch
        // was taken above.
        new Thread(new ReadInfoRunnable(this)).start();
    }

    public final void showOnboarding() {
        // With slides off, onboarding is skipped and the flow goes straight to the login-state
        // branch.
        if (showSlides) {
            binding.flSlideView.setVisibility(View.VISIBLE);

            ViewUtils.setBackground(activity, binding.tvExperience, 0, R.color.themeColor, R.color.themeColor, 100);

            final CircleNavigator circleNavigator = new CircleNavigator(activity);
            // Four dots, set by hand here rather than read from StartSlideAdapter's page count.
            circleNavigator.setCircleCount(4);
            circleNavigator.setRadius(getResources().getDimensionPixelSize(R.dimen.qb_px_3));
            circleNavigator.setCircleSpacing(getResources().getDimensionPixelSize(R.dimen.qb_px_10));
            circleNavigator.setStrokeWidth(0);
            circleNavigator.setFollowTouch(false);
            circleNavigator.setCircleColor(ContextCompat.getColor(activity, R.color.themeColor));
            circleNavigator.setUnselectColor(ContextCompat.getColor(activity, R.color.quaternaryBackground));
            binding.magicIndicator.setNavigator(circleNavigator);
            final StartSlideAdapter adapter = new StartSlideAdapter(activity);
            binding.vpSlide.setAdapter(adapter);

            ViewPagerHelper.bind(binding.magicIndicator, binding.vpSlide);

            binding.tvExperience.setOnClickListener(new SlideSkipClickListener(this));
            binding.vpSlide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // On the last page the dots give way to the tvExperience button, whose
                    // SlideSkipClickListener was set above; any earlier page brings the dots back.
                    if (position == adapter.getCount() - 1) {
                        binding.tvExperience.setVisibility(View.VISIBLE);
                        binding.magicIndicator.setVisibility(View.GONE);
                    } else {
                        binding.tvExperience.setVisibility(View.GONE);
                        binding.magicIndicator.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {
            navigateByLoginState();
        }
    }

    /**
     * Signed-out users go to label loading, answered by onLabelsLoaded; signed-in users go to menu
     * loading, answered by onMenuLoaded.
     */
    public final void navigateByLoginState() {
        if (!AccountUtils.isLogin(activity)) {
            ((SplashPresenter) presenter).loadLabels();
        } else {
            ((SplashPresenter) presenter).loadMenus();
        }
    }

    @Override
    public void onLoginChecked(boolean signed) {
        // On success, statistic type 2 is sent once per install, guarded by the app_installation
        // flag, and type 1 on every check; then menus are loaded.
        if (signed) {
            // App 启动统计
            if (!SharedPreferencesHelper.getInstance(activity).getKeyBooleanValue("app_installation", false)) {
                StatisticsHelper.getInstance(this).pvStatistics(2, "", null);
                SharedPreferencesHelper.getInstance(activity).saveKey("app_installation", true);
            }
            StatisticsHelper.getInstance(this).pvStatistics(1, "", null);

            ((SplashPresenter) presenter).loadMenus();
        }
        else {
            // The same request-failure dialog, with leftHidden set and this activity as confirm
            // callback, is also built in showAgreement and onMenuLoaded.
            requestFailDialog = new CommonDialog(activity);
            requestFailDialog.title = getString(R.string.requestfail);
            requestFailDialog.leftHidden = true;
            requestFailDialog.confirmCallback = this;
            requestFailDialog.show();
        }
    }

    @Override
    public void showAgreement(AgreementEntity agreementEntity) {
        if (agreementEntity != null) {
            // This activity is passed as the click listener, so the dialog's agree and decline
            // taps arrive in onClick.
            agreementDialog = new AgreementDialog(activity, agreementEntity, this);
            agreementDialog.show();
        } else {
            requestFailDialog = new CommonDialog(activity);
            requestFailDialog.title = getString(R.string.requestfail);
            requestFailDialog.leftHidden = true;
            requestFailDialog.confirmCallback = this;
            requestFailDialog.show();
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        // Every presenter call in this class casts to SplashPresenter, so StartPresenter must
        // implement it or those calls throw ClassCastException.
        return new StartPresenter(activity);
    }

    @Override
    public void onMenuLoaded(boolean enabled, MenuListEntity result) {
        SharedPreferencesHelper.getInstance(activity).getKeyStringValue("app_menu_list", null);
        // Code 402 clears the stored user and continues as a signed-out user through loadLabels;
        // the null check comes first so a null result never reaches code.
        if (result != null && 402 == result.code) {
            AccountUtils.clearUserInfo(activity);
            ((SplashPresenter) presenter).loadLabels();
            return;
        }

        AppInfoEntity appInfo = result != null ? result.appInfo : null;
        // Without app info or its bottom navigation bar, the failure dialog is shown and no ad is
        // requested; otherwise the light and dark top logos and background images are downloaded
        // into Glide's disk cache (DATA keeps the original bytes), and the start ad is requested
        // with the screen size in pixels.
        if (appInfo == null || appInfo.bottomNavigationBar == null) {
            requestFailDialog = new CommonDialog(activity);
            requestFailDialog.title = getString(R.string.requestfail);
            requestFailDialog.leftHidden = true;
            requestFailDialog.confirmCallback = this;
            requestFailDialog.show();
        }
        else {
            ((RequestBuilder) Glide.with(activity).downloadOnly().load(AppConfigManager.getInstance().getTopLogo(activity)).diskCacheStrategy(DiskCacheStrategy.DATA)).preload();
            ((RequestBuilder) Glide.with(activity).downloadOnly().load(AppConfigManager.getInstance().getTopLogoDark(activity)).diskCacheStrategy(DiskCacheStrategy.DATA)).preload();
            ((RequestBuilder) Glide.with(activity).downloadOnly().load(AppConfigManager.getInstance().getTopBackgroundImage(activity)).diskCacheStrategy(DiskCacheStrategy.DATA)).preload();
            ((RequestBuilder) Glide.with(activity).downloadOnly().load(AppConfigManager.getInstance().getTopBackgroundImageDark(activity)).diskCacheStrategy(DiskCacheStrategy.DATA)).preload();

            //获取设备的高度、宽度
            int screenWidth = DeviceUtils.getScreenWidth(activity);
            int screenHeight = DeviceUtils.getScreenHeight(activity);
            ((SplashPresenter) presenter).loadStartAd(screenWidth, screenHeight);
        }
    }

    @Override
    public void onStartAdLoaded(StartAdEntity result) {
        // No ad: the skip and ad-click buttons are hidden and the flow leaves at once through
        // jumpToMain.
        if (result == null) {
            binding.llSkip.setVisibility(View.GONE);
            binding.llAdClick.setVisibility(View.GONE);
            jumpToMain();
            return;
        }
        startAd = result;
        countdownSeconds = result.timeSize;
        binding.tvTime.setText(countdownSeconds + "");

        // The extra 100 ms keeps the first tick, which arrives a little under the full duration,
        // at timeSize seconds; with timeSize 5 the timer runs 5100 ms, and a tick at about 5090 ms
        // shows 5 rather than 4.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000 + 100, 1000) {
            @Override
            public void onFinish() {
                jumpToMain();
            }

            @Override
            public void onTick(long l) {
                // Seconds are floored, so less than one second left would read 0; that case shows
                // 1 instead, for example l = 400 gives 400 / 1000 = 0 and the label reads 1.
                if (l != 0 && (l / 1000) != 0) {
                    binding.tvTime.setText(((l / 1000)) + "");
                } else {
                    binding.tvTime.setText("1");
                }
            }
        };

        // Type 0 is a plain image ad loaded into StartAdImageTarget; any other type goes through
        // StartAdView, where model 0 shows a poster image and any other model plays a video.
        if (result.type == 0) {
            RequestBuilder gbb = (RequestBuilder) Glide.with(activity)
                    .load(result.showUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            gbb.into(new StartAdImageTarget(this, result));
        } else {
            binding.startAdView.setAdShowInterface(new StartAdViewCallback(this));
            StartAdView startAdView = binding.startAdView;
            if (!TextUtils.isEmpty(result.videoUrl)) {
                // Queues the video for preloading, which the cached-or-not check in the video
                // branch below depends on.
                PreloadManager.getInstance(startAdView.getContext()).addPreloadTask(result.videoUrl, 0);
            }
            // Without a link the jump button is hidden, though its click listener is still
            // attached below.
            if (TextUtils.isEmpty(result.linkUrl)) {
                startAdView.binding.llAdJump.setVisibility(View.GONE);
            }
            startAdView.binding.llAdJump.setOnClickListener(new StartAdOpenListener(startAdView, result));
            startAdView.binding.tvAdvertiser.setText(result.advertiser);
            if (result.model == 0) {
                startAdView.binding.videoView.setVisibility(View.GONE);
                startAdView.binding.ivPosterImg.setVisibility(View.VISIBLE);
                Glide.with(startAdView.getContext()).load(result.thumbBottom).into(startAdView.binding.ivLogo);
                RequestBuilder posterRequest = (RequestBuilder) Glide.with(startAdView.getContext()).load(result.showUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                posterRequest.into(new app.ads.view.StartAdImageTarget(startAdView, result));
            } else {
                BaseVideoController controller = new AdVideoController(startAdView.getContext());
                ThumbView thumbView = new ThumbView(startAdView.getContext());
                thumbView.setThumb(result.showUrl);
                controller.addControlComponent(thumbView);
                startAdView.binding.videoView.setVisibility(View.VISIBLE);
                startAdView.binding.videoView.setVideoController(controller);
                startAdView.binding.ivAdVolume.setVisibility(View.VISIBLE);
                startAdView.binding.ivPosterImg.setVisibility(View.GONE);
                BaseVideoView videoView = startAdView.binding.videoView;
                // Play from the preload cache when the video has already been cached
                PreloadManager preloadManager = PreloadManager.getInstance(startAdView.getContext());
                String videoUrl = result.videoUrl;
                PreloadTask preloadTask = preloadManager.preloadTasks.get(videoUrl);
                // A cached video plays through the preload proxy URL and its preload task is
                // cancelled; otherwise the original URL is played.
                if (preloadManager.isCached(videoUrl)) {
                    videoUrl = preloadManager.proxyServer.getProxyUrl(videoUrl);
                    if (preloadTask != null) {
                        preloadTask.cancel();
                    }
                }
                videoView.setUrl(videoUrl);
                // Playback starts muted; ivAdVolume gets a StartAdMuteToggleListener below.
                startAdView.binding.videoView.setScreenScaleType(5);
                startAdView.binding.videoView.setMute(true);
                startAdView.binding.videoView.start();
                Glide.with(startAdView.getContext()).load(result.thumbBottom).into(startAdView.binding.ivLogo);
                // startAdView follows the player's state changes; onDestroy releases this player.
                startAdView.binding.videoView.addOnStateChangeListener(startAdView);
                startAdView.binding.ivAdVolume.setOnClickListener(new StartAdMuteToggleListener(startAdView));
            }
        }
    }

    public void onExit() {
        quitApp();
    }

    public final void openAdDetail() {
        // Does nothing when no ad was loaded.
        if (startAd == null) {
            return;
        }
        // Cancelling first stops the timer's onFinish from calling jumpToMain a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Leaves through jumpToMain first, then opens the ad's detail screen.
        jumpToMain();
        ActivityUtils.openAdDetail(activity, startAd);
    }

    public final void switchFragment() {
        Bundle bundle = new Bundle();
        // Tags are the index as text, so a fragment already added for this index is reused with
        // its state instead of being rebuilt with new arguments.
        BaseFragment discoverFragment = (BaseFragment) fragmentManager.findFragmentByTag(currentFragmentIndex + "");
        if (discoverFragment == null) {
            if (currentFragmentIndex == 0) {
                discoverFragment = new InterestFragment();
                // The lists are cast to Serializable for the Bundle, which throws
                // ClassCastException if the runtime list type is not serializable.
                bundle.putSerializable("interests",  (Serializable) labelEntity.interests);
            } else {
                discoverFragment = new IntroducesFragment();
                bundle.putSerializable("interests", (Serializable) labelEntity.introduces);
            }
            discoverFragment.setArguments(bundle);
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (!discoverFragment.isAdded()) {
            beginTransaction.add(R.id.flInterest, discoverFragment, currentFragmentIndex + "");
        }

        if (currentFragment == null) {
            beginTransaction.show(discoverFragment);
        } else {
            beginTransaction.hide(currentFragment).show(discoverFragment);
        }
        // Commits synchronously, so currentFragment below matches what is shown; the state-loss
        // variant still commits after state has been saved.
        beginTransaction.commitNowAllowingStateLoss();
        currentFragment = discoverFragment;
    }

    @Override
    public void onClick(View view) {
        // Agreeing initialises the third-party SDKs, stores consent so later launches skip the
        // dialog, and starts onboarding; declining closes the dialog and quits.
        if (view.getId() == R.id.tvAgree) {
            ((CloudBlobApplication) getApplication()).initThirdPartySdk();
            agreementDialog.cancel();
            SharedPreferencesHelper.getInstance(activity).saveKey("user_agreement", true);
            MobSDK.submitPolicyGrantResult(true);
            showOnboarding();
        } else if (view.getId() == R.id.tvNotAgree) {
            agreementDialog.cancel();
            quitApp();
        }
    }

    public final void quitApp() {
        CustomToastUtils.show(activity, R.string.about_to_quit_the_app);
        // finish runs 500 ms after the toast is shown.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its onFinish cannot run jumpToMain after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        StartAdView startAdView = binding.startAdView;
        // Drops the ad callback set in onStartAdLoaded and releases the video player.
        startAdView.adShowInterface = null;
        startAdView.binding.videoView.release();
    }

    public final void jumpToMain() {
        // The first call clears the switch and asks the presenter to check login, which continues
        // in onLoginChecked; any later call takes the else branch and finishes this activity.
        if (interestEnabled) {
            this.interestEnabled = false;
            ((SplashPresenter) presenter).checkLogin();
        } else {

            //创建app目录
            FileUtils.initFile(activity);

            Intent intent = new Intent(activity, MainActivity.class);
            AnimationUtil.setActivityAnimation(activity, intent, 0);
            // An incoming detailParams also opens its detail screen before this activity finishes.
            if (detailParams != null) {
                ActivityUtils.startDetailActivity(activity, new Intent(), detailParams);
            }
            finish();
        }
    }

    /**
     * The empty body without a super call makes the back button do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public void redirectToSplashIfNeeded() {

    }

    @Override
    public void onLabelsLoaded(LabelEntity entity) {
        // No labels: interest selection is skipped and the flow leaves through jumpToMain.
        if (entity == null) {
            jumpToMain();
            return;
        }

        binding.rlInterest.setVisibility(View.VISIBLE);
        this.labelEntity = entity;
        // The fragment manager is captured here because switchFragment needs it; index 0 opens the
        // interest grid first.
        fragmentManager = getSupportFragmentManager();
        currentFragmentIndex = 0;
        switchFragment();
    }
}
