/*
 * Clears the fragment's pendingRefresh flag when the hint fade-in finishes. This lets the next
 * move event on the contribute screen start a new fade-out.
 */
package app.contribute;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.drabetro.client.ui.contribute.ContributeFragment;

public class HintHideListener extends AnimatorListenerAdapter {

    private final ContributeFragment fragment;

    public HintHideListener(ContributeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.pendingRefresh = false;
    }
}
