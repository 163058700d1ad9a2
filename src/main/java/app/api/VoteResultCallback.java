/*
 * Forwards both the failure message and the success object, cast to String, to a
 * VoteService.VoteListener.
 */
package app.api;

import android.content.Context;

public class VoteResultCallback extends NetSubscriber {
    public final VoteService.VoteListener callback;

    public VoteResultCallback(VoteService voteService, Context context, VoteService.VoteListener voteListener) {
        super(context);
        this.callback = voteListener;
    }

    @Override
    public void onFailure(String str) {
        this.callback.onResult(str);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        this.callback.onResult(str);
    }
}
