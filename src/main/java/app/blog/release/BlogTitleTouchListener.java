/*
 * Touch listener for the blog title field that decides whether the field or its scrolling parent
 * gets vertical drags. While the field can still scroll, the parent is told not to intercept.
 * Lifting the finger hands interception back to the parent.
 */
package app.blog.release;

import android.view.MotionEvent;
import android.view.View;

import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.lorsatec.www.R;

public final class BlogTitleTouchListener implements View.OnTouchListener {
    public final BlogReleaseActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BlogReleaseActivity activity = this.activity;
        // Let the title field scroll itself instead of its scrolling parent
        if (view.getId() == R.id.etBlogTitle && activity.canVerticalScroll(((ActivityBlogReleaseBinding) activity.binding).etBlogTitle)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Without this reset the parent would keep ignoring gestures after the finger
                // lifts.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles cursor
        // placement and scrolling.
        return false;
    }

    public BlogTitleTouchListener(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
