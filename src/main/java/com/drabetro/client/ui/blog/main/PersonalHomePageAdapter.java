/*
 * Feeds the home page ViewPager one fragment per menu entry, in list order, and picks the fragment
 * type from the entry id. All fragments are created once in the constructor, and getItem returns
 * them from that list. getFragment(i) therefore gives the same instance the pager shows at
 * position i, which is how the activity refreshes each tab.
 */
package com.drabetro.client.ui.blog.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.activity.ActivityFragment;
import com.drabetro.client.ui.honor.HonorFragment;
import com.drabetro.client.ui.garrivia.GarriViaListFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomePageAdapter extends LazyFragmentPagerAdapter {

    /**
     * Same list object the caller passed; getCount reads its size, so it has to match the length
     * of fragments.
     */
    public final List<MenuEntity> menuItems;
    public final List<BaseFragment<?>> fragments = new ArrayList<>();

    public PersonalHomePageAdapter(FragmentManager fm, List<MenuEntity> menuItems, String blogId) {
        super(fm);
        this.menuItems = menuItems;

        // Ids 10002, 10003 and 20000 get their own fragment types; any other id, such as 10000 or
        // 10001, gets a PersonalHomePageFragment with the tab id and blogId as arguments.
        for (int i = 0; i < this.menuItems.size(); i++) {
            if ("10002".equals(this.menuItems.get(i).id)) {
                fragments.add(new ActivityFragment());
            } else if ("10003".equals(this.menuItems.get(i).id)) {
                fragments.add(new HonorFragment());
            } else if ("20000".equals(this.menuItems.get(i).id)) {
                // This type receives blogId under the userId key, plus the entry's mp_column_id,
                // with an empty string used when that is null or empty.
                GarriViaListFragment fragment = new GarriViaListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("firstTabId", this.menuItems.get(i).id);
                bundle.putString("userId", blogId);
                bundle.putString("mp_column_id",!TextUtils.isEmpty(this.menuItems.get(i).mp_column_id)?this.menuItems.get(i).mp_column_id:"");
                fragment.setArguments(bundle);
                fragments.add(fragment);
            } else {
                PersonalHomePageFragment fragment = new PersonalHomePageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("firstTabId", this.menuItems.get(i).id);
                bundle.putString("blogId", blogId);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
    }

    public BaseFragment<?> getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page view belongs to a fragment only when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getCount() {
        return menuItems != null ? menuItems.size() : 0;
    }
}
