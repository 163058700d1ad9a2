/*
 * View contract for the blog select screen, adding follow-result and menu-news callbacks to the
 * dialog methods.
 */
package app.blog.select;

import com.drabetro.client.data.model.MenuNewsEntity;

import app.common.mvp.DialogCallback;

public interface BlogSelectView extends DialogCallback {
    void showFollowResult(int type, boolean success, String message);

    void showMenuNews(MenuNewsEntity menuNewsEntity);
}
