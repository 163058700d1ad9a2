/*
 * Sends a parent id, group type and page settings to the content endpoint and routes the reply
 * through a MenuRequestCallback to a CascadeResultCallback bound to this presenter. The view is
 * attached and detached through the dialog callback lifecycle.
 */
package com.drabetro.client.ui.cascademenu;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import app.common.mvp.DialogCallback;
import app.menu.cascade.CascadeResultCallback;
import app.menu.cascade.CascadeView;
import app.menu.cascade.MenuLoader;
import app.menu.cascade.MenuRequestCallback;

public class CascadePresenter implements CascadeContract.ICascadePresenter {
    public CascadeView view;
    public MenuLoader model;

    public CascadePresenter(Context context) {
        // The MenuLoader is created once in a static field and then shared, so the context of the
        // first presenter built is the one it keeps.
        if (MenuLoader.instance == null) {
            MenuLoader.instance = new MenuLoader(context);
        }
        model = MenuLoader.instance;
    }

    @Override
    public void attachView(DialogCallback callback) {
        this.view = (CascadeView)callback;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    @Override
    public void loadSections(String postId, String type, int pageNum, int pageSize) {
        MenuLoader loader = model;
        // The callback keeps this presenter so the result can reach whatever view is attached when
        // the reply arrives.
        CascadeResultCallback callback = new CascadeResultCallback(this);
        Params params = new Params();
        // Keys are the ones the content endpoint reads: group id, group type, page index and page
        // size.
        params.put("gid", postId);
        params.put("group_type", type);
        params.put("pageindex", pageNum);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance()
                .getData("/peony/v1/content", params, String.class,
                        new MenuRequestCallback(loader, loader.context, callback));
    }
}
