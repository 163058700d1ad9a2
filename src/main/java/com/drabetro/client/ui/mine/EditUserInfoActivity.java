/*
 * Edits one of two profile fields, nickname or signature, on a single screen, chosen by the
 * "isNickname" intent extra. The stored user info fills both inputs when the user is logged in.
 * Text watchers keep the save button enabled only for non-empty text and cap the signature at 100
 * characters. The save click goes to EditUserInfoSaveClickListener, and the presenter's answer
 * comes back through onModifyResult, which merges newAlias and newSign into the stored user info
 * and closes the screen.
 */
package com.drabetro.client.ui.mine;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityEditUserInfoBinding;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.DialogUtils;
import com.lorsatec.www.R;

import app.mine.EditUserInfoSaveClickListener;
import app.mine.UserInfoLoadView;

public class EditUserInfoActivity extends BaseMvpActivity<IBasePresenter, ActivityEditUserInfoBinding> implements UserInfoLoadView {

    /**
     * Text before the current edit, recorded in beforeTextChanged by both watchers and checked in
     * afterTextChanged.
     */
    public CharSequence lastText;
    /**
     * newAlias and newSign are read by onModifyResult; an empty value leaves that field of the
     * user info unchanged.
     */
    public String newAlias;
    public String newSign;
    /**
     * The extra defaults to false, so a missing extra opens the signature editor.
     */
    public boolean isNicknameEdit;
    public UserInfo userInfo;
    public Dialog progressDialog;

    public int selectionStart;
    public int selectionEnd;

    @Override
    public void initView() {
        super.initView();
        isNicknameEdit = getIntent().getBooleanExtra("isNickname", false);
        userInfo = AccountUtils.getUserInfo(activity);
        progressDialog = DialogUtils.getInstance(activity)
                .createProgressDialog("");
    }

    @Override
    public IBasePresenter createPresenter() {
        return new UserInfoPresent(activity);
    }

    @Override
    public void initData() {
        binding.titleView.setBackgroundColor(ContextCompat.getColor(activity, R.color.fiveLevelsBackground));
        if (isNicknameEdit) {
            binding.titleView.setTitle(R.string.modify_nickname);
            binding.etAutographInput.setVisibility(View.GONE);
            binding.tvWordSum.setVisibility(View.GONE);
            binding.etNicknameInput.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setTitle(R.string.modify_autograph);
            binding.etAutographInput.setVisibility(View.VISIBLE);
            binding.tvWordSum.setVisibility(View.VISIBLE);
            binding.etNicknameInput.setVisibility(View.GONE);
        }

        // Logged-out users start with empty inputs.
        if (AccountUtils.isLogin(activity)) {
            binding.etAutographInput.setText(userInfo.sign);
            binding.etNicknameInput.setText(userInfo.alias);
        }

        binding.etNicknameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The nickname watcher updates the save button after the change, while the
                // signature watcher does it in onTextChanged; both use the full current text.
                updateSaveButton(EditUserInfoActivity.this, binding.etNicknameInput.getText().toString());
                selectionStart = binding.etNicknameInput.getSelectionStart();
                selectionEnd = binding.etNicknameInput.getSelectionEnd();
                try {
                    if (lastText.length() > Integer.MAX_VALUE) {
                        s.delete(selectionStart - 1, selectionEnd);
                        binding.etNicknameInput.setText(s);
                        binding.etNicknameInput.setSelection(binding.etNicknameInput.getText().length());
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.etAutographInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Live counter such as "37/100".
                binding.tvWordSum.setText(s.length() + "/100");
                selectionStart = binding.etAutographInput.getSelectionStart();
                selectionEnd = binding.etAutographInput.getSelectionEnd();
                // When the previous text is over 100 characters, the characters from one before
                // the cursor to the selection end are deleted. Example: with the cursor at 102,
                // the range from 101 to 102 is removed.
                if (lastText.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText runs this watcher again and overwrites selectionStart, so the cursor
                    // position is copied first and restored afterwards.
                    int tempSelection = selectionStart;
                    binding.etAutographInput.setText(s);
                    binding.etAutographInput.setSelection(tempSelection);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveButton(EditUserInfoActivity.this, binding.etAutographInput.getText().toString());

            }
        });

        binding.tvSave.setOnClickListener(new EditUserInfoSaveClickListener(this));
    }

    /**
     * Empty or null text disables save and uses the plain background; any other text enables it
     * with the active background.
     */
    public static void updateSaveButton(EditUserInfoActivity activity, String text) {
        if (TextUtils.isEmpty(text)) {
            ((ActivityEditUserInfoBinding) activity.binding).tvSave.setEnabled(false);
            ((ActivityEditUserInfoBinding) activity.binding).tvSave.setBackgroundResource(R.drawable.login_btn_bg);
        } else {
            ((ActivityEditUserInfoBinding) activity.binding).tvSave.setEnabled(true);
            ((ActivityEditUserInfoBinding) activity.binding).tvSave.setBackgroundResource(R.drawable.login_btn_bg_enable);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    /**
     * Only the success path does anything: the new values are merged, saved through AccountUtils
     * and the screen finishes. On failure the screen stays open with the input kept. The second
     * argument is not used.
     */
    @Override
    public void onModifyResult(boolean success, boolean userInfo) {
        if (success) {
            if (!TextUtils.isEmpty(newAlias)) {
                this.userInfo.alias = newAlias;
            }
            if (!TextUtils.isEmpty(newSign)) {
                this.userInfo.sign = newSign;
            }
            AccountUtils.saveUserInfo(activity, this.userInfo);
            finish();
        }
    }

    @Override
    public void onConfirm() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * The dialog is cancelled here, while onConfirm shows it again for the next request.
     */
    @Override
    public void onCancel() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

}
