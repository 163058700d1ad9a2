/*
 * View contract for rank screens: dialog handling plus follow results and loaded rank lists.
 */
package app.rank.listener;

import app.common.mvp.DialogCallback;
import com.drabetro.client.data.model.RankListEntity;

public interface RankView extends DialogCallback {
    void onFollowResult(int position, boolean successful, String message);

    void showRankList(RankListEntity entity);
}
