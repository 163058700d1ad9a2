/*
 * Shared, stateless JVerifyUIClickCallback whose onClicked ignores the click, for custom views
 * whose own child views handle the clicks.
 */
package app.bridge;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/**
 *  Click callback that does nothing.
 */
public final class EmptyClickCallback implements JVerifyUIClickCallback {
    public static final EmptyClickCallback INSTANCE = new EmptyClickCallback();

    @Override
    public void onClicked(Context context, View view) {
    }
}
