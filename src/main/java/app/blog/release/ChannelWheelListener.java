/*
 * Wheel-picker listener that maps the selected row index to a ChannelEntity from the list it was
 * built with. It stores the choice as the activity's category, refreshes the release button and
 * shows the category name.
 */
package app.blog.release;

import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.databinding.ActivityBlogReleaseBinding;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.view.WheelView;

import java.util.List;

public final class ChannelWheelListener implements WheelView.OnItemSelectedListener {
    public final BlogReleaseActivity activity;
    /**
     * Raw List; each element is cast to ChannelEntity on selection.
     */
    public final List channels;

    @Override
    public final void onItemSelected(int index, String text) {
        BlogReleaseActivity activity = this.activity;
        List channels = this.channels;
        // Indexes past the list end are ignored, e.g. with 3 channels an index of 3 leaves the
        // current category unchanged.
        if (channels.size() > index) {
            activity.category = (ChannelEntity) channels.get(index);
            // Runs after category is set, so updateReleaseButton sees the new value.
            activity.updateReleaseButton();
            ((ActivityBlogReleaseBinding) activity.binding).tvBlogCategoryName.setText(activity.category.name);
        }
    }

    public ChannelWheelListener(BlogReleaseActivity activity, List channels) {
        this.activity = activity;
        this.channels = channels;
    }
}
