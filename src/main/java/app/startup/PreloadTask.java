package app.startup;

import android.content.Context;

import app.event.StartupEvent;
import d.c.a.b_2;
import k.b.a.c_2;

public final class PreloadTask implements Runnable {
    public final Context context;

    public PreloadTask(Context context) {
        this.context = context;
    }

    /**
     * Runs the library call on the context, then posts a {@link StartupEvent}.
     */
    @Override
    public final void run() {
        b_2.d(context).b();
        // The event is posted only after the preceding call returns; if that call throws, no event
        // is posted.
        c_2.b().f(new StartupEvent());
    }
}
