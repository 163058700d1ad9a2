/*
 * Advances the banner pointer's round progress bar by a step of ten. It reads and writes the
 * progress and max held by the outer view of its timer task.
 */
package app.ui.listener;

import com.drabetro.client.view.BannerPointerView;

public final class PointerProgressTask implements Runnable {
    public final BannerPointerView.PointerTimerTask task;

    @Override
    public final void run() {
        // Steps stop once progress reaches max; for example, with max 100, ten runs from 0 fill
        // the bar.
        if (this.task.getOuter().progress < this.task.getOuter().max) {
            BannerPointerView.PointerTimerTask pointerTask = this.task;
            pointerTask.getOuter().progress += 10;
            this.task.getOuter().roundProgressBar.setProgress(this.task.getOuter().progress);
        }

    }

    public PointerProgressTask(BannerPointerView.PointerTimerTask task) {
        this.task = task;
    }
}
