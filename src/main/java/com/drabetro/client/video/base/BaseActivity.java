/*
 * Base activity that shares one NvsStreamingContext and one NvAssetManager and starts every screen
 * in a fixed order. onCreate first closes the activity if it was only brought to the front.
 * Otherwise it gets or creates both shared instances, stops the streaming context, registers with
 * AppManager, sets the layout, styles the system bars and then calls the four init hooks. onStop
 * stops streaming again when the app goes to the background, and onDestroy removes the activity
 * from AppManager.
 */
package com.drabetro.client.video.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.drabetro.common.NightModeUtil;
import com.meicam.sdk.NvsStreamingContext;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

/**
 * BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{
    public NvsStreamingContext streamingContext;
    public NvAssetManager assetManager;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void initPresenter();


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at once
        // and none of the setup or hooks run, so subclasses get no views or data in that case.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
            finish();
            return;
        }
        // Reuses the existing SDK instance from getInstance and calls init with the bundled
        // license only when none exists yet. The lock on NvsStreamingContext.class lets only one
        // thread at a time run this check and init.
        if (streamingContext == null) {
            synchronized (NvsStreamingContext.class) {
                if (streamingContext == null) {
                    streamingContext = NvsStreamingContext.getInstance();
                    if (streamingContext == null) {
                        streamingContext = NvsStreamingContext.init(getApplicationContext(), "assets:/meishesdk.lic", 1);
                    }
                }
            }
        }
        // Stops whatever preview or playback is still running on the shared context before this
        // screen sets up its own.
        streamingContext.stop();
        if (assetManager == null) {
            synchronized (NvAssetManager.class) {
                assetManager = NvAssetManager.sharedInstance();
                if (assetManager == null) {
                    assetManager = NvAssetManager.init(this);
                }
            }
        }
        AppManager.getInstance().addActivity(this);
        // The layout is set before applyNightMode and the hooks so that initView can find its
        // views; after it the hooks run as initListener, then initData, then initPresenter.
        setContentView(getLayoutId());
        applyNightMode();
        initView();
        initListener();
        initData();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();

        // Streaming is stopped only when Util.isBackground reports the app as backgrounded, not on
        // every stop of a single activity.
        if (Util.isBackground(this)) {
            streamingContext.stop();

        }

    }

    /**
     * Both branches keep the status and navigation bars shown and not full screen; they differ
     * only in the status bar font, which is light in dark mode and dark otherwise, with 0.2f as
     * ImmersionBar's status bar alpha.
     */
    public void applyNightMode() {
        if (NightModeUtil.isDark(this)) {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.statusBarDarkFont(false, 0.2f);
            BarParams config = bar.getBarParams();
            config.fullScreen = false;
            config.hideNavigationBar = false;
            bar.init();
        } else {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.statusBarDarkFont(true, 0.2f);
            BarParams config = bar.getBarParams();
            config.fullScreen = false;
            config.hideNavigationBar = false;
            bar.init();
        }
    }
}
