/*
 * Opens the share dialog for the blog shown on the home page. The share parameters come from the
 * loaded blog info and the activity's blogId.
 */
package app.blog.home;

import android.view.View;

import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.ShareHelper;

public final class BlogHomeShareListener implements View.OnClickListener {

    public final BlogHomePageActivity activity;

    public BlogHomeShareListener(BlogHomePageActivity blogHomePageActivity) {
        this.activity = blogHomePageActivity;
    }

    @Override
    public final void onClick(View view) {
        BlogHomePageActivity activity = this.activity;
        // The click is ignored until the blog info has loaded.
        if (activity.blogInfo != null) {
            // The share is built as mp content of type 7, with the blog's avatar, name,
            // introduction and share link.
            ShareParams shareParams = new ShareParams.Builder().thumb(activity.blogInfo.avatar)
                    .title(activity.blogInfo.name)
                    .contentType("mp")
                    .id(activity.blogId)
                    .isMp(true)
                    .type(7)
                    .desc(activity.blogInfo.introduce)
                    .shareUrl(activity.blogInfo.shareLink)
                    .build();
            ShareHelper.getInstance(activity.activity).showShareDialog(activity.activity, shareParams);
        }
    }

}
