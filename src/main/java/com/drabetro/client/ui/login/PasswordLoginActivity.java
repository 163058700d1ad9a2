/*
 * Password login screen: as the user types, the phone field is regrouped into "xxx xxxx xxxx", the
 * clear icons and the login button are refreshed, and the cleaned number is kept in phoneNumber
 * for the forgot-password flow. Edits flow from the TextWatchers added in initData into
 * refreshLoginState, which rereads both fields each time. Clicks go to listener objects or to the
 * click methods here, and replies come back through onPasswordLoginResult and onCodeSent. The
 * screen registers with EventBus in initView, unregisters in onDestroy, and closes itself on a
 * successful login or when a LoginEvent reports one.
 */
package com.drabetro.client.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.drabetro.client.databinding.ActivityPasswordLoginBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.lorsatec.www.R;

import app.event.LoginEvent;
import app.login.PasswordClearListener;
import app.login.PasswordLoginKeyboardListener;
import app.login.PasswordLoginSubmitListener;
import app.login.PhoneClearListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordLoginActivity extends LoginModuleActivity<ActivityPasswordLoginBinding> {
    /**
     * Text passed to beforeTextChanged for the phone field; afterTextChanged reads it to enforce
     * the length cap.
     */
    public CharSequence lastText;
    /**
     * Cursor range of the phone field, captured after each edit and used to remove the extra
     * character when the cap is exceeded.
     */
    public int selectionStart;
    public int selectionEnd;
    /**
     * Phone number with spaces stripped. It is written only by refreshLoginState and read by
     * retrievePasswordClick and onCodeSent.
     */
    public String phoneNumber;
    public static final int DEFAULT_STATE = 0;

    /**
     * Both field watchers call this. The clear icon passed in is shown only when inputValue is
     * non-empty. Both fields are then reread, so the button state does not depend on which field
     * changed. The login button is enabled only when the stripped phone is non-empty, passes
     * InputFormatUtils.isMobilPhone, and the password is non-empty.
     */
    public static void refreshLoginState(PasswordLoginActivity activity, View cleanPhoneNumView, String inputValue) {
        if (TextUtils.isEmpty(inputValue)) {
            cleanPhoneNumView.setVisibility(View.GONE);

        } else {
            cleanPhoneNumView.setVisibility(View.VISIBLE);

        }

        // Spaces inserted by the formatter are removed here, so "138 1234 5678" is stored as
        // "13812345678".
        activity.phoneNumber = activity.binding.etPhoneInput.getText().toString().replaceAll(" ", "");
        String password = activity.binding.etPasswordInput.getText().toString();

        boolean isLoginBtnEnable = !TextUtils.isEmpty(activity.phoneNumber) && InputFormatUtils.isMobilPhone(activity.phoneNumber) && !TextUtils.isEmpty(password);
        if (isLoginBtnEnable) {
            activity.binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
            activity.binding.tvLoginBtn.setEnabled(true);
        } else {
            activity.binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg);
            activity.binding.tvLoginBtn.setEnabled(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Registration is needed for the @Subscribe method onMessageEvent to receive events; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPasswordLoginResult(boolean result, String statusText) {
        // On success the screen closes after the toast; on failure it stays open and shows the
        // returned status text.
        if (result) {
            CustomToastUtils.show(activity, R.string.login_success);
            finish();
        } else {
            CustomToastUtils.show(activity, statusText);
        }
    }

    /**
     * Hands an intent for PhoneLoginActivity to AnimationUtil and finishes this screen, so the two
     * login screens replace each other instead of stacking.
     */
    public void codeLoginClick(View view) {
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        AnimationUtil.setActivityAnimation(activity, intent, DEFAULT_STATE);
        finish();
    }

    @Override
    public void onCodeSent(boolean result, String message) {
        // Reply to the sendVerifyCode request from retrievePasswordClick. This screen is not
        // finished, so it stays beneath RetrievePasswordActivity, which gets the stripped number
        // under "phoneNum".
        if (result) {
            Intent intent = new Intent(activity, RetrievePasswordActivity.class);
            intent.putExtra("phoneNum", phoneNumber);
            AnimationUtil.setActivityAnimation(activity, intent, DEFAULT_STATE);
        } else {
            CustomToastUtils.show(activity, message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Closes this screen when a login completes elsewhere; the event is delivered on the main
        // thread.
        if (event.loggedIn) {
            finish();
        }
    }

    public void retrievePasswordClick(View view) {
        // Uses phoneNumber as last set by refreshLoginState, so it reflects the phone field at its
        // last edit. An empty or rejected number only shows a prompt.
        if (!TextUtils.isEmpty(phoneNumber) && InputFormatUtils.isMobilPhone(phoneNumber)) {
            presenter.sendVerifyCode(1, phoneNumber);
        } else {
            CustomToastUtils.show(activity, R.string.input_phone_number);
        }
    }

    @Override
    public void initData() {
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneIcon, R.color.primaryText, R.string.txt_icon_phone);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordIcon, R.color.primaryText, R.string.txt_icon_retrieve_password);
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneClean, R.color.closeBtnColor, R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(this, binding.tvPasswordClean, R.color.closeBtnColor, R.string.txt_icon_close);

        binding.clPasswordLogin.setOnClickListener(new PasswordLoginKeyboardListener(this));
        binding.tvPhoneClean.setOnClickListener(new PhoneClearListener(this));
        binding.tvPasswordClean.setOnClickListener(new PasswordClearListener(this));
        binding.etPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field needs no formatting; afterTextChanged still runs and hides the
                // clear icon.
                if (s == null || s.length() == 0) {
                    return;
                }
                // Reformat the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces are dropped except at indexes 3 and 8, the separator slots. Whenever
                    // the builder reaches length 4 or 9 with a digit last, a space goes before
                    // that digit, so typing "1" after "138" turns "1381" into "138 1".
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
                // setText re-enters this watcher. The second pass builds the same string and stops
                // here, which keeps the reformat from recursing.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit start and then steps over a separator.
                    // Typing "1" after "138" (start 3, before 0) hits the space at 3, so index
                    // becomes 5, just after the "1" in "138 1". Deleting the space in "138 1234
                    // 5678" (start 3, before 1) reformats it back and puts the cursor at 3.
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
                    // Clamped because the reformatted text can be shorter than the computed index.
                    binding.etPhoneInput.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stripped number decides the clear icon, so a field holding only spaces hides
                // it.
                refreshLoginState(PasswordLoginActivity.this, binding.tvPhoneClean, binding.etPhoneInput.getText().toString().replaceAll(" ", ""));
                selectionStart = binding.etPhoneInput.getSelectionStart();
                selectionEnd = binding.etPhoneInput.getSelectionEnd();
                // 11 digits plus two separators at most
                if (lastText.length() > 13) {
                    // Removes the text from the character before the cursor to the selection end,
                    // then sets the text again with the cursor at the end.
                    s.delete(selectionStart - 1, selectionEnd);
                    binding.etPhoneInput.setText(s);
                    binding.etPhoneInput.setSelection(binding.etPhoneInput.getText().length());
                }
            }
        });

        binding.etPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password field feeds the same button check with its own clear icon; no
                // formatting is applied to it.
                refreshLoginState(PasswordLoginActivity.this, binding.tvPasswordClean, binding.etPasswordInput.getText().toString());
            }
        });

        binding.tvLoginBtn.setOnClickListener(new PasswordLoginSubmitListener(this));
    }
}
