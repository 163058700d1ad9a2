/*
 * Holds a shared instance that submits a vote choice to the yucca votes endpoint. The VoteListener
 * receives the raw reply string or the failure message, and no task tip is shown.
 */
package app.api;

import android.content.Context;

import app.util.CommonUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class VoteService {
    public static VoteService instance;
    public Context context;

    public interface VoteListener {
        void onResult(String result);
    }

    public VoteService(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance on the first call only. Later calls ignore their context argument.
     */
    public static VoteService getInstance(Context context) {
        if (instance == null) {
            instance = new VoteService(context);
        }
        return instance;
    }

    /**
     * The vote id is joined onto the votes path with CommonUtils.concatTwo, and the chosen item
     * goes in the item_id parameter. tag is passed to postData as is.
     */
    public void postVote(String tag, String id, String itemId, VoteListener voteListener) {
        Params params = new Params();
        params.put("item_id", itemId);
        CloudBlobRequest.getInstance().postData(CommonUtils.concatTwo("/yucca/open/v1/votes/", id), params, tag, String.class, new NetSubscriber(this.context) {
            @Override
            public void onFailure(String message) {
                voteListener.onResult(message);
            }

            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                voteListener.onResult(result);
            }
        });
    }
}
