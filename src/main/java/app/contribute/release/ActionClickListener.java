/*
 * Click handler that ignores which view was tapped and passes every click to the release
 * activity's confirmExit, using the activity given to its constructor.
 */
package app.contribute.release;

import android.view.View;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;

/**
 * ActionClickListener实现了View.OnClickListener接口，处理点击事件。
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ContributeReleaseActivity activity;

    @Override
    public final void onClick(View view) {
        activity.confirmExit();
    }

    public ActionClickListener(ContributeReleaseActivity contributeReleaseActivity) {
        this.activity = contributeReleaseActivity;
    }
}
