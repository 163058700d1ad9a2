/*
 * Forwards each switch toggle to the settings presenter, which saves the new checked state using
 * the host activity as context.
 */
package app.mine;

import android.widget.CompoundButton;

import com.drabetro.client.ui.mine.MineFragment;

public final class MineSwitchChangedListener implements CompoundButton.OnCheckedChangeListener {
    public final MineFragment fragment;

    public MineSwitchChangedListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    /**
     * Called on every checked change, including changes made by setChecked in code.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MineFragment mineFragment = this.fragment;
        ((MineSettingPresenter) mineFragment.presenter).saveSwitchState(mineFragment.hostActivity, isChecked);
    }
}
