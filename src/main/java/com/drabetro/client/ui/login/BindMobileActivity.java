/*
 * Collects a phone number for linking a third-party login and, once a code is sent, passes it on
 * to the verification screen. initView reads the third-party type and open id from the launching
 * intent. initData installs a watcher that keeps the field formatted as "xxx xxxx xxxx", copies
 * the bare digits into phone and enables the button only for a valid mobile number. The button's
 * click goes to BindMobileClickListener, and onCodeSent then forwards phone, thirdType and openId
 * to VerifyActivity.
 */
package com.drabetro.client.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.drabetro.client.databinding.ActivityBindMobileBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.InputFormatUtils;
import com.lorsatec.www.R;

import app.login.BindMobileClickListener;

public class BindMobileActivity extends LoginModuleActivity<ActivityBindMobileBinding> {

    /**
     * Sent unchanged as the "operator" extra to VerifyActivity.
     */
    public static final int DEFAULT_OPERATOR = 0;
    public String phone;
    public String thirdType;
    public String openId;
    public int selectionStart, selectionEnd;
    public CharSequence previousText;

    @Override
    public void initView() {
        super.initView();
        // getStringExtra returns null for a missing extra, so thirdType and openId can be null and
        // are then forwarded to VerifyActivity as null.
        if (getIntent() != null) {
            thirdType = getIntent().getStringExtra("loginType");
            openId = getIntent().getStringExtra("openId");
        }
    }

    @Override
    public void initData() {
        FontUtils.setDefaultTextIcon(this, binding.tvPhoneIcon, R.color.primaryText,
                R.string.txt_icon_phone);
        FontUtils.setDefaultTextIcon(this, binding.tvClean, R.color.closeBtnColor,
                R.string.txt_icon_close);
        binding.etPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Kept so afterTextChanged can apply the length limit.
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A cleared field needs no reformatting, and afterTextChanged still runs to hide
                // the clear icon.
                if (s == null || s.length() == 0) return;
                // Reformat the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces are dropped unless they sit at index 3 or 8, and a space is inserted
                    // before the 4th and 9th kept character, so "1234" becomes "123 4".
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // The text is rewritten only when formatting changed it; setText re-enters this
                // watcher, and on that pass the text already matches, which ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes after the edited character, moving past a space that now
                    // sits at start when typing, or back one when deleting; typing '4' into "123"
                    // (start 3, before 0) gives "123 4" with a space at 3, so the cursor lands at
                    // 5.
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
                    // Math.min keeps the cursor inside the rewritten text.
                    binding.etPhoneInput.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = binding.etPhoneInput.getText().toString();

                // phone holds the digits without spaces, and this is the value onCodeSent
                // sends on.
                phone = num.replaceAll(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    binding.tvClean.setVisibility(View.GONE);
                } else {
                    binding.tvClean.setVisibility(View.VISIBLE);
                }
                if (InputFormatUtils.isMobilPhone(phone)) {
                    binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg_enable);
                    binding.tvLoginBtn.setEnabled(true);
                } else {
                    binding.tvLoginBtn.setBackgroundResource(R.drawable.login_btn_bg);
                    binding.tvLoginBtn.setEnabled(false);
                }
                selectionStart = binding.etPhoneInput.getSelectionStart();
                selectionEnd = binding.etPhoneInput.getSelectionEnd();
                // 13 is the length of a full "xxx xxxx xxxx"; past it, the character before the
                // cursor is removed and the cursor moves to the end.
                if (previousText.length() > 13) {
                    s.delete(selectionStart - 1, selectionEnd);
                    binding.etPhoneInput.setText(s);
                    binding.etPhoneInput
                            .setSelection(binding.etPhoneInput.getText().length());
                }
            }

        });
        binding.tvLoginBtn.setOnClickListener(new BindMobileClickListener(this));

    }


    /**
     * On success this screen finishes after starting VerifyActivity, so back does not return here;
     * on failure the message is toasted and the user can retry.
     */
    @Override
    public void onCodeSent(boolean result, String message) {
        if (result) {
            Intent intent = new Intent(this, VerifyActivity.class);
            intent.putExtra("phoneNum", phone);
            intent.putExtra("operator", DEFAULT_OPERATOR);
            intent.putExtra("third", thirdType);
            intent.putExtra("openId", openId);
            AnimationUtil.setActivityAnimation(activity, intent, 0);
            finish();
        } else {
            CustomToastUtils.show(activity, message);
        }
    }
}
