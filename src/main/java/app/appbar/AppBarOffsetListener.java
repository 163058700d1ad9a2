/*
 * Fades the behavior's toolbar in as the app bar collapses, and does nothing while no toolbar is
 * set.
 */
package app.appbar;

import android.content.Context;
import android.view.ViewGroup;

import com.drabetro.client.behavior.AppBarLayoutOverScrollViewBehavior;
import com.google.android.material.appbar.AppBarLayout;
import com.lorsatec.www.R;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    public final AppBarLayoutOverScrollViewBehavior behavior;

    public AppBarOffsetListener(AppBarLayoutOverScrollViewBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        AppBarLayoutOverScrollViewBehavior behavior = this.behavior;
        if (behavior.toolbar != null)
        {
            ViewGroup viewGroup = behavior.toolbar;
            Context context = viewGroup.getContext();
            viewGroup.setBackgroundColor(context.getColor(R.color.fiveLevelsBackground));
            // Alpha runs from 0 when expanded to 1 when fully collapsed: offset -150 over a 300
            // range gives 0.5. A zero range makes the float division give NaN or infinity instead
            // of throwing.
            behavior.toolbar.setAlpha(Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange());
        }
    }
}
