/*
 * A checked exception with a fixed message and no other state.
 */
package com.drabetro.client.upload;

public class ResumingNotEnabledException extends Exception
{
    /**
     * 未开启续传: resuming was asked for while it is off or has no fingerprint store.
     */
    public ResumingNotEnabledException()
    {
        super("resuming is not enabled for this uploader");
    }
}
