/*
 * Turns a menu request's JSON reply into a success flag for the presenter's view: a code of 0
 * reports true, and any other code or a parse failure reports false.
 */
package app.menu;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.ui.menu.MenuPresenter;

import app.api.VoteService;

public final class MenuResultCallback implements VoteService.VoteListener {
    public final MenuPresenter presenter;

    public MenuResultCallback(MenuPresenter menuPresenter) {
        this.presenter = menuPresenter;
    }

    @Override
    public final void onResult(String response) {
        MenuPresenter menuPresenter = this.presenter;
        if (menuPresenter.view != null) {
            try {
                if (JSON.parseObject(response).getIntValue("code") == 0) {
                    menuPresenter.view.onMenuResult(true);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached both for a nonzero code and after a caught exception.
            menuPresenter.view.onMenuResult(false);
        }
    }
}
