/*
 * Holds the network settings CloudBlobRequest reads, and can only be created through the nested
 * Builder. The Builder collects values, and build() writes timestamp, token, device id, platform
 * and device entries into baseParams. build() then supplies a default OkHttpClient if none was
 * given and copies the fields into the config. baseParams is the Builder's own map passed by
 * reference, so later puts through the config change that same map.
 */
package com.drabetro.ctmediacloud.config;

import android.content.Context;
import android.os.Build;

import media.cloud.internal.config.ConfigInterceptor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class CloudNetWorkConfig {
    public final Context context;
    public final String baseUrl;
    /**
     * Either the client given to the Builder or the default with ConfigInterceptor;
     * CloudBlobRequest.init builds Retrofit on it.
     */
    public OkHttpClient okHttpClient;
    public final String secretSign;
    public String siteId;
    /**
     * setToken changes only this field; the Authorization value already in baseParams stays as it
     * was built.
     */
    public String token;
    public final String clientId;
    public String openUrl;
    public String appId;
    public HashMap<String,String> baseParams;
    public boolean isLogEnable;

    public void setToken(String token){
        this.token = token;
    }

    /**
     * Copies builder fields by reference. deviceId reaches the config only through baseParams, as
     * X-Request-Id.
     */
    private CloudNetWorkConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.siteId = builder.siteId;
        this.token = builder.token;
        this.secretSign = builder.secretSign;
        this.context = builder.context;
        this.okHttpClient = builder.okHttpClient;
        this.appId = builder.appId;
        this.clientId = builder.clientId;
        this.openUrl = builder.openUrl;
        this.baseParams = builder.baseParams;
    }

    public static class Builder {
        /**
         * Public and created up front, so callers can add entries before build(). build()
         * overwrites the keys it sets itself.
         */
        public  HashMap<String,String> baseParams = new HashMap<String,String>();
        private  Context context;
        private  String baseUrl;
        private String siteId;
        private String token;
        private String deviceId;
        private String clientId;
        private String platform;
        private String systemVersion;
        private String appVersion;
        private String deviceModel;
        private String secretSign;
        private OkHttpClient okHttpClient;
        private boolean isLogEnable;
        private String appId;
        private String openUrl;

        /**
         * Keeps only the application context, so the config holds no Activity. A null context
         * throws here.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }
        public Builder token(String token) {
            this.token = token;
            return this;
        }
        public Builder setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
            return this;
        }
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
        /**
         * build() writes the fixed value "Android" for X-Platform and does not read this field.
         */
        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }
        /**
         * X-Version and X-Device-Model come from android.os.Build in build(), not from this field
         * or deviceModel.
         */
        public Builder systemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
            return this;
        }
        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }
        public Builder secretSign(String secretSign) {
            this.secretSign = secretSign;
            return this;
        }
        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }
        public Builder isLogEnable(boolean isLogEnable) {
            this.isLogEnable = isLogEnable;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }
        /**
         * Only okHttpClient gets a default: a client with a ConfigInterceptor given this builder
         * and two-minute read, connect and write timeouts.
         */
        private void initEmptyFieldsWithDefaultValues() {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient().newBuilder().addInterceptor(new ConfigInterceptor(this))
                        .readTimeout(2, TimeUnit.MINUTES)
                        .connectTimeout(2, TimeUnit.MINUTES).writeTimeout(2, TimeUnit.MINUTES).build();
            }

        }

        /**
         * Call this after the setters, since token and deviceId are read now; HashMap stores any
         * unset ones as null values. Each call stamps a new X-Timestamp into the same map.
         */
        public CloudNetWorkConfig build() {
            baseParams.put("X-Timestamp", System.currentTimeMillis()+"");
            baseParams.put("Authorization", token);
            baseParams.put("X-Request-Id", deviceId);
            baseParams.put("X-Platform", "Android");
            baseParams.put("X-Brand", Build.BRAND);
            baseParams.put("X-Device-Model", Build.MODEL);
            baseParams.put("X-Version", Build.VERSION.RELEASE);

            initEmptyFieldsWithDefaultValues();
            return new CloudNetWorkConfig(this);
        }

    }
}
