/*
 * Builds one fragment per menu entry up front and serves them to the pager by position. Menu id
 * "0" maps to the hot list, "1" to the blog list and any other id to the task list. Each fragment
 * receives its menu id under the "type" argument. The page count comes from the menu list, and
 * item ids join id and name so each tab keeps a stable key.
 */
package com.drabetro.client.ui.rank;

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

/**
 * @Description: 标签页的Adapter
 */
public class RankMainAdapter extends LazyFragmentPagerAdapter {
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<MenuEntity> menus;

    public RankMainAdapter(FragmentManager fm, List<MenuEntity> menus) {
        super(fm);
        this.menus = menus;
        // Fragments are created eagerly and kept in menu order, so fragments.get(position) matches
        // menus.get(position).
        for (int i = 0; i < this.menus.size(); i++) {
            Fragment fragment;
            MenuEntity menuEntity = this.menus.get(i);
            if ("0".equals(menuEntity.id)) {
                fragment = new HotRankListFragment();
            } else if ("1".equals(menuEntity.id)) {
                fragment = new BlogRankListFragment();
            } else {
                fragment = new TaskRankListFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", menuEntity.id);
            fragment.setArguments(bundle);
            fragments.add((BaseFragment) fragment);
        }
    }

    @NonNull
    @Override
    public String getItemId(int position) {
        if (menus != null) {
            // Concatenates id and name, for example id "1" with name "Blog" gives the key "1Blog".
            return menus.get(position).id + menus.get(position).name;
        }
        return super.getItemId(position);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page view belongs to a fragment only when it is that fragment's own root view.
        return ((Fragment) o).getView() == view;
    }
}
