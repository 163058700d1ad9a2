/*
 * Drives a ViewPager whose page fragments are kept alive instead of destroyed. When a page leaves,
 * destroyItem hides its fragment. When the page comes back, instantiateItem finds the fragment
 * again by its tag and shows it, so getItem is only called the first time a position is needed.
 * All adds, shows and hides in one update pass share currentTransaction, which is begun lazily and
 * committed in finishUpdate. setPrimaryItem keeps exactly one fragment flagged as visible.
 */
package com.drabetro.client.base;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

public abstract class LazyFragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;

    /**
     * Holds the pending operations between startUpdate and finishUpdate and is null between
     * passes.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * The fragment last flagged as visible; instantiateItem reads it so the current page is not
     * flagged invisible.
     */
    public Fragment currentPrimaryItem = null;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * 生成Fragment的tag
     */
    public static String makeFragmentName(int viewId, String position) {
        // The tag combines container id and item id, so container 7 and item "3" give
        // "android:switcher:7:3". Fragments are then found per container.
        return "android:switcher:" + viewId + ":" + position;
    }

    /**
     * 获取id
     */
    public String getItemId(int position) {
        // The default id is the position as text, so position 0 maps to tag suffix "0". An
        // override changes which tagged fragment a position finds.
        return position + "";
    }

    /**
     * 创建或显示指定页面的Fragment
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        String itemId = getItemId(position);
        // 查找是否已存在fragment
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        // A fragment that already exists was hidden by destroyItem, so it is shown again with its
        // state and view intact.
        if (fragment != null) {
            currentTransaction.show(fragment);
        } else {
            // getItem is reached only when no fragment is tagged for this position, so it must
            // return a new instance.
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // A fragment that is not the primary item starts flagged invisible; setPrimaryItem later
        // flags the selected one.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    /**
     * 设置当前可见页面
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,
                               @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Nothing changes when the same page is set again, so visibility hints fire only on real
        // page switches.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    /**
     * 获取指定页面的Fragment
     */
    public abstract Fragment getItem(int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }


    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // A container id is required because both the tag and the add call use it.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * 隐藏指定页面
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // The fragment is only hidden, not removed, so every visited page stays in the
        // FragmentManager.
        currentTransaction.hide((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            // The commit is asynchronous and may run after the state is saved; clearing the field
            // makes the next pass begin a fresh transaction.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @Override
    public Parcelable saveState() {
        // The adapter saves no state of its own; restoreState likewise ignores what it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

}
