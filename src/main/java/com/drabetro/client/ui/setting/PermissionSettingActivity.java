/*
 * Shows the storage, microphone and camera permission rows, each with a status label. initData
 * styles the title and arrow icons and hands each row's clicks to a listener object built with
 * this activity. showPermissionDialog builds the explanation dialog. onResume re-checks the three
 * permissions and updates the labels, so a change made while the screen was in the background, for
 * example in system settings, shows up when it returns.
 */
package com.drabetro.client.ui.setting;

import android.Manifest;

import androidx.core.content.ContextCompat;

import app.ui.dialog.CommonDialog;
import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityPermissionSettingBinding;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

import settings.click.OpenAppSettingsCallback;
import settings.click.CameraPermissionClick;
import settings.click.StoragePermissionClick;
import settings.click.MicrophonePermissionClick;

public class PermissionSettingActivity extends BaseActivity<ActivityPermissionSettingBinding> {

    /**
     * These hold the latest results of the onResume checks. They start false and are updated only
     * there.
     */
    public boolean storagePermitted;
    public boolean microphonePermitted;
    public boolean cameraPermitted;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        binding.titleView.setBackgroundColor(ContextCompat.getColor(activity, R.color.fiveLevelsBackground));
        binding.titleView.setTitle(R.string.permission_setting);
        FontUtils.setDefaultTextIcon(activity, binding.tvCameraNext, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvMicrophoneNext, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvStorageSpaceNext, R.color.tertiaryText, R.string.txt_icon_right);

        binding.llSettingCameraPermission.setOnClickListener(new CameraPermissionClick(this));
        binding.llSettingMicrophonePermission.setOnClickListener(new MicrophonePermissionClick(this));
        binding.llSettingStoragePermission.setOnClickListener(new StoragePermissionClick(this));
    }

    // flag: 1 = storage, 2 = microphone, 3 = camera
    public final void showPermissionDialog(int flag) {
        // Any flag outside 1 to 3 gives an empty hint; for example, flag 0 still shows the dialog
        // with only the title and buttons. The confirm button's callback is built with this
        // activity.
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.title = getString(R.string.permission_instructions);
        commonDialog.textSize = 16;
        commonDialog.leftText = getString(R.string.refuse);
        commonDialog.rightText = getString(R.string.agree);
        commonDialog.confirmCallback = new OpenAppSettingsCallback(this);
        commonDialog.hint = flag == 3 ? getString(R.string.camera_permission_desc) : flag == 1 ? getString(R.string.storage_space_permission_desc) : flag == 2 ? getString(R.string.microphone_permission_desc) : "";
        commonDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // WRITE_EXTERNAL_STORAGE alone decides the storage row. Each check covers one permission:
        // a granted one shows the opened label, otherwise the to-set label.
        storagePermitted = EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        microphonePermitted = EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO);
        cameraPermitted = EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA);
        if (cameraPermitted) {
            binding.tvCameraOperator.setText(R.string.opened);
        } else {
            binding.tvCameraOperator.setText(R.string.to_set);
        }
        if (microphonePermitted) {
            binding.tvMicrophoneOperator.setText(R.string.opened);
        } else {
            binding.tvMicrophoneOperator.setText(R.string.to_set);
        }
        if (storagePermitted) {
            binding.tvStorageOperator.setText(R.string.opened);
        } else {
            binding.tvStorageOperator.setText(R.string.to_set);
        }
    }
}
