/*
 * Publishes the tapped menu item on the default EventBus and then closes the menu activity.
 */
package app.menu;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.ui.menu.MenuActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class MenuItemClickListener implements OnItemClickListener {
    public final MenuActivity activity;

    public MenuItemClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuActivity menuActivity = this.activity;
        Objects.requireNonNull(menuActivity);
        // The adapter item itself is the event, so subscribers registered for that item's type
        // receive it; finish closes the menu right after, whether or not anyone is subscribed.
        EventBus.getDefault().post(menuActivity.menuAdapter.getItem(position));
        menuActivity.finish();
    }
}
