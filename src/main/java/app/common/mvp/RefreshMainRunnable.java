/*
 * Stateless Runnable, shared as INSTANCE, that posts a new RefreshMainEvent built with false to
 * the default EventBus each time it runs.
 */
package app.common.mvp;

import com.drabetro.client.event.RefreshMainEvent;

import org.greenrobot.eventbus.EventBus;

public final class RefreshMainRunnable implements Runnable
{
    public static final app.common.mvp.RefreshMainRunnable INSTANCE = new app.common.mvp.RefreshMainRunnable();

    @Override
    public final void run()
    {
        EventBus.getDefault().post(new RefreshMainEvent(false));
    }
}
