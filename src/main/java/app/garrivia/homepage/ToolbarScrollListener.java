/*
 * Ties the toolbar background's opacity to how far the app bar has collapsed. Each offset change
 * recomputes the color from the theme color.
 */
package app.garrivia.homepage;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.drabetro.client.databinding.ActivityGarriviaHomePageBinding;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePageActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.lorsatec.www.R;

public final class ToolbarScrollListener implements AppBarLayout.OnOffsetChangedListener {
    public final GarriViaHomePageActivity activity;

    public ToolbarScrollListener(GarriViaHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fade in the toolbar background as the app bar collapses
        float fraction = Math.abs(verticalOffset) * 1.0F / ((ActivityGarriviaHomePageBinding) activity.binding).appbarLayout.getTotalScrollRange();
        ViewGroup toolbar = ((ActivityGarriviaHomePageBinding) activity.binding).toolbar;
        int color = ContextCompat.getColor(activity.activity, R.color.themeColor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Alpha is the theme color's own alpha scaled by the fraction. With a total scroll range
        // of 400 and an offset of -100, the fraction is 0.25, so an opaque color (255) gets alpha
        // 63 after truncation. A full collapse keeps the original alpha.
        toolbar.setBackgroundColor(Color.argb((int) (Color.alpha(color) * fraction), red, green, blue));
    }
}
