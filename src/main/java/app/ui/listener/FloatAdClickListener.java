/*
 * Opens the detail page of the floating view's advertisement when it is tapped, using the floating
 * view's context.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.view.FloatView;

import java.util.Objects;

public final class FloatAdClickListener implements View.OnClickListener {
    public final FloatView view;

    public final StartAdEntity ad;

    @Override
    public final void onClick(View it) {
        LinearLayout layout = this.view;
        StartAdEntity ad = this.ad;
        Objects.requireNonNull(layout);
        // An ad whose content type is null or empty is ignored, so tapping it does nothing.
        if (!TextUtils.isEmpty(ad.contentType)) {
            ActivityUtils.openAdDetail(layout.getContext(), ad);
        }
    }

    public FloatAdClickListener(FloatView view, StartAdEntity ad) {
        this.view = view;
        this.ad = ad;
    }
}
