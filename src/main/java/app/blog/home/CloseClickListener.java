/*
 * Closes the personal home page activity when the clicked view is tapped, by calling finish on the
 * activity held since construction.
 */
package app.blog.home;

import android.view.View;

import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final PersonalHomePageActivity activity;

    public CloseClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
