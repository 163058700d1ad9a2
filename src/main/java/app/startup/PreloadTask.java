package app.startup;

import android.content.Context;

import app.event.StartupEvent;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;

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
        Glide.get(context).clearDiskCache();
        // The event is posted only after the preceding call returns; if that call throws, no event
        // is posted.
        EventBus.getDefault().post(new StartupEvent());
    }
}
