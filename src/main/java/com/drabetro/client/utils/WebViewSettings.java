/*
 * Configures app WebViews, clears WebView cache and cookies, and warms a shared WebView with a
 * URL. setWebViewSetting applies one fixed set of options and is also run by preLoadWebView on a
 * single WebView kept in a static field and reused across calls.
 */
package com.drabetro.client.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabetro.common.LogUtil;

import java.lang.reflect.Method;

public class WebViewSettings {
    private static WebView webView;

    /**
     * isLoadCache picks LOAD_DEFAULT, which lets the cache serve responses, or LOAD_NO_CACHE,
     * which always goes to the network. The universal file URL switch is turned off by reflection,
     * and any failure there is only printed. Network images are left blocked when this returns,
     * while automatic loading of other images stays on.
     */
    public static void setWebViewSetting(final WebView webView, boolean isLoadCache) {
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setSavePassword(false);
        // Geolocation data goes to the app's private "database" directory, mode 0 being
        // MODE_PRIVATE.
        String dir = webView.getContext().getDir("database", 0).getPath();
        webView.getSettings().setGeolocationDatabasePath(dir);
        // Appends the app marker to the stock user agent instead of replacing it.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "  Android  mediacloudclient(com.lorsatec.www 2.1.4)");
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setCacheMode(isLoadCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        try {
            Method method = webView.getSettings()
                    .getClass()
                    .getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);
            if (method != null) {
                method.invoke(webView.getSettings(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setBlockNetworkImage(true);
    }


    /**
     * 调用此方法清理webview的缓存数据。
     *
     * @param application application
     */
    public static void clearCache(Application application) {
        // From Android P on, the data directory suffix is set to the process name before a
        // throwaway WebView clears cache, history and form data. The platform throws if the suffix
        // is set after a WebView already exists in the process, so this must run before any other
        // WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            WebView.setDataDirectorySuffix(processName);
            WebView webView = new WebView(application);
            webView.clearCache(true);
            webView.clearHistory();
            webView.clearFormData();
        }
        //cookie缓存也需要清理一下
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are cleared on every version, and flush writes the emptied store to disk.
        cookieManager.removeAllCookies(null);
        cookieManager.removeSessionCookies(null);
        cookieManager.flush();
    }

    /**
     * Only the first call's Context creates the WebView. Later calls reuse it, reapply the
     * settings with caching on and load the new url.
     */
    public static void preLoadWebView(Context context, String url) {
        if (webView == null) {
            webView = new WebView(context);
        }
        setWebViewSetting(webView, true);
        webView.setWebViewClient(new android.webkit.WebViewClient());
        LogUtil.e("Orin", url);
        webView.loadUrl(url);
    }

}
