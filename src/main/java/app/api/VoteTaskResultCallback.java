/*
 * Forwards the failure message or the success string to a VoteService.VoteListener. Success
 * strings then also go to TaskTipHelper.TaskResult, using the stored VoteService's context.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

public class VoteTaskResultCallback extends NetSubscriber {
    public final VoteService.VoteListener callback;
    public final VoteService service;

    public VoteTaskResultCallback(VoteService voteService, Context context, VoteService.VoteListener voteListener) {
        super(context);
        this.service = voteService;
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
        // The listener runs before the task tip is shown.
        TaskTipHelper.TaskResult(this.service.context, str);
    }
}
