package d.d.a.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.link.LinkActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class BrowserWebViewClient extends WebViewClient {
    /**
     * Case-insensitive match for URLs the WebView loads itself: http, https or file schemes,
     * data:, about: or javascript: prefixes, or anything with a user:password@ style part.
     */
    public static final Pattern URL_PATTERN = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)");
    public final Context context;
    public PageEventListener pageListener;

    public BrowserWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Network images and automatic image loading are switched back on once a page finishes, so
        // a page that loaded with them off shows its images afterwards.
        if (view.getSettings().getBlockNetworkImage()) {
            view.getSettings().setBlockNetworkImage(false);
        }
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // Reject pages whose certificate cannot be verified
        handler.cancel();
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        // Every request whose URL contains android_asset/ gets the same font file, whatever asset
        // it asked for; if opening fails, the response carries a null stream.
        if (url.contains("android_asset/")) {
            AssetManager mgr = this.context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = mgr.open("fonts/SourceHanSerifCN-Regular.otf");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new WebResourceResponse("application/x-font-otf", "UTF-8", inputStream);
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (pageListener != null) {
            // pageListener is cast to ManuscriptDetailActivity.DetailPageListener, so only that
            // type may be set.
            ManuscriptDetailActivity.DetailPageListener detailListener = (ManuscriptDetailActivity.DetailPageListener) pageListener;
            boolean useWebViewWithLink;
            // Open web links in a separate LinkActivity
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                Activity activity = detailListener.activity;
                Intent intent = new Intent(activity, LinkActivity.class);
                intent.putExtra("linkUrl", url);
                activity.startActivity(intent);
                useWebViewWithLink = true;
            } else {
                useWebViewWithLink = false;
            }
            // Returning true stops the WebView from also loading a link that LinkActivity already
            // opened.
            if (useWebViewWithLink) {
                return true;
            }
        }
        if (url.startsWith("weixin://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The Alipay SDK inspects the URL; when it takes the URL over, the WebView does not load
        // it and the outcome goes to PayResultCallback with this view.
        PayTask alipay = new PayTask((Activity) context);
        if (alipay.payInterceptorWithUrl(url, true, new PayResultCallback(this, view))) {
            return true;
        }
        // URLs matching URL_PATTERN return false so the WebView loads them; all others get the
        // default handling.
        if (URL_PATTERN.matcher(url).matches()) {
            return false;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
