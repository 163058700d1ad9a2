/*
 * Makes the draft list of ContributeDialog visible under a delayed transition on its parent, so
 * the change animates; the parent must be a ViewGroup for the cast to succeed.
 */
package app.ui.dialog;

import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

public final class DraftRevealRunnable implements Runnable {
    public final ContributeDialog dialog;

    public DraftRevealRunnable(ContributeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        TransitionManager.beginDelayedTransition(((ViewGroup) dialog.binding.llDraft.getParent()));
        dialog.binding.llDraft.setVisibility(View.VISIBLE);
    }
}
