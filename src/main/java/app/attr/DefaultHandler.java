/*
 * Stateless Handler relying wholly on interface defaults, shared via INSTANCE.
 */
package app.attr;

import app.listener.Handler;

public final class DefaultHandler implements Handler
{
    public static final app.attr.DefaultHandler INSTANCE = new app.attr.DefaultHandler();
}
