/*
 * View callback that receives the update check result, along with the dialog callbacks it
 * inherits.
 */
package app.main.listener;

import com.drabetro.client.data.model.UpdateEntity;

import app.common.mvp.DialogCallback;

public interface UpdateView extends DialogCallback {
    void onUpdateResult(UpdateEntity update);
}
