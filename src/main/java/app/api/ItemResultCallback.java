/*
 * Sends failure messages and success strings to ConfigService.ActionCallback.handleResponse
 * through a cast to ActivityDataCallback. A callback of any other type throws ClassCastException
 * when a reply arrives.
 */
package app.api;

import android.content.Context;

import app.activity.ActivityDataCallback;

public class ItemResultCallback extends NetSubscriber {
    public final ConfigService.ActionCallback callback;

    public ItemResultCallback(ConfigService configService, Context context, ConfigService.ActionCallback actionCallback) {
        super(context);
        this.callback = actionCallback;
    }

    @Override
    public void onFailure(String str) {
        ((ActivityDataCallback) this.callback).handleResponse(str);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        ((ActivityDataCallback) this.callback).handleResponse(str);
    }
}
