/*
 * NetSubscriber whose outcome handlers do nothing. It still runs the base class onStart check for
 * context and network before the request.
 */
package app.api;

import android.content.Context;

public class EmptySubscriber extends NetSubscriber<String> {
    public EmptySubscriber(AuthClient parent, Context context) {
        super(context);
    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    public void onSuccess(String s) {

    }
}
