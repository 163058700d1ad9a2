/*
 * Builds the pages of a tab pager from a list of menu entries. The constructor walks the menus
 * once and creates one fragment per entry, picking the fragment class and its arguments from the
 * entry's slug, type and appType. getItem and getFragment then hand out those prebuilt instances
 * by position, while getCount reads the menus list. The two lists stay in step only while the
 * menus list passed in is not changed after construction.
 */
package com.drabetro.client.ui.contribute;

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
import com.drabetro.client.flutter.LocalFlutterFragment;
import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.drabetro.client.ui.blog.select.BlogSelectMainFragment;
import com.drabetro.client.ui.cascademenu.CascadeMenuFragment;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.mine.CircleAttentionFrg;
import com.drabetro.client.ui.news.CopyRightFragment;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.ui.rank.RankHomeFragment;
import com.drabetro.client.ui.garrivia.GarriViaFragment;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryFragment;
import com.drabetro.client.ui.garrivia.subscribe.SubscribeFragment;
import com.drabetro.client.ui.task.tasklist.TaskFragment;

import app.config.WebUrls;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ReporterMainAdapter extends LazyFragmentPagerAdapter {

    /**
     * Source of the pages; when null the pager has no pages and getItemId falls back to the
     * parent's id.
     */
    public List<MenuEntity> menus;
    /**
     * Holds one prebuilt fragment per menu, at the same index as its entry, filled only by the
     * constructor.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public Context context;
    private List<BaseFragment> fragmentCache = new ArrayList<>();

    public ReporterMainAdapter(Context context, FragmentManager fm, List<MenuEntity> menus) {
        super(fm);
        this.menus = menus;
        this.context = context;
        fragments.clear();
        if (this.menus != null) {
            for (int i = 0; i < this.menus.size(); i++) {
                // getFragmentByType reads menus.get(i), so menus must be assigned before this loop
                // runs.
                fragments.add(getFragmentByType(i));
            }
        }
    }

    @Override
    public String getItemId(int position) {
        if (menus != null) {
            // String concatenation of id and index, so an entry with id "abc" at position 2 gives
            // "abc2", which keeps keys distinct even if two entries share an id.
            return menus.get(position).id + position;
        } else {
            return super.getItemId(position);
        }
    }

    public BaseFragment getFragment(int position) {
        // Throws if position is outside the prebuilt list, so callers must stay below getCount.
        return fragments.get(position);
    }



    @NonNull
    private BaseFragment getFragmentByType(int position) {
        // The checks run in order and the first match wins: a slug of "mp_topic" or "mp_focus"
        // decides before type is looked at, and any entry that matches nothing becomes a
        // NewsFragment.
        MenuEntity menuEntity = menus.get(position);
        BaseFragment fragment;
        Bundle bundle = new Bundle();
        if ("mp_topic".equals(menuEntity.slug)) {
            //任务列表
            fragment = new TaskFragment();
        } else if ("mp_focus".equals(menuEntity.slug)) {
            //关注
            fragment = new AttentionFragment();
        } else if ("copyright".equals(menuEntity.type)) {
            //版权
            fragment = new CopyRightFragment();
        } else if ("app".equals(menuEntity.type) && "mp".equals(menuEntity.appType)) {
            fragment = new BlogSelectMainFragment();
        } else if ("link".equals(menuEntity.type)) {
            //链接
            fragment = new LinkFragment();
            // The web page shown comes straight from the menu entry's link.
            bundle.putString("linkUrl", menuEntity.link);
            bundle.putBoolean("hasTop", true);
        } else if ("app".equals(menuEntity.type) && "ranking_list".equals(menuEntity.appType)) {
            //排行组件
            fragment = new RankHomeFragment();
        } else if ("cascade".equals(menuEntity.type)) {
            //多级导航
            fragment = new CascadeMenuFragment();
        } else if ("app".equals(menuEntity.type) && "circle".equals(menuEntity.appType)) {
            //圈子
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "circle.flutter.module.method.channel/plugin", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "dejin".equals(menuEntity.appType)) {
            // The same bundle is handed to the helper along with channel name and top style pairs,
            // and the shared arguments below are added to it afterwards.
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/report", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "fazak".equals(menuEntity.appType)) {
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/legal_aid", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "wzList".equals(menuEntity.appType)) {
            //问政
            fragment = CommonUtils.createFlutterFragment(bundle, "channelName", "com.st.app/ask_politics", "topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "report".equals(menuEntity.appType)) {
            // The title put here is set again to the same value by the shared arguments below.
            fragment = new LocalFlutterFragment();
            bundle.putString("channelName", "com.st.app/report");
            bundle.putString("title", menuEntity.name);
            bundle.putString("topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "naoce".equals(menuEntity.appType)) {
            fragment = new LinkFragment();
            bundle.putBoolean("hasTop", true);
            // Unlike the plain link case, the URL here comes from the app's URL config for this
            // context, not from the menu entry.
            bundle.putString("linkUrl", WebUrls.getPoliticalUrl(context));
        } else if ("app".equals(menuEntity.type) && "wz_manager".equals(menuEntity.appType)) {
            //问政
            fragment = new LocalFlutterFragment();
            bundle.putString("channelName", "com.st.app/ask_politics");
            bundle.putString("title", menuEntity.name);
            bundle.putString("topStyle", "1");
        } else if ("app".equals(menuEntity.type) && "service".equals(menuEntity.appType)) {
            fragment = new LinkFragment();
            bundle.putBoolean("hasTop", true);
            bundle.putString("linkUrl", WebUrls.getNavUrl(context));
        } else if ("app".equals(menuEntity.type) && "app-attention".equals(menuEntity.appType)) {
            //app我关注的
            fragment = new RMDiscoveryFragment();
            // Page type 1 shows the followed list; the discovery case below uses the same fragment
            // with page type 0.
            bundle.putInt("pageType", 1);
        } else if ("app".equals(menuEntity.type) && "app-subscribe".equals(menuEntity.appType)) {
            fragment = new SubscribeFragment();
            bundle.putInt("pageLevel", 0);
        } else if ("app".equals(menuEntity.type) && "app-discovery".equals(menuEntity.appType)) {
            fragment = new RMDiscoveryFragment();
            bundle.putInt("pageType", 0);
        } else if ("app".equals(menuEntity.type) && "maavd-rmh".equals(menuEntity.appType)) {
            fragment = new GarriViaFragment();
            bundle.putInt("menuLevel", 2);
        } else if ("app".equals(menuEntity.type) && "my_attention_rong_mei".equals(menuEntity.appType)) {
            fragment = new SubscribeFragment();
            bundle.putInt("pageLevel", 0);
        } else if ("app".equals(menuEntity.type) && "my_attention_reporter".equals(menuEntity.appType)) {
            fragment = new AttentionFragment();
            bundle.putInt("pageLevel", 2);
        } else if ("app".equals(menuEntity.type) && "my_attention_circle".equals(menuEntity.appType)) {
            //我的圈子
            fragment = new CircleAttentionFrg();
        } else {
            //新闻
            fragment = new NewsFragment();
        }
        // This changes the caller's own menu object before it is serialized, so the flag is also
        // seen in the list the caller holds.
        menuEntity.isShowMain = 1;
        // These shared arguments are put last, so they overwrite any earlier value under the same
        // key, such as "title".
        bundle.putSerializable("menuEntity", menuEntity);
        bundle.putString("postId", menuEntity.id);
        bundle.putInt("index", position);
        bundle.putString("title", menuEntity.name);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows menus, not the fragments list, so both must have the same size.
        return menus != null ? menus.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches a view only when that view is the fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //数据变化时页面总是重新创建
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
