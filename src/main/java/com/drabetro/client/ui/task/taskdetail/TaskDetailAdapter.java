/*
 * Creates one TaskDetailFragment per menu entry up front. Each fragment receives taskId and a
 * cType equal to its index, so tab 0 loads type 0 and tab 1 loads type 1. The pager is then served
 * from that fixed list.
 */
package com.drabetro.client.ui.task.taskdetail;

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

public class TaskDetailAdapter extends LazyFragmentPagerAdapter {
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<MenuEntity> menus;
    public String taskId;

    public TaskDetailAdapter(FragmentManager fm, List<MenuEntity> menus, String taskId) {
        super(fm);
        this.menus = menus;
        this.taskId = taskId;
        // Indices above 1 match no case and keep the first fragment, which has taskId but no
        // cType.
        for (int i = 0; i < this.menus.size(); i++) {
            Fragment fragment = new TaskDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("taskId", this.taskId);
            switch (i) {
                case 0:
                    fragment = new TaskDetailFragment();
                    bundle.putInt("cType", 0);
                    break;
                case 1:
                    fragment = new TaskDetailFragment();
                    bundle.putInt("cType", 1);
                    break;
            }
            fragment.setArguments(bundle);
            // Each fragment is kept for the adapter's lifetime, so getItem always returns the same
            // instance for a position.
            fragments.add((BaseFragment) fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches when it is the root view of that fragment.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getCount() {
        // The count follows menus; fragments was built from the same list, so the two agree as
        // long as menus is not changed afterwards.
        return menus != null ? menus.size() : 0;
    }
}
