/*
 * Unchecked wrapper that holds its cause twice, as the standard cause and in a field, so
 * getThrowable returns what getCause does.
 */
package com.drabetro.ctmediacloud.base;

/**
 * A failed request, carrying the cause whose message is shown to the user.
 */
public class CmsException extends RuntimeException {
    private final Throwable throwable;

    public CmsException(Throwable throwable) {
        super(throwable);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
