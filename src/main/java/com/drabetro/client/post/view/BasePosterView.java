/*
 * Base for the poster views, each a FrameLayout that draws one kind of ad. The constructor calls
 * initView before any subclass constructor body runs, so subclasses inflate their binding there.
 * Subclass fields filled there must not have initializers, or those would overwrite them. Callers
 * then call bindPoster with the data and a close listener. openDetail gives subclasses and their
 * listeners a shared way to open the poster's link.
 */
package com.drabetro.client.post.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.Poster;
import app.ads.PosterCloseListener;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public abstract class BasePosterView extends FrameLayout {

    public BasePosterView(@NonNull Context context) {
        this(context, null);
    }

    public BasePosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public abstract void initView(Context context);

    public abstract void bindPoster(Poster ad, PosterCloseListener clickListener);

    /**
     * Does nothing for a null poster or one with an empty url. Otherwise it sends a tracking
     * request to requestUrl, then opens the detail screen with the url as a "link" content type.
     */
    public void openDetail(Context context, Poster poster) {
        if (null == poster || TextUtils.isEmpty(poster.url)) return;
        CloudBlobRequest.getInstance().tjData(poster.requestUrl, new Params());
        DetailParams params = new DetailParams();
        params.url = poster.url;
        params.contentType = "link";
        ActivityUtils.startDetailActivity(context, new Intent(), params);
    }
}
