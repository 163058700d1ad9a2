/*
 * Fades the contribute hint out when the user drags a finger on the contribute screen, and hands
 * the rest of the cycle to HintFadeInListener. That listener raises pendingLoad during the
 * fade-out and pendingRefresh until the fade back in ends, so a later move event does not start a
 * second animation on top of the first. The touch is never consumed.
 */
package app.contribute;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.drabetro.client.databinding.FragmentContributeBinding;
import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.ui.main.MainActivity;

public final class ContributeHintTouchListener implements MainActivity.TouchListener {

    private final ContributeFragment fragment;

    public ContributeHintTouchListener(ContributeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Nothing happens unless the fragment's isContribute flag is set.
        if (fragment.isContribute) {
            if (ev.getAction() == 2) {
                // 2 is ACTION_MOVE; skip while a fade is still running
                if (!fragment.pendingLoad && !fragment.pendingRefresh) {
                    ContributeFragment f = fragment;
                    FragmentContributeBinding b = (FragmentContributeBinding) f.binding;
                    View rlContribute = b.rlContribute;
                    if (rlContribute != null) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rlContribute, "alpha",
                                1F, 0.75F, 0.5F, 0.25F, 0F).setDuration(250);
                        // Alpha is forced to 1 first, so the keyframes 1 down to 0 over 250 ms
                        // start from full opacity.
                        rlContribute.setAlpha(1F);
                        animator.addListener(new HintFadeInListener(f, rlContribute));
                        animator.setRepeatCount(0);
                        animator.start();
                    }
                }
            }
        }
        // Returning false leaves the event to other handlers.
        return false;
    }
}
