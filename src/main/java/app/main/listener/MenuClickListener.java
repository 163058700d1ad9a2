/*
 * Opens the menu screen from the main fragment, passing the current page index and the navigation
 * bar item as extras.
 */
package app.main.listener;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.ui.menu.MenuActivity;
import com.drabetro.client.utils.AnimationUtil;

import java.util.List;

public final class MenuClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        Intent intent = new Intent(mainFragment.hostActivity, MenuActivity.class);
        List<MenuEntity> menuList = mainFragment.menus;
        // Nothing opens when menus are null or selectedIndex is past the end: with 3 menus, an
        // index of 3 is skipped and indices 0 to 2 open the screen.
        if (menuList != null) {
            int size = menuList.size();
            int selectPosition = mainFragment.selectedIndex;
            if (size > selectPosition) {
                intent.putExtra("selectPosition", selectPosition);
                intent.putExtra("navigationBarItem", mainFragment.navigationBarItem);
                AnimationUtil.setActivityAnimation(mainFragment.hostActivity, intent, 0);
            }
        }
    }

    public MenuClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
