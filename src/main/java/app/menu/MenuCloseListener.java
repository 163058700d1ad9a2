/*
 * A click handler bound to one MenuActivity. Any click on the view it is set on finishes that
 * activity, and the clicked view itself is ignored.
 */
package app.menu;

import android.view.View;

import com.drabetro.client.ui.menu.MenuActivity;

/**
 * Closes the channel screen.
 */
public final class MenuCloseListener implements View.OnClickListener {
    public final MenuActivity activity;

    public MenuCloseListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
