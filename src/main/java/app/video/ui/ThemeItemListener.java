/*
 * Applies a theme when the user taps an item in the theme list, or replays the video if the tapped
 * item is already selected. A new theme clears the saved theme captions, is applied to the
 * timeline, and resets the play time if the duration changed. If the theme has a title caption,
 * the title gets default text and the theme is applied again. The user's captions are then set
 * back and the video plays.
 */
package app.video.ui;

import android.view.View;

import com.drabetro.client.video.ThemeActivity;
import com.drabetro.client.video.ThemeAdapter;
import com.drabetro.client.video.utils.TimelineUtil;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsTimelineCaption;

import java.util.ArrayList;

import app.video.core.ui.edit.CaptionInfo;
import app.video.core.ui.edit.EditDataManager;

public class ThemeItemListener implements ThemeAdapter.ThemeClickListener {
    public final ThemeActivity activity;

    public ThemeItemListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Positions outside the list, such as -1, are ignored.
        if (position < 0 || position >= activity.themeList.size()) {
            return;
        }
        if (activity.selectedPosition == position) {
            activity.videoFragment.playVideo();
        } else {
            activity.selectedPosition = position;
            activity.themeData = null;
            EditDataManager.getInstance().themeTitleCaption = "";
            EditDataManager.getInstance().themeSubCaption = "";
            activity.themePackageId = activity.themeList.get(position).getPackageId();
            TimelineUtil.applyTheme(activity.timeline, activity.themePackageId);
            activity.videoFragment.updateTotalDuration();
            long du = activity.timeline.getDuration();
            // The current time is reset to 0 only when the new theme changes the timeline length.
            if (activity.timelineDuration != du) {
                activity.timelineDuration = du;
                activity.videoFragment.updateCurPlayTime(0);
            }

            // Look for a theme caption (category 2) that is the theme's title (role 1)
            NvsTimelineCaption caption = activity.timeline.getFirstCaption();
            boolean hasThemeTitle = false;
            while (caption != null) {
                if (caption.getCategory() == 2) {
                    if (caption.getRoleInTheme() == 1) {
                        hasThemeTitle = true;
                        break;
                    }
                }
                caption = activity.timeline.getNextCaption(caption);
            }
            if (hasThemeTitle) {
                // The same default title string is written to the timeline and kept in the shared
                // edit data, so both hold the same title text.
                String strength = activity.getResources().getString(R.string.theme_title);
                activity.timeline.setThemeTitleCaptionText(strength);
                TimelineUtil.applyTheme(activity.timeline, activity.themePackageId);
                EditDataManager.getInstance().themeTitleCaption = strength;//保存主题的字幕
            }

            ArrayList<CaptionInfo> captionlist = EditDataManager.getInstance().captionList;
            // The shared user caption list is set on the timeline after the theme steps, on every
            // theme change.
            TimelineUtil.setCaption(activity.timeline, captionlist);

            activity.videoFragment.playVideo();
        }
    }

    @Override
    public void onDataChanged() {
        // This only asks the activity to refresh its list; the listener changes no selection state
        // here.
        activity.refreshThemeList();
    }
}
