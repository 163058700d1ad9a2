/*
 * Builds a pager adapter that holds one search result fragment per menu category, all created at
 * once in the constructor. The fragment type is chosen from each category key. Every fragment gets
 * a bundle with the category under "searchCategory" and the keyword under "keyword", which the
 * fragments read in initPresenter. The pager then serves the fragments by position, with ids built
 * from the category key, name and position.
 */
package com.drabetro.client.ui.search.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.live.search.SearchLiveFragment;
import com.drabetro.client.ui.search.SearchBlogUserFragment;
import com.drabetro.client.ui.search.SearchNewsFragment;
import com.drabetro.client.ui.search.SearchTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchMainAdapter extends LazyFragmentPagerAdapter {
    /**
     * Kept in the same order as menus, so position i in the pager maps to menus.get(i).
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    public List<MenuEntity> menus;
    public String keyword;

    public SearchMainAdapter(FragmentManager fm, List<MenuEntity> entities, String keyword) {
        super(fm);
        this.keyword = keyword;
        this.menus = entities;
        // menus must not be null here, because the constructor reads its size directly.
        for (int i = 0; i < menus.size(); i++) {
            BaseFragment fragment = null;
            MenuEntity category = menus.get(i);
            // task, mp and live have their own fragments; every other listed key uses the news fragment.
            if ("task".equals(category.key)) {
                fragment = new SearchTaskFragment();
            } else if ("svideo".equals(category.key)) {
                fragment = new SearchNewsFragment();
            } else if ("mp".equals(category.key)) {
                fragment = new SearchBlogUserFragment();
            } else if ("topic".equals(category.key)) {
                fragment = new SearchNewsFragment();
            } else if ("live".equals(category.key)) {
                fragment = new SearchLiveFragment();
            } else if ("video".equals(category.key)) {
                fragment = new SearchNewsFragment();
            } else if ("all".equals(category.key)) {
                fragment = new SearchNewsFragment();
            } else if ("article".equals(category.key)) {
                fragment = new SearchNewsFragment();
            } else if ("mp_content".equals(category.key)) {
                fragment = new SearchNewsFragment();
            } else if ("cloud_form".equals(category.key)) {
                fragment = new SearchNewsFragment();
            }
            // The argument keys must match the keys the fragments read in initPresenter.
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchCategory", category);
            bundle.putString("keyword", this.keyword);
            // Every fragment gets arguments. An unrecognised key gets a
            // SearchNewsFragment with the same bundle.
            if (fragment != null) {
                fragment.setArguments(bundle);
            } else {
                fragment = new SearchNewsFragment();
                fragment.setArguments(bundle);
            }
            fragments.add(fragment);
        }
    }

    @Override
    public String getItemId(int position) {
        // For example, key "video", name "Video" and position 2 give "videoVideo2". An empty or
        // null menu list falls back to the position alone.
        if (menus != null && !menus.isEmpty())
            return menus.get(position).key + menus.get(position).name + position;
        else
            return String.valueOf(position);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments built, not menus.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches an object only when that fragment's root view is the very view passed in.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged, so
        // all pages are rebuilt.
        return PagerAdapter.POSITION_NONE;
    }
}
