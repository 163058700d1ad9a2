/*
 * Pager adapter for the blog-select tabs. The constructor builds one BlogSelectFragment per
 * submenu in advance, each carrying its MenuEntity under "menuEntity", and getItem hands back
 * these same instances by position.
 */
package com.drabetro.client.ui.blog.select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;

import java.util.ArrayList;
import java.util.List;

public class BlogSelectMainAdapter extends LazyFragmentPagerAdapter {

    public List<MenuEntity> menuEntities;
    public List<BaseFragment> fragments;

    /**
     * The submenu list is walked at construction, so it must be non-null here; fragments and menus
     * share positions.
     */
    public BlogSelectMainAdapter(FragmentManager fm, List<MenuEntity> menuEntities) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.menuEntities = menuEntities;
        for (int i = 0; i < this.menuEntities.size(); i++) {
            BlogSelectFragment fragment = new BlogSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("menuEntity", menuEntities.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public String getItemId(int position) {
        if (menuEntities != null) {
            return menuEntities.get(position).id + menuEntities.get(position).name;
        }
        return super.getItemId(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return menuEntities != null ? menuEntities.size() : 0;
    }


    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor, so repeated calls give the same fragment.
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page matches a view when that view is the fragment's root view.
        return ((Fragment) o).getView() == view;
    }

}
