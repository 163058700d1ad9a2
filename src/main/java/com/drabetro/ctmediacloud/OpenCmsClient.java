/*
 * Wraps one Subscription in a final field and adds no behaviour of its own.
 */
package com.drabetro.ctmediacloud;

import rx.Subscription;

/**
 * A running request; unsubscribing the subscription cancels it.
 */
public class OpenCmsClient {
    public final Subscription subscription;

    public OpenCmsClient(Subscription subscription) {
        this.subscription = subscription;
    }
}
