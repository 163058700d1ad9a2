/*
 * Network subscriber that forwards both outcomes of a menu request to a CascadeResultCallback, and
 * also passes success bodies to TaskTipHelper.
 */
package app.menu.cascade;

import android.content.Context;

import com.drabetro.client.utils.TaskTipHelper;

import app.api.NetSubscriber;

public class MenuRequestCallback extends NetSubscriber {
    public final MenuLoader loader;
    public final MenuLoader.MenuLoadListener callback;

    /**
     * callback has to be a CascadeResultCallback, since both outcomes cast it to that type.
     */
    public MenuRequestCallback(MenuLoader loader, Context context, MenuLoader.MenuLoadListener callback) {
        super(context);
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * The failure message goes through the same parser as a body, which yields showMenuNews(null)
     * unless it carries code 0.
     */
    @Override
    public void onFailure(String msg) {
        ((CascadeResultCallback) callback).onResponse(msg);
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        ((CascadeResultCallback) callback).onResponse(response);
        // Only successful responses reach TaskTipHelper, with the loader's context, after the view
        // has been updated.
        TaskTipHelper.TaskResult(loader.context, response);
    }
}
