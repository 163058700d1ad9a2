/*
 * Callbacks the subscribe presenter uses to deliver account lists, blog sorts and follow outcomes,
 * on top of the inherited dialog callbacks.
 */
package app.garrivia.subscribe;

import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.data.model.OfficialAccountEntity;

import app.common.mvp.DialogCallback;

import java.util.List;

public interface SubscribeView extends DialogCallback {

    /**
     * Receives null and 0 when loading fails.
     */
    void showOfficialAccounts(List<OfficialAccountEntity> list, int accountCount);

    void showBlogSorts(List<BlogSortEntity> list);

    void showFollowResult(int position, boolean isSuccess, String message);
}
