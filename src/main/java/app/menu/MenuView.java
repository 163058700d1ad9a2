/*
 * View contract that receives the boolean outcome of a menu request.
 */
package app.menu;

import app.common.mvp.DialogCallback;

public interface MenuView extends DialogCallback {
    void onMenuResult(boolean success);
}
