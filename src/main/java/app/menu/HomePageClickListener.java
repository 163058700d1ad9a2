/*
 * Marks the tapped fixed menu item as the home page, saves that item's id under a preferences key,
 * and redraws the fixed menu list.
 */
package app.menu;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.ui.menu.MenuActivity;
import com.drabetro.common.SharedPreferencesHelper;

public final class HomePageClickListener implements OnItemClickListener {
    public final MenuActivity activity;

    public HomePageClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuActivity menuActivity = this.activity;
        // Sets the flag on every item so only the tapped one keeps it; for example, tapping
        // position 2 of four items leaves item 2 true and items 0, 1 and 3 false.
        for (int i = 0; i < menuActivity.fixedMenuItems.size(); i++) {
            menuActivity.fixedMenuItems.get(i).isHomePage = position == i;
        }
        SharedPreferencesHelper.getInstance(menuActivity.activity).saveKey("app_home_page_menu_id", menuActivity.fixedMenuItems.get(position).id);
        menuActivity.fixedMenuAdapter.notifyDataSetChanged();
    }
}
