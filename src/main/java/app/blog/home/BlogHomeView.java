/*
 * View contract of the blog home page: per-item action results and blog info, plus the inherited
 * dialog callbacks.
 */
package app.blog.home;

import com.drabetro.client.data.model.BlogMainEntity;

import app.common.mvp.DialogCallback;

public interface BlogHomeView extends DialogCallback {

    void onActionResult(int position, boolean isSuccess, String errorInfo);

    void showBlogInfo(BlogMainEntity blogInfo);
}
