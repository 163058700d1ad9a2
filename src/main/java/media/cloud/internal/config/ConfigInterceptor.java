/*
 * Reuses HeaderInterceptor with the builder's baseParams map, so each entry becomes a request
 * header and entries with null values are skipped.
 */
package media.cloud.internal.config;

import com.drabetro.ctmediacloud.config.CloudNetWorkConfig;

import media.cloud.internal.HeaderInterceptor;

/**
 * The default client's interceptor: sends the builder's baseParams as headers.
 */
public class ConfigInterceptor extends HeaderInterceptor {

    public ConfigInterceptor(CloudNetWorkConfig.Builder builder) {
        super(builder.baseParams);
    }
}
