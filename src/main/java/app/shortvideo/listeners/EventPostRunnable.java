/*
 * Shared runnable that posts a FlagEvent carrying false on the default EventBus each time it runs.
 */
package app.shortvideo.listeners;

import app.event.FlagEvent;
import org.greenrobot.eventbus.EventBus;

public final class EventPostRunnable implements Runnable {
    public static final EventPostRunnable INSTANCE = new EventPostRunnable();

    @Override
    public final void run() {
        EventBus.getDefault().post(new FlagEvent(false));
    }
}
