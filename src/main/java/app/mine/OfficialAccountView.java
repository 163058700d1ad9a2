/*
 * View contract that receives the official account list with its count, and per-row follow results
 * with an optional message.
 */
package app.mine;

import com.drabetro.client.data.model.OfficialAccountEntity;

import java.util.List;

import app.common.mvp.DialogCallback;

public interface OfficialAccountView extends DialogCallback {
    void onFollowResult(int position, boolean success, String message);

    void showOfficialAccounts(List<OfficialAccountEntity> list, int count);
}
