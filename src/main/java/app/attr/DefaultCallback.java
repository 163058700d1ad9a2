/*
 * Stateless Callback relying wholly on interface defaults, shared via INSTANCE.
 */
package app.attr;

import app.listener.Callback;

public final class DefaultCallback implements Callback
{
    public static final app.attr.DefaultCallback INSTANCE = new app.attr.DefaultCallback();
}
