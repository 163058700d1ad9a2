/*
 * Click handler for a video ad. When the view holds a poster, it sends tjData to the poster's
 * requestUrl with empty params, then opens the poster's url with frontTitle as the title.
 */
package app.ads.view;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.post.view.VideoAdView;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

// 上报点击统计并打开广告链接
public final class VideoAdClickListener implements View.OnClickListener {

  public final VideoAdView view;

  public VideoAdClickListener(VideoAdView owner) {
    this.view = owner;
  }

  @Override public final void onClick(View view) {
    VideoAdView owner = this.view;
    // If no poster is bound yet, the click sends nothing and opens nothing.
    if (owner.poster != null) {
      CloudBlobRequest.getInstance().tjData(owner.poster.requestUrl, new Params());
      DetailParams params = new DetailParams();
      params.url = owner.poster.url;
      params.title = owner.poster.frontTitle;
      // A fresh empty Intent is passed each time, and the page details travel in DetailParams.
      ActivityUtils.openLinkActivity(owner.getContext(), new Intent(), params);
    }
  }
}
