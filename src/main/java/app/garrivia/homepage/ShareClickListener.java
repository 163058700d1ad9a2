/*
 * On click, builds share parameters from the activity's loaded home page and opens ShareHelper's
 * share dialog, passing the page along with them.
 */
package app.garrivia.homepage;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePageActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ShareHelper;
import com.lorsatec.www.R;

public final class ShareClickListener implements View.OnClickListener {
    public final GarriViaHomePageActivity activity;

    public ShareClickListener(GarriViaHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click before the home page has loaded does nothing.
        if (activity.homePage != null) {
            // The description falls back to a string resource when the page introduction is null
            // or empty. The user id becomes the share id, and the activity's poster path is passed
            // as apiPoster.
            ShareParams params = new ShareParams.Builder().thumb(activity.homePage.mpLogo).title(activity.homePage.mpName).contentType("mp").id(activity.userId)
                    .isMp(false).type(7)
                    .desc(TextUtils.isEmpty(activity.homePage.mpIntroduce)
                    ? activity.getString(R.string.the_wonderful_content_is_in_the_people_video) : activity.homePage.mpIntroduce)
                    .shareUrl(activity.homePage.shareLink).showGarriVia(Boolean.TRUE).apiPoster(activity.posterPath).build();
            ShareHelper.getInstance(activity.activity).showShareDialog(activity.activity, params, activity.homePage);
        }
    }
}
