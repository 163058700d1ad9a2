/*
 * Application entry point. onCreate publishes the instance and the application context as static
 * fields, registers the activity tracker for lifecycle callbacks and configures the network layer.
 * Third-party SDK start-up waits for an explicit call. The remaining fields hold release state
 * shared across screens.
 */
package com.drabetro.client;

import android.app.Application;
import android.content.Context;

import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.config.CloudNetWorkConfig;

import app.bridge.ActivityTracker;
import cn.jpush.android.api.JPushInterface;

public class CloudBlobApplication extends Application {

    public static CloudBlobApplication instance;
    public static Context context;
    // A short video is being published (BlogReleaseService); capture is refused meanwhile
    public boolean isReady;
    // The task a short video is published for (BlogReleaseActivity), and the release under way
    public TaskEntity taskEntity;
    public BlogReleaseEntity pendingRelease;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before the tracker and network set-up run, so anything they trigger can
        // already use the static fields.
        instance = this;
        context = getApplicationContext();
        // Registered at process start, so every activity created from then on is seen, the first
        // one included.
        registerActivityLifecycleCallbacks(ActivityTracker.SingletonHolder.INSTANCE);
        initNetwork(context);
    }

    /**
     * Starts the third-party SDKs; SplashActivity calls it once the user has agreed to the privacy
     * agreement, and not before.
     */
    public void initThirdPartySdk() {
        JPushInterface.init(this);
    }

    /**
     * Points the request layer at the server setting: the API domain as base URL, the H5 domain
     * beside it, and the saved user's token.
     */
    public static void initNetwork(Context context) {
        // The domain, H5 domain, token and device id are read when this runs, so a later call
        // builds its config from the settings of that moment.
        CloudNetWorkConfig config = new CloudNetWorkConfig.Builder(context)
                .baseUrl(SwitchServerUtils.getLocalDomain(context))
                .setOpenUrl(SwitchServerUtils.getH5Domain(context))
                .token(AccountUtils.getToken(context))
                .deviceId(DeviceUtils.getDeviceId(context))
                .build();
        CloudBlobRequest.getInstance().init(config);
    }
}
