/*
 * Click listener that holds a header view. A tap has no visible effect, and it fails with
 * NullPointerException only if the listener was created with a null view.
 */
package app.ui.listener;

import android.view.View;

import com.drabetro.client.view.HeaderView;

import java.util.Objects;

public final class HeaderClickListener implements View.OnClickListener {
    public final HeaderView view;

    @Override
    public final void onClick(View it) {
        // The click does nothing beyond the null check.
        Objects.requireNonNull(this.view);
    }

    public HeaderClickListener(HeaderView view) {
        this.view = view;
    }
}
