/*
 * Opens the share dialog for the user's account page, building the share parameters from the
 * loaded home page data.
 */
package app.blog.home;

import android.text.TextUtils;
import android.view.View;

import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ShareHelper;
import com.lorsatec.www.R;

public final class PersonalHomeShareListener implements View.OnClickListener {

    public final PersonalHomePageActivity activity;

    public PersonalHomeShareListener(PersonalHomePageActivity personalHomePageActivity) {
        this.activity = personalHomePageActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonalHomePageActivity activity = this.activity;
        // The click is ignored until the home page data has loaded.
        if (activity.homePage != null) {
            // An empty or null introduction is replaced by a fixed string resource, so the share
            // always has a description. The id, logo, name and link come straight from the home
            // page.
            ShareParams shareParams = new ShareParams.Builder().id(activity.homePage.mpUserId).thumb(activity.homePage.mpLogo)
                    .title(activity.homePage.mpName).contentType("mp")
                    .isMp(true)
                    .type(7)
                    .desc(TextUtils.isEmpty(activity.homePage.mpIntroduce) ? activity.getString(R.string.the_wonderful_content_is_in_the_people_video) : activity.homePage.mpIntroduce)
                    .shareUrl(activity.homePage.shareLink)
                    .build();
            ShareHelper.getInstance(activity.activity).showShareDialog(activity.activity, shareParams);
        }
    }

}
