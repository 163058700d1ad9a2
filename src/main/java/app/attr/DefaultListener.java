/*
 * Stateless Listener relying wholly on interface defaults, shared via INSTANCE.
 */
package app.attr;

import app.listener.Listener;

public final class DefaultListener implements Listener
{
    public static final app.attr.DefaultListener INSTANCE = new app.attr.DefaultListener();
}
