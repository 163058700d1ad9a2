/*
 * Vote listener whose onResult does nothing; share INSTANCE where a callback is required but
 * unused.
 */
package start.listener;

import app.api.VoteService;

public final class EmptyResultCallback implements VoteService.VoteListener {
    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    public EmptyResultCallback() {
    }

    @Override
    public void onResult(String str) {
    }

}
