/*
 * Hides the whole floating view when its close control is tapped, by setting it GONE rather than
 * removing it.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.FloatView;

public final class FloatHideClickListener implements View.OnClickListener {
    public final FloatView view;

    @Override
    public final void onClick(View it) {
        this.view.setVisibility(View.GONE);
    }

    public FloatHideClickListener(FloatView view) {
        this.view = view;
    }
}
