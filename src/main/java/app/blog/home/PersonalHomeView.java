/*
 * View contract of the personal home page. It covers per-item action results, work-flag, delete
 * and popup-cancel outcomes, the home page data and the content info fetched for resubmission, on
 * top of the inherited dialog callbacks.
 */
package app.blog.home;

import com.drabetro.client.data.model.ContributeInfo;
import com.drabetro.client.data.model.MyHomePageEntity;

import app.common.mvp.DialogCallback;

public interface PersonalHomeView extends DialogCallback {

    void onActionResult(int position, boolean isSuccess, String errorInfo);

    void showWorkFlagResult(boolean isSuccess, String message);

    void showDeleteResult(boolean isSuccess, String errorInfo);

    void showMyHomePage(MyHomePageEntity myHomePage);

    void showContributeInfo(ContributeInfo info);

    void showPopupCancelResult(boolean isSuccess, String errorInfo);
}
