/*
 * Profile editing screen that shows nickname, signature and avatar from the stored account and
 * opens editors through click listeners. It also lets the user replace the avatar from the album
 * or the camera. initView creates UserInfoPresent, registers it as a lifecycle observer and
 * attaches this activity as its view. initData then registers the activity-result launcher and
 * starts an account fetch. Choosing an image source builds captureIntent and checks the matching
 * permission with EasyPermissions. The intent is launched at once, or after the grant callback; a
 * permanent denial shows a settings dialog instead. onConfirm and onCancel show and cancel the
 * shared progress dialog.
 */
package com.drabetro.client.ui.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityUserInfoBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.common.FileUtils;
import com.drabetro.common.FontUtils;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

import com.bumptech.glide.Glide;
import app.ui.dialog.CameraAlbumDialog;
import app.mine.UserInfoLoadView;
import app.mine.UserInfoRefreshCallback;
import app.mine.BankCardClickListener;
import app.mine.SignEditClickListener;
import app.mine.AvatarClickListener;
import app.mine.NicknameClickListener;
import app.mine.AvatarResultCallback;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> implements UserInfoLoadView,
        PermissionCallbacks, CameraAlbumDialog.CameraAlbumCallback {
    /**
     * Created in initView; initData and onModifyResult dereference it, so initView must run first.
     */
    public UserInfoPresent presenter;
    public UserInfo userInfo;
    public CameraAlbumDialog imageSelector;
    public Dialog progressDialog;
    /**
     * The permission request below uses REQUEST_NONE + 1000, which is 1000.
     */
    public static final int REQUEST_NONE = 0;
    /**
     * Path loaded into the avatar view and saved into the stored account by onModifyResult when
     * isImage is false.
     */
    public String avatarPath;
    /**
     * Absolute file path the camera is asked to write the photo to.
     */
    public String capturePath;
    /**
     * Records the last chosen source so onPermissionsDenied names the matching permission.
     */
    public boolean isCamera;
    /**
     * Kept in a field so onPermissionsGranted can launch the same intent once the permission
     * arrives.
     */
    public Intent captureIntent;
    public ActivityResultLauncher<Intent> cameraLauncher;

    @Override
    public void initView() {
        presenter = new UserInfoPresent(activity);
        getLifecycle().addObserver(presenter);
        presenter.attachView(this);
        progressDialog = DialogUtils.getInstance(activity).createProgressDialog("");
    }

    public final void refreshUserInfo() {
        // When logged out nothing is written, so the views keep their current content.
        if (!AccountUtils.isLogin(activity)) {
            return;
        }
        binding.tvNickname.setText(userInfo.alias);
        binding.tvAutograph.setText(userInfo.sign);
        Glide.with(this).load(userInfo.avatar)
                .placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))
                .into(binding.ivHeadPortrait);
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // A null result is ignored and the previous userInfo stays in place.
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        refreshUserInfo();
    }

    @Override
    public void onModifyResult(boolean isSuccess, boolean isImage) {
        // When isImage is true, this shows progress and fetches the account again. Otherwise it
        // shows avatarPath directly and writes it into the stored account.
        if (isSuccess) {
            if (isImage) {
                // After attachView, presenter.view is this activity, so this shows the progress
                // dialog.
                if (presenter.view != null) {
                    presenter.view.onConfirm();
                }
                presenter.userRepository.fetchAccount(new UserInfoRefreshCallback(presenter));
            } else {
                Glide.with(this).load(avatarPath)
                        .placeholder(ImageHelper.getDrawable(this, R.mipmap.default_user_icon))
                        .into(binding.ivHeadPortrait);
                // Saving the avatar locally matters because onResume reloads userInfo from
                // storage, and without this the old avatar would come back.
                UserInfo userInfo = AccountUtils.getUserInfo(activity);
                userInfo.avatar = avatarPath;
                AccountUtils.saveUserInfo(activity, userInfo);
            }
        }
    }

    @Override
    public void initData() {
        FontUtils.setDefaultTextIcon(activity, binding.tvAutographRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvHeadPortraitRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvNicknameRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(activity, binding.tvBindBankCardRight, R.color.tertiaryText, R.string.txt_icon_right);

        binding.titleView.setTitle(R.string.edit_info);
        binding.rlNickname.setOnClickListener(new NicknameClickListener(this));
        binding.rlAutograph.setOnClickListener(new SignEditClickListener(this));
        binding.rlBindBankCard.setOnClickListener(new BankCardClickListener(this));
        // The launcher is registered here. onSourceSelected skips launching while it is still
        // null.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AvatarResultCallback(this));
        binding.rlHeadPortrait.setOnClickListener(new AvatarClickListener(this));
        if (presenter.view != null) {
            presenter.view.onConfirm();
        }
        // UserInfoRefreshCallback receives the presenter, which passes the fetched account to this
        // activity.
        presenter.userRepository.fetchAccount(new UserInfoRefreshCallback(presenter));
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only one request code is ever used, so any grant launches the last built captureIntent.
        cameraLauncher.launch(captureIntent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded from local storage on every resume, so edits saved elsewhere appear here.
        userInfo = AccountUtils.getUserInfo(activity);
        refreshUserInfo();
    }

    @Override
    public void onConfirm() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onSourceSelected(int index) {
        // 1: pick from album, 0: take a photo
        if (index == 1) {
            // Any index other than 0 or 1 leaves captureIntent and isCamera unchanged, so an
            // earlier intent, if any, would be launched again.
            captureIntent = new Intent(Intent.ACTION_PICK, null);
            captureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            isCamera = false;
        } else if (index == 0) {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // App-specific external directory; the file name comes from the current time in
            // milliseconds, for example 1234567890123.png.
            File file = getExternalFilesDir("drabetro");
            String fileName = System.currentTimeMillis() + ".png";
            capturePath = file.getAbsolutePath() + File.separator + fileName;
            File targetFile = new File(capturePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Wraps the file in a content URI for the given FileProvider authority, and the camera
            // app writes the photo there through EXTRA_OUTPUT.
            Uri uri = FileUtils.getSupportFileUri(activity, "com.lorsatec.www.fileprovider", targetFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            captureIntent = intent;
            isCamera = true;
        }
        if (captureIntent != null && cameraLauncher != null) {
            // The camera needs CAMERA, and the album pick checks WRITE_EXTERNAL_STORAGE.
            boolean isCameraPermission = index == 0;
            if (EasyPermissions.hasPermissions(activity, isCameraPermission ? Manifest.permission.CAMERA :
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                cameraLauncher.launch(captureIntent);
            } else {
                String permission = activity.getString(isCameraPermission ?
                        R.string.camera_permission : R.string.read_write_permission);
                EasyPermissions.requestPermissions(activity, permission, REQUEST_NONE + 1000, isCameraPermission ?
                        Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial produces any response; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String message = activity.getString(isCamera ?
                    R.string.camera_permission : R.string.read_write_permission);
            String rationale = activity.getString(TextUtils.isEmpty(null)
                    ? R.string.rationale_ask_again : R.string.rationale_ask_again);
            // A fallback title used if the permission string resource is empty.
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.title_settings_dialog);
            }
            String positiveButtonText = activity.getString(TextUtils.isEmpty(null)
                    ? android.R.string.ok : android.R.string.ok);
            String negativeButtonText = activity.getString(TextUtils.isEmpty(null)
                    ? android.R.string.cancel : android.R.string.cancel);
            AppSettingsDialog appSettingsDialog = new AppSettingsDialog.Builder(activity).setRationale(rationale)
                    .setTitle(message).setPositiveButton(positiveButtonText).setNegativeButton(negativeButtonText).setRequestCode(16061).build();
            appSettingsDialog.show();
        }
    }

    @Override
    public void onCancel() {
        // Cancel dismisses the progress dialog if it was created.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
