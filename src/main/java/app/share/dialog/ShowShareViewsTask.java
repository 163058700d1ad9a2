/*
 * Runnable that reveals the poster area and then the share panel, each with a Slide transition on
 * its parent.
 */
package app.share.dialog;

import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.client.ui.share.ShareDialogActivity;

public final class ShowShareViewsTask implements Runnable {
    public final ShareDialogActivity activity;

    public ShowShareViewsTask(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // beginDelayedTransition comes before the visibility change so that the change is
        // animated; each view gets its own call on its own parent.
        TransitionManager.beginDelayedTransition((ViewGroup) activity.binding.rlPoster.getParent(), new Slide());
        activity.binding.rlPoster.setVisibility(View.VISIBLE);
        TransitionManager.beginDelayedTransition((ViewGroup) activity.binding.llShare.getParent(), new Slide());
        activity.binding.llShare.setVisibility(View.VISIBLE);
    }
}
