/*
 * View contract for the cascade menu: it receives parsed menu news, or null when loading failed.
 */
package app.menu.cascade;

import com.drabetro.client.data.model.MenuNewsEntity;

import app.common.mvp.DialogCallback;

public interface CascadeView extends DialogCallback {

    void showMenuNews(MenuNewsEntity news);
}
