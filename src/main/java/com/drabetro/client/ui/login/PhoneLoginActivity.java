/*
 * Phone login screen that asks for a verification code. A TextWatcher regroups the phone field
 * into "xxx xxxx xxxx". refreshLoginButton strips the spaces into phoneNumber and enables the
 * login button for a number accepted by InputFormatUtils.isMobilPhone. sendSMSCode requests the
 * code once the agreement box is checked, and a successful send opens VerifyActivity with the
 * number and closes this screen. EventBus registration in initView is paired with unregistering in
 * onDestroy, and a LoginEvent reporting a login closes the screen.
 */
package com.drabetro.client.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.drabetro.client.databinding.ActivityPhoneLoginBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.drabetro.keyboard.KeyboardUtils;
import com.lorsatec.www.R;

import app.event.LoginEvent;
import app.login.PhoneLoginKeyboardListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends LoginModuleActivity<ActivityPhoneLoginBinding> {
    /**
     * Text seen in beforeTextChanged, checked against the 13-character cap in afterTextChanged.
     */
    public CharSequence lastText;
    public int selectionStart;
    public int selectionEnd;
    /**
     * Stripped phone number, refreshed on every edit and again just before a code is requested.
     */
    public String phoneNumber;
    public static final int DEFAULT_STATE = 0x000;


    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    /**
     * Only the phone field gates the button here. The clear icon follows the stripped number, so a
     * field of spaces hides it.
     */
    public final void refreshLoginButton() {
        phoneNumber = binding.etPhoneInput.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.tvClean.setVisibility(View.GONE);
        } else {
            binding.tvClean.setVisibility(View.VISIBLE);
        }
        if (InputFormatUtils.isMobilPhone(phoneNumber)) {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            binding.tvLoginBtn.setEnabled(true);
        } else {
            binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg);
            binding.tvLoginBtn.setEnabled(false);
        }
    }

    /**
     * Clearing fires the watcher: onTextChanged returns early on empty text, and afterTextChanged
     * hides the icon and disables the button.
     */
    public void cleanPhoneNum(View clickView) {
        binding.etPhoneInput.setText("");
    }


    @Override
    public void onCodeSent(boolean result, String message) {
        // Only a successful send moves on; a failed send shows nothing here. The number passed on
        // is the one read in sendSMSCode.
        if (result) {
            Intent intent = new Intent(PhoneLoginActivity.this, VerifyActivity.class);
            intent.putExtra("phoneNum", phoneNumber);
            AnimationUtil.setActivityAnimation(activity, intent, DEFAULT_STATE);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event.loggedIn) {
            finish();
        }
    }

    @Override
    public void onCodeLoginResult(boolean result, String message) {

    }

    public void passwordLoginClick(View view) {
        // Replaces this screen with the password login screen rather than stacking it.
        Intent intent = new Intent(PhoneLoginActivity.this, PasswordLoginActivity.class);
        AnimationUtil.setActivityAnimation(activity, intent, DEFAULT_STATE);
        finish();
    }

    public void sendSMSCode(View view) {
        // The keyboard is hidden before the agreement check, so it closes even when the request is
        // blocked.
        KeyboardUtils.hideSoftInput(activity);
        if (!binding.thirdLoginAndPrivacyView.isAgreementChecked()) {
            binding.thirdLoginAndPrivacyView.shake();
            CustomToastUtils.show(activity, R.string.please_check_the_agreement);
            return;
        }
        // Read fresh from the field instead of relying on phoneNumber, and stripped of spaces as
        // in refreshLoginButton.
        phoneNumber = binding.etPhoneInput.getText().toString().replaceAll(" ", "");
        presenter.sendVerifyCode(6, phoneNumber);
    }

    @Override
    public void initData() {
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneIcon, R.color.primaryText, R.string.txt_icon_phone);
        FontUtils.setDefaultTextIcon(this, binding.tvClean, R.color.closeBtnColor, R.string.txt_icon_close);

        // Runs before the watcher is attached, so the button and clear icon match the initial
        // text.
        refreshLoginButton();

        binding.clPhoneLogin.setOnClickListener(new PhoneLoginKeyboardListener(this));
        binding.etPhoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                // Reformat the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Same regrouping as the password screen. Spaces survive only at indexes 3 and
                    // 8, and a space goes before any digit that makes the builder 4 or 9 long, so
                    // "13812345678" becomes "138 1234 5678".
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // Equality ends the second pass that setText triggers, so the reformat does not
                // loop.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor lands one past the edit start. It moves one further when a space
                    // sits there after typing, and one back on a deletion at that spot or any
                    // other single-character deletion. min keeps it within the new text.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    binding.etPhoneInput.setText(sb.toString());
                    binding.etPhoneInput.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
                selectionStart = binding.etPhoneInput.getSelectionStart();
                selectionEnd = binding.etPhoneInput.getSelectionEnd();
                // 11 digits plus two separators at most
                if (lastText.length() > 13) {
                    // Drops the text from the character before the cursor to the selection end and
                    // moves the cursor to the end, holding the field to the 13-character limit.
                    s.delete(selectionStart - 1, selectionEnd);
                    binding.etPhoneInput.setText(s);
                    binding.etPhoneInput.setSelection(binding.etPhoneInput.getText().length());
                }
            }
        });
    }
}
