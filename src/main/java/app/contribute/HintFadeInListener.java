/*
 * Listens to the hint fade-out started by ContributeHintTouchListener and, when it ends, fades the
 * same view back in after a one-second pause. pendingLoad covers the fade-out. pendingRefresh
 * covers the pause and the fade-in, and HintHideListener clears it.
 */
package app.contribute;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.drabetro.client.ui.contribute.ContributeFragment;

public class HintFadeInListener extends AnimatorListenerAdapter {

    private final ContributeFragment fragment;
    private final View hintView;

    public HintFadeInListener(ContributeFragment fragment, View hintView) {
        this.fragment = fragment;
        this.hintView = hintView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Raised at the start, so a move event that arrives mid-fade is ignored.
        fragment.pendingLoad = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // pendingRefresh is raised before pendingLoad drops, so at no point are both flags false
        // before the fade-in ends.
        fragment.pendingRefresh = true;
        fragment.pendingLoad = false;

        // Fade the hint back in after a short delay
        View v = hintView;
        if (v != null) {
            // Starting from alpha 0 keeps the view invisible during the 1000 ms start delay.
            v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(v, "alpha",
                    0F, 0.25F, 0.5F, 0.75F, 1F).setDuration(250);
            animator.addListener(new HintHideListener(fragment));
            animator.setStartDelay(1000L);
            animator.setRepeatCount(0);
            animator.start();
        }
    }
}
