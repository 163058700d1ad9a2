/*
 * Drives the collapsing header of the blog home page from the scroll view's vertical offset. On
 * each change it compares the bottom of the blog name on screen with the top of the scroll view,
 * and switches between a blurred compact header and the full one. It then shrinks the avatar and
 * shifts the top background upward, both limited by the activity's titleBarHeight.
 */
package app.blog.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.drabetro.client.databinding.ActivityBlogHomePageBinding;
import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.common.BlurUtils;

public final class BlogHomeScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final BlogHomePageActivity activity;

    public BlogHomeScrollListener(BlogHomePageActivity blogHomePageActivity) {
        this.activity = blogHomePageActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        int i5;
        int i6;
        BlogHomePageActivity activity = this.activity;
        int[] iArr = new int[2];
        ((ActivityBlogHomePageBinding) activity.binding).tvBlogName.getLocationOnScreen(iArr);
        int i7 = iArr[1];
        // Both positions are taken in screen coordinates, so the comparison holds whatever parents
        // the two views have.
        int height = ((ActivityBlogHomePageBinding) activity.binding).tvBlogName.getHeight() + i7;
        int[] iArr2 = new int[2];
        ((ActivityBlogHomePageBinding) activity.binding).scrollView.getLocationOnScreen(iArr2);
        // Show the compact title once the blog name has scrolled out of view
        if (height <= iArr2[1]) {
            ((ActivityBlogHomePageBinding) activity.binding).tvBlogTitle.setVisibility(View.VISIBLE);
            ((ActivityBlogHomePageBinding) activity.binding).ivTopBg.setImageBitmap(BlurUtils.blur(activity.activity, activity.topBgBitmap));
            ((ActivityBlogHomePageBinding) activity.binding).maskView.setVisibility(View.VISIBLE);
        } else {
            ((ActivityBlogHomePageBinding) activity.binding).tvBlogTitle.setVisibility(View.INVISIBLE);
            ((ActivityBlogHomePageBinding) activity.binding).maskView.setVisibility(View.GONE);
            ((ActivityBlogHomePageBinding) activity.binding).ivTopBg.setImageBitmap(activity.topBgBitmap);
        }
        ((ActivityBlogHomePageBinding) activity.binding).tvBlogName.getTop();
        ((ActivityBlogHomePageBinding) activity.binding).maskView.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityBlogHomePageBinding) activity.binding).ivBlogAvatar.getLayoutParams();
        // The new scroll offset i2 is clamped to titleBarHeight, so scrolling further no longer
        // changes the avatar.
        int i8 = i2 >= (i6 = activity.titleBarHeight) ? i6 : i2;
        int i9 = activity.marginLarge;
        // Shrink the avatar proportionally to the scroll offset, down to a minimum size
        int i10 = (int) ((((i6 - i8) * 1.0f) / i6) * ((float) i9));
        int i11 = activity.marginSmall;
        if (i10 <= i11) {
            i10 = i11;
        }
        layoutParams.width = i10;
        layoutParams.height = i10;
        // The topMargin grows by whatever the size lost, so the avatar's bottom edge stays at
        // marginLarge from the top of its parent.
        layoutParams.topMargin = i9 - i10;
        ((ActivityBlogHomePageBinding) activity.binding).ivBlogAvatar.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) ((ActivityBlogHomePageBinding) activity.binding).ivTopBg.getLayoutParams();
        // Moves the top background up by the scroll offset, at most by titleBarHeight.
        if (i2 >= (i5 = activity.titleBarHeight)) {
            layoutParams2.topMargin = i5 * -1;
        } else {
            layoutParams2.topMargin = i2 * -1;
        }
    }

}
