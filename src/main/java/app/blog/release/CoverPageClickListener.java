/*
 * Starts the cover picker: a tap launches the activity's prepared pickIntent through pickLauncher,
 * whose result goes to the launcher's callback.
 */
package app.blog.release;

import android.view.View;

import com.drabetro.client.ui.blog.release.CoverPageActivity;

/**
 * 负责添加封面
 */
public final class CoverPageClickListener implements View.OnClickListener {
    public final CoverPageActivity activity;

    @Override
    public final void onClick(View view) {
        CoverPageActivity activity = this.activity;
        activity.pickLauncher.launch(activity.pickIntent);
    }

    public CoverPageClickListener(CoverPageActivity coverPageActivity) {
        this.activity = coverPageActivity;
    }
}
