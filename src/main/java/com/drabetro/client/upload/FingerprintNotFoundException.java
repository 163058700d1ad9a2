/*
 * Checked exception raised when a requested fingerprint is absent from storage; the fingerprint is
 * carried in the message.
 */
package com.drabetro.client.upload;

public class FingerprintNotFoundException extends Exception
{
    /**
     * 找不到指纹异常
     * @param fingerprint 指纹
     */
    public FingerprintNotFoundException(String fingerprint)
    {
        super("fingerprint not in storage found: " + fingerprint);
    }
}
