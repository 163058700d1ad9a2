/*
 * Screen for switching the server environment. initData sets the title and attaches three click
 * listeners, each built with this activity, to the intranet option, the extranet option and the
 * confirm button. Note that the intranet view gets the preset-two listener.
 */
package com.drabetro.client.ui.setting;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityServerSettingBinding;
import com.lorsatec.www.R;

import settings.click.ServerPresetOneClick;
import settings.click.ServerPresetTwoClick;
import settings.click.ServerSettingSaveClick;

public class ServerSettingActivity extends BaseActivity<ActivityServerSettingBinding> {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        binding.titleView.setTitle(R.string.switch_environment);
        binding.tvIntranet.setOnClickListener(new ServerPresetTwoClick(this));
        binding.tvExtranet.setOnClickListener(new ServerPresetOneClick(this));
        binding.tvConfirm.setOnClickListener(new ServerSettingSaveClick(this));
    }
}
