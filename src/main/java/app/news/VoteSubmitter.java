/*
 * Fetches fresh vote data for each "vote" item in a list page. For every such item that has a
 * payload, it requests the vote by payload id from the payload's apiDomain. It passes the item,
 * the listener and the item's absolute list position to a VoteResultCallback wrapped in a
 * ChannelSaveCallback. One shared instance is reached through getInstance.
 */
package app.news;

import android.content.Context;

import app.api.ChannelSaveCallback;
import app.api.VoteService;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import java.util.List;

public class VoteSubmitter {

    public interface VoteListener {
        void onVoted(int position, NewsItemEntity itemEntity);
    }

    public static VoteSubmitter instance;

    public Context context;

    public VoteSubmitter(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance lazily with a double check. The context from the first call is kept,
     * and later calls ignore their argument.
     */
    public static VoteSubmitter getInstance(Context context) {
        if (instance == null) {
            synchronized (VoteSubmitter.class) {
                if (instance == null) {
                    instance = new VoteSubmitter(context);
                }
            }
        }

        return instance;
    }

    public void submitVotes(List<NewsItemEntity> items, int offsetPosition, final VoteListener listener) {
        for (int x = 0; x < items.size(); x++) {
            if ("vote".equals(items.get(x).contentType)) {
                final NewsItemEntity item = items.get(x);
                // offsetPosition is the adapter index of items.get(0), so index 2 on a page that
                // starts at 10 reports position 12.
                final int position = offsetPosition + x;
                if (item.payload != null) {
                    VoteService voteService = VoteService.getInstance(context);
                    Params params = new Params();
                    CloudBlobRequest.getInstance().getData("/yucca/open/v1/votes/" + item.payload.id, params,
                            item.payload.apiDomain, String.class,
                            new ChannelSaveCallback(voteService, voteService.context,
                                    new VoteResultCallback(item, listener, position)));
                }
            }
        }
    }
}
