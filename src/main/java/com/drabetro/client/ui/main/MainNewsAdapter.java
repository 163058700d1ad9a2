/*
 * Turns a menu list into pager pages, building one child fragment per menu entry up front in the
 * constructor and handing those same instances back from getItem and getFragment. The fragment
 * type and its argument bundle are chosen from each entry's type and appType. Item ids combine
 * menu id and position, and getItemPosition reports every item as gone, so a data change recreates
 * all pages.
 */
package com.drabetro.client.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.blog.select.BlogSelectMainFragment;
import com.drabetro.client.ui.cascademenu.CascadeMenuFragment;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.news.CopyRightFragment;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.ui.rank.RankHomeFragment;
import com.drabetro.client.ui.garrivia.GarriViaFragment;

import app.config.WebUrls;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainNewsAdapter extends LazyFragmentPagerAdapter {
    public List<MenuEntity> menus;
    public Context context;
    /**
     * Built once in the constructor, with the same order and size as menus at that moment; later
     * changes to menus are not mirrored here.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public String getItemId(int position) {
        if (menus != null) {
            // Concatenates id and position as text: id "7" at position 3 gives "73".
            return menus.get(position).id + position;
        }
        return super.getItemId(position);
    }

    public MainNewsAdapter(Context context, FragmentManager fm, List<MenuEntity> menuEntityList) {
        super(fm);
        this.menus = menuEntityList;
        this.context = context;
        fragments.clear();
        if (this.menus != null) {
            for (int i = 0; i < this.menus.size(); i++) {
                ((List) fragments).add(getChildFragment(menus.get(i), i));
            }
        }
    }

    public BaseFragment getFragment(int position) {
        // There is no bounds check: position must be below the size of fragments.
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Counts the live menus list shared with the caller, not the fragments list.
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is a Fragment, matched to a view by its root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged and
        // rebuild them all.
        return POSITION_NONE;
    }

    private Fragment getChildFragment(MenuEntity menuEntity, int index) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        // The type-only checks can never match type "app", so the order of branches does not
        // change the result. Unmatched entries, for example type "app" with an unknown appType,
        // get a NewsFragment.
        if ("copyright".equals(menuEntity.type)) {
            fragment = new CopyRightFragment();
        } else if ("app".equals(menuEntity.type) && "mp".equals(menuEntity.appType)) {
            fragment = new BlogSelectMainFragment();
        } else if ("link".equals(menuEntity.type)) {
            fragment = new LinkFragment();
            bundle.putString("linkUrl", menuEntity.link);
            bundle.putBoolean("hasTop", true);
        } else if ("app".equals(menuEntity.type) && "ranking_list".equals(menuEntity.appType)) {
            fragment = new RankHomeFragment();
        } else if ("cascade".equals(menuEntity.type)) {
            fragment = new CascadeMenuFragment();
        } else if ("app".equals(menuEntity.type) && "circle".equals(menuEntity.appType)) {
            // Flutter pages get a channel name and top style through the bundle; several appTypes
            // share the same channel.
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "circle.flutter.module.method.channel/plugin", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "dejin".equals(menuEntity.appType)) {
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/report", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "fazak".equals(menuEntity.appType)) {
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/legal_aid", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "wzList".equals(menuEntity.appType)) {
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/ask_politics", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "wz_manager".equals(menuEntity.appType)) {
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/ask_politics", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "report".equals(menuEntity.appType)) {
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/report", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "service".equals(menuEntity.appType)) {
            fragment = new LinkFragment();
            bundle.putBoolean("hasTop", true);
            bundle.putString("linkUrl", WebUrls.getNavUrl(context));
        } else if ("app".equals(menuEntity.type) && "naoce".equals(menuEntity.appType)) {
            fragment = new LinkFragment();
            bundle.putBoolean("hasTop", true);
            bundle.putString("linkUrl", WebUrls.getPoliticalUrl(context));
        } else if ("app".equals(menuEntity.type) && "maavd-rmh".equals(menuEntity.appType)) {
            bundle.putInt("menuLevel", 2);
            fragment = new GarriViaFragment();
        } else {
            fragment = new NewsFragment();
        }
        // These four keys are added to every bundle after the branch-specific ones, and
        // setArguments applies that bundle to whichever fragment was picked, Flutter ones
        // included.
        bundle.putSerializable("menuEntity", menuEntity);
        bundle.putString("postId", menuEntity.id);
        bundle.putInt("index", index);
        bundle.putString("title", menuEntity.name);
        fragment.setArguments(bundle);
        return fragment;
    }
}
