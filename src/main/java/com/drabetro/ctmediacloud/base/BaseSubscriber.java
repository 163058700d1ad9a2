/*
 * Sends every item from onNext to onSuccess and every error to onFailure, and unsubscribes on
 * completion, so subclasses handle only the two outcomes.
 */
package com.drabetro.ctmediacloud.base;

import android.content.Context;

import rx.Subscriber;

/**
 * Subscriber for CloudBlobRequest: a result goes to onSuccess, an error to onFailure.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    /**
     * Never set by this class, so it stays null unless a caller assigns it.
     */
    public Context mApplicationContext;

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    /**
     * Ends the request; called from onStart it keeps the request from being sent.
     */
    @Override
    public void onCompleted() {
        unsubscribe();
    }
}
