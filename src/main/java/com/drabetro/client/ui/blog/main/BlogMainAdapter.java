/*
 * Gives a lazy fragment pager one fragment per menu entry: index 0 is attention, 1 is short video,
 * 2 is tasks, and any later index falls back to another attention fragment. All fragments are made
 * up front in the constructor, and getItem and getFragment return those same instances.
 */
package com.drabetro.client.ui.blog.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;
import com.drabetro.client.ui.task.tasklist.TaskFragment;

import java.util.ArrayList;
import java.util.List;

public class BlogMainAdapter extends LazyFragmentPagerAdapter {
    public List<MenuEntity> menus;
    public List<BaseFragment> fragments = new ArrayList<>();

    public BlogMainAdapter(FragmentManager fm, List<MenuEntity> list) {
        super(fm);
        menus = list;
        // list must not be null, because its size is read here even though getCount allows a null
        // menus.
        for (int i = 0; i < menus.size(); i++) {
            // The default covers every index past 2, since the switch has no case for it.
            BaseMvpFragment fragment = new AttentionFragment();
            switch (i) {
                case 0:
                    fragment = new AttentionFragment();
                    break;
                case 1:
                    fragment = new ShortVideoFragment();
                    break;
                case 2:
                    fragment = new TaskFragment();
                    break;
            }
            fragments.add(fragment);
        }
    }

    public BaseFragment getFragment(int position){
        return fragments.get(position);
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The count is read from menus, while fragments got its size once at construction; getItem
        // indexes fragments with the same position.
        return menus != null ? menus.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = fragments.get(position);
        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches when the given view is the fragment's root view.
        return ((Fragment) object).getView() == view;
    }
}
