/*
 * A checked exception for upload protocol failures that can carry the HttpURLConnection involved,
 * so a catcher can read that connection's response.
 */
package com.drabetro.client.upload;

import java.net.HttpURLConnection;

public class ProtocolException extends Exception
{
    /**
     * The connection whose response broke the upload protocol; null when there was none.
     */
    private HttpURLConnection connection;

    public ProtocolException(String message)
    {
        super(message);
    }

    public ProtocolException(String message, HttpURLConnection connection)
    {
        super(message);
        this.connection = connection;
    }

    /**
     * Null when the message-only constructor was used.
     */
    public HttpURLConnection getCausingConnection()
    {
        return connection;
    }
}
