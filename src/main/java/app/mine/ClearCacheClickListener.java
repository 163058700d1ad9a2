/*
 * On click, calls the fragment's onConfirm and then clears the file cache, using the host activity
 * as context.
 */
package app.mine;

import android.view.View;

import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.utils.FileCacheUtils;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ClearCacheClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment = this.fragment;
        // onConfirm runs before the clearing starts.
        mineFragment.onConfirm();
        FileCacheUtils.cleanCache(mineFragment.hostActivity);
    }
}
