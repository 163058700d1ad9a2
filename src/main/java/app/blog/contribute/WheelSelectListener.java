/*
 * Keeps the dialog's selectedIndex in step with the wheel, so confirming reports the index last
 * scrolled to. The item text is ignored.
 */
package app.blog.contribute;

import com.drabetro.client.view.WheelView;

public class WheelSelectListener implements WheelView.OnItemSelectedListener {
    public final ContributeCategoryDialog dialog;

    public WheelSelectListener(ContributeCategoryDialog contributeCategoryDialog) {
        this.dialog = contributeCategoryDialog;
    }

    @Override
    public void onItemSelected(int i, String str) {
        this.dialog.selectedIndex = i;
    }
}
