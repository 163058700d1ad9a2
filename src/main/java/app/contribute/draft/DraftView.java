/*
 * Callbacks the draft presenter uses to deliver results to its screen.
 */
package app.contribute.draft;

import com.drabetro.client.data.model.ContributeReleaseEntity;

import app.common.mvp.DialogCallback;

import java.util.List;

public interface DraftView extends DialogCallback {

    /**
     * totalCount is the server's total, which can exceed drafts.size().
     */
    void showDrafts(List<ContributeReleaseEntity> drafts, int totalCount);

    /**
     * On success, errorMsg carries the reply's data field instead of an error.
     */
    void showResult(boolean success, String errorMsg);
}
