package app.shortvideo.listeners;

import app.event.FlagEvent;
import k.b.a.c_2;

/**
 * Has no state, so the single shared INSTANCE serves every post of FlagEvent(false).
 */
public final class EventPostRunnable implements Runnable {
    public static final EventPostRunnable INSTANCE = new EventPostRunnable();

    @Override
    public final void run() {
        c_2.b().f(new FlagEvent(false));
    }
}
