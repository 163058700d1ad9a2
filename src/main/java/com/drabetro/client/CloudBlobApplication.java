package com.drabetro.client;

import android.app.Application;
import android.content.Context;

public class CloudBlobApplication extends Application {

    public static CloudBlobApplication instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
