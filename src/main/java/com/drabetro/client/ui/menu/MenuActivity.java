/*
 * Builds two channel grids from the navigation bar item passed in the intent. menuItems keeps
 * every channel that is a nav category or a content binding, and fixedMenuItems keeps those of
 * them shown on the home page. Both lists hold the same MenuEntity objects, so the select and
 * isHomePage flags set here are seen by both adapters, each of which marks a different flag.
 * initData fills the adapters that initView creates, so initView has to run first. Taps go to
 * listener objects that get this activity and read its public lists.
 */
package com.drabetro.client.ui.menu;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.BottomNavigationBarItem;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.ActivityMenuBinding;
import com.drabetro.common.FontUtils;
import com.drabetro.common.SharedPreferencesHelper;
import com.lorsatec.www.R;

import app.config.BottomNavigationRules;
import app.menu.HomePageClickListener;
import app.menu.MenuCloseListener;
import app.menu.MenuItemClickListener;
import app.menu.MenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel screen opened from the home page's menu button: tapping a channel shows it on the
 * home page (a channel not shown there is added), tapping one of the home page's channels makes it
 * the channel the app opens on ("app_home_page_menu_id").
 */
public class MenuActivity extends BaseMvpActivity<MenuPresenter, ActivityMenuBinding> implements MenuView {
    /**
     * Every channel of the tab, the one the home page shows now marked select.
     */
    public List<MenuEntity> menuItems = new ArrayList<>();
    /**
     * The channels on the home page, as MainFragment keeps them; the home channel marked isHomePage.
     */
    public List<MenuEntity> fixedMenuItems = new ArrayList<>();
    public MenuAdapter menuAdapter;
    public MenuAdapter fixedMenuAdapter;

    @Override
    public MenuPresenter createPresenter() {
        return new MenuPresenter();
    }

    @Override
    public void initView() {
        FontUtils.setDefaultTextIcon(activity, binding.tvClose, R.color.primaryText, R.string.txt_icon_close);
        binding.tvClose.setOnClickListener(new MenuCloseListener(this));
        menuAdapter = new MenuAdapter(false);
        // Four columns, the same as the home page grid below.
        binding.rvMenu.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new MenuItemClickListener(this));
        fixedMenuAdapter = new MenuAdapter(true);
        binding.rvFixedMenu.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvFixedMenu.setAdapter(fixedMenuAdapter);
        fixedMenuAdapter.setOnItemClickListener(new HomePageClickListener(this));
    }

    @Override
    public void initData() {
        BottomNavigationBarItem navigationBarItem = (BottomNavigationBarItem) getIntent().getSerializableExtra("navigationBarItem");
        // With no item or no groups, both lists stay empty and the adapters are never given lists.
        if (navigationBarItem == null || navigationBarItem.groups == null) {
            return;
        }
        for (MenuEntity entity : navigationBarItem.groups) {
            if (BottomNavigationRules.isNavCategory(entity.type) || BottomNavigationRules.isContentBinding(entity.appType)) {
                // Every matching channel goes into the full list, but the home list takes a
                // subset. E.g. groups A(notShowHome), B, C(notShowHome) give the full list A, B, C
                // and the home list A, B.
                menuItems.add(entity);
                // As on the home page, the first channel is always there.
                if (fixedMenuItems.isEmpty() || !entity.notShowHome) {
                    fixedMenuItems.add(entity);
                }
            }
        }
        // selectPosition indexes fixedMenuItems and defaults to 0; a value at or past its size
        // marks nothing. The marked entity is shared, so it also shows as selected in the full
        // grid.
        int selectPosition = getIntent().getIntExtra("selectPosition", 0);
        if (selectPosition < fixedMenuItems.size()) {
            fixedMenuItems.get(selectPosition).select = true;
        }
        // null is the default returned when the key is missing.
        String homeMenuId = SharedPreferencesHelper.getInstance(activity).getKeyStringValue("app_home_page_menu_id", null);
        for (int i = 0; i < fixedMenuItems.size(); i++) {
            // With no stored id, the first channel is the home one. Otherwise only the channel
            // whose id equals the stored id is marked, e.g. ids a, b, c with a stored b give
            // false, true, false; a stored id not in the list marks none.
            fixedMenuItems.get(i).isHomePage = TextUtils.isEmpty(homeMenuId) ? i == 0 : homeMenuId.equals(fixedMenuItems.get(i).id);
        }
        menuAdapter.setList(menuItems);
        fixedMenuAdapter.setList(fixedMenuItems);
    }

    @Override
    public void onMenuResult(boolean success) {
        // The screen sends nothing to the server; the choices are kept on the device.
    }
}
