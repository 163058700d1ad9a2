/*
 * Checks two tab strips bound to a ViewPager, TabMagicIndicator and HomeMagicIndicator. Each test
 * builds an activity with a strip above a pager of blank pages, then calls init with menu names
 * and the pager. It then attaches a listener that records reported indices, moves the pager or
 * taps titles, and reads the title TextViews' colours through the CommonNavigator that is the
 * strip's first child. The main looper is idled after each change, so posted layout and page
 * callbacks have run before anything is checked.
 */
package com.drabetro.client.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.view.gridmagicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorsatec.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strips following their pager: the selected tab's colour, the page listener, tab clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorTest {

    /**
     * Only the name is set; it becomes the tab title.
     */
    private static List<MenuEntity> menus(String... names) {
        List<MenuEntity> menus = new ArrayList<>();
        for (String name : names) {
            MenuEntity menu = new MenuEntity();
            menu.name = name;
            menus.add(menu);
        }
        return menus;
    }

    /**
     * The pages are blank Views. count sets how many pages, and so how many tabs, exist.
     */
    private static ViewPager pager(AppCompatActivity activity, final int count) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is keyed by its own view, which instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }

    private static TextView title(ViewGroup indicator, int index) {
        // Casts the strip's first child to CommonNavigator; titles are indexed as the menus were
        // given.
        return (TextView) ((CommonNavigator) indicator.getChildAt(0)).getPagerTitleView(index);
    }

    @Test
    public void tabStripFollowsItsPagerAndSwitchesItOnClick() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabMagicIndicator indicator = new TabMagicIndicator(activity);
        ViewPager pager = pager(activity, 3);
        // -1 is MATCH_PARENT width. The strip is 120 px high above a 600 px pager.
        root.addView(indicator, new LinearLayout.LayoutParams(-1, 120));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);
        List<Integer> reported = new ArrayList<>();
        // The listener is set after init and the first idle, and later holds only 2, so neither of
        // them reports a tab to it.
        indicator.init(activity, menus("推荐", "要闻", "视频"), pager);
        indicator.setListener(reported::add);
        shadowOf(Looper.getMainLooper()).idle();

        // In this style the selected title is white and the others white_30.
        int white30 = ContextCompat.getColor(activity, R.color.white_30);
        assertEquals("要闻", title(indicator, 1).getText().toString());
        assertEquals(Color.WHITE, title(indicator, 0).getCurrentTextColor());
        assertEquals(white30, title(indicator, 1).getCurrentTextColor());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, title(indicator, 2).getCurrentTextColor());
        assertEquals(white30, title(indicator, 0).getCurrentTextColor());
        // A page change made on the pager reports the new index once.
        assertEquals(List.of(2), reported);

        // A tap on another tab turns the pager; a tap on the current tab is reported again.
        title(indicator, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Tapping the tab already selected leaves the pager where it is but reports the index
        // again, giving [2, 1, 1].
        title(indicator, 1).performClick();
        assertEquals(List.of(2, 1, 1), reported);

        // setStyle(false) recolours at once, with no idle: primaryText for the selected tab and
        // tertiaryText for the others.
        indicator.setStyle(false);
        assertEquals(ContextCompat.getColor(activity, R.color.primaryText), title(indicator, 1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.tertiaryText), title(indicator, 2).getCurrentTextColor());
    }

    @Test
    public void homeStripSelectsTheGivenTabAndLaysItsTabsOutInTwoRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        HomeMagicIndicator indicator = new HomeMagicIndicator(activity);
        ViewPager pager = pager(activity, 4);
        root.addView(indicator, new LinearLayout.LayoutParams(-1, 200));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);
        List<Integer> reported = new ArrayList<>();
        indicator.init(activity, menus("推荐", "要闻", "本地", "视频"), pager);
        indicator.setListener(reported::add);

        // Selecting through the strip moves the pager and reports 3 to the listener.
        indicator.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, pager.getCurrentItem());
        assertEquals(List.of(3), reported);
        int primary = ContextCompat.getColor(activity, R.color.primaryText);
        int tertiary = ContextCompat.getColor(activity, R.color.tertiaryText);
        assertEquals(primary, title(indicator, 3).getCurrentTextColor());
        assertEquals(tertiary, title(indicator, 0).getCurrentTextColor());
        // Without a configured tab bar the home strip has two rows.
        assertTrue(title(indicator, 2).getParent() != title(indicator, 0).getParent());
        assertEquals(title(indicator, 1).getParent(), title(indicator, 0).getParent());

        // A tap on a text tab turns the pager without animation.
        title(indicator, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(primary, title(indicator, 1).getCurrentTextColor());
        assertEquals(tertiary, title(indicator, 3).getCurrentTextColor());
    }
}
