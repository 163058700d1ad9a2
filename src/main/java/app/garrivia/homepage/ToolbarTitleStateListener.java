/*
 * Shows the blog title in the toolbar only when the app bar is fully collapsed, fading it in. The
 * title is hidden in the expanded state and in every in-between state.
 */
package app.garrivia.homepage;

import android.animation.ObjectAnimator;
import android.view.View;

import com.drabetro.client.databinding.ActivityGarriviaHomePageBinding;
import com.drabetro.client.listener.AppBarStateChangeListener;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePageActivity;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarTitleStateListener extends AppBarStateChangeListener {
    public final GarriViaHomePageActivity activity;

    public ToolbarTitleStateListener(GarriViaHomePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        // INVISIBLE rather than GONE keeps the title's layout space reserved while it is hidden.
        if (state == State.EXPANDED) {
            //展开状态

            ((ActivityGarriviaHomePageBinding) activity.binding).tvBlogTitle.setVisibility(View.INVISIBLE);
        } else if (state == State.COLLAPSED) {
            //折叠状态

            ((ActivityGarriviaHomePageBinding) activity.binding).tvBlogTitle.setVisibility(View.VISIBLE);
            // Each COLLAPSED callback builds a new animator that fades the title from transparent
            // to opaque over 500 ms, so it never pops in at full alpha.
            ObjectAnimator animator = ObjectAnimator.ofFloat(((ActivityGarriviaHomePageBinding) activity.binding).tvBlogTitle,
                    "alpha", new float[]{0.0F, 1.0F});
            animator.setDuration(500L);
            animator.start();
        } else {
            //中间状态

            ((ActivityGarriviaHomePageBinding) activity.binding).tvBlogTitle.setVisibility(View.INVISIBLE);
        }
    }
}
