/*
 * Fades the toolbar background in as the app bar collapses. Each offset change turns the scroll
 * distance into a fraction of the app bar's total scroll range. That fraction then scales the
 * alpha of the theme color, while its red, green and blue stay the same.
 */
package app.blog.home;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.drabetro.client.databinding.ActivityPersonalHomePageBinding;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.common.LogUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.lorsatec.www.R;

import java.util.Objects;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PersonalHomePageActivity activity;

    public ToolbarOffsetListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 透明处理代码
        PersonalHomePageActivity thiz = this.activity;
        Objects.requireNonNull(thiz);
        // verticalOffset is zero or negative, so its absolute value over the range runs from 0
        // when fully expanded to 1 when fully collapsed; for example, an offset of -150 over a
        // range of 300 gives 0.5.
        float rate = Math.abs(verticalOffset) * 1.0f / ((ActivityPersonalHomePageBinding) thiz.binding).appbarLayout.getTotalScrollRange();
        LogUtil.e(PersonalHomePageActivity.TAG, "rate = " + rate);

        ViewGroup viewGroup = ((ActivityPersonalHomePageBinding) thiz.binding).toolbar;

        int baseColor = ContextCompat.getColor(thiz.activity, R.color.themeColor);
        int red = Color.red(baseColor);
        int green = Color.green(baseColor);
        int blue = Color.blue(baseColor);
        int alpha = Color.alpha(baseColor);

        // With an opaque theme color (alpha 255) and rate 0.5 the toolbar gets alpha 127, since
        // the float product is truncated.
        int color = Color.argb((int) (alpha * rate), red, green, blue);
        viewGroup.setBackgroundColor(color);
    }
}
