/*
 * Hosts a Flutter screen in a full-screen activity. onCreate styles the status bar, registers with
 * EventBus, reads topStyle and channelName from the intent, and picks the Dart entrypoint and
 * title from the channel name. It then creates a MethodChannel on the activity's engine and sets
 * the FlutterBridge as its handler. onStart and each LoginEvent pass the bridge to
 * LoginHelper.openFlutter, and onStart also sends "onResumed" a second later. Registering in
 * onCreate is paired with unregistering in onDestroy.
 */
package com.drabetro.client.flutter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorsatec.www.R;

import d.b.a.LoginHelper;
import app.event.LoginEvent;
import app.flutter.FlutterBridge;
import com.gyf.immersionbar.ImmersionBar;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalFlutterActivity extends FlutterActivity {
    public String topStyle = "2";
    public FlutterBridge channelHandler;
    public String channelName = "circle.flutter.module.method.channel/plugin";

    /**
     * Returned by getDartEntrypointFunctionName; onCreate replaces this default according to
     * channelName.
     */
    public String entrypoint = "main";

    @Override
    public @NonNull
    String getDartEntrypointFunctionName() {
        return entrypoint;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.fullScreen(true);
        immersionBar.statusBarAlpha(1.0f);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
        topStyle = "0";
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (null != intent) {
            // getStringExtra returns null for an absent extra, so both fields can become null. A
            // null channelName matches no branch below and ends up as entrypoint "report" with the
            // video_capture title.
            topStyle = intent.getStringExtra("topStyle");
            channelName = intent.getStringExtra("channelName");
        }

        // For example, "com.st.app/legal_aid" selects entrypoint "legalAid" and the ask_and_answer
        // title; any unknown name falls through to "report".
        if ("circle.flutter.module.method.channel/plugin".equals(channelName)) {
            entrypoint = "circle";
            title = getString(R.string.circle);
        } else if ("com.st.app/ask_politics".equals(channelName)) {
            title = getString(R.string.ask_politics);
            entrypoint = "askPolitics";
        } else if ("com.st.app/legal_aid".equals(channelName)) {
            title = getString(R.string.ask_and_answer);
            entrypoint = "legalAid";
        } else {
            title = getString(R.string.video_capture);
            entrypoint = "report";
        }

        // The channel is stored in the bridge before the handler is set, because onStart and
        // LoginHelper reach it through channelHandler.channel; it is named by the bridge's route.
        channelHandler = new FlutterBridge(this, 1, channelName);
        (channelHandler.channel = new MethodChannel(getFlutterEngine().getDartExecutor(), channelHandler.route))
                .setMethodCallHandler(channelHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // The null check skips the call for a null event.
        if (event == null) {
            return;
        }
        LoginHelper.openFlutter(this, channelHandler, topStyle, title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        LoginHelper.openFlutter(this, channelHandler, topStyle, title);

        // The Handler binds to the current thread's looper, so after 1000 ms "onResumed" is sent
        // with channelName as its argument.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                channelHandler.channel.invokeMethod("onResumed", channelName);
            }
        }, 1000);
    }

    /**
     * Set in onCreate from a string resource and passed to each openFlutter call.
     */
    public String title;

}
