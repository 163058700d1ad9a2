/*
 * Presents a reply composer for the comment passed in the intent under "CommentEntity", anchored
 * to the bottom of the window. initView reads the comment and chooses the API path. initData sizes
 * the window, builds the hint from the target author's name, shows the soft keyboard, wires the
 * close, send and text-change listeners, and then posts ReplyStartRunnable. Keyboard height
 * changes are observed only between onResume and onPause, and the screen closes when a keyboard
 * that was open reports a negative height. The presenter reports back through onCancel and
 * showReplyResult, and both of these clear the sending flag.
 */
package com.drabetro.client.ui.comment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.databinding.ActivityReplyCommentBinding;
import com.drabetro.common.DeviceUtils;
import com.drabetro.keyboard.KeyboardHeightObserver;
import com.drabetro.keyboard.KeyboardHeightProvider;
import com.drabetro.keyboard.KeyboardUtils;
import com.lorsatec.www.R;

import comment.ui.ReplyActivityCloseListener;
import comment.ui.ReplyStartRunnable;
import comment.ui.ReplySubmitListener;
import comment.ui.ReplyView;

public class ReplyCommentActivity extends BaseMvpActivity<IBasePresenter, ActivityReplyCommentBinding> implements ReplyView, KeyboardHeightObserver {

    public CommentEntity comment;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Cleared whenever the presenter reports a cancel or a result.
     */
    public boolean sending;
    public KeyboardHeightProvider keyboardProvider;
    /**
     * True when the last reported height was positive, so a negative height closes the screen only
     * after the keyboard has been seen open.
     */
    public boolean keyboardShown;
    /**
     * Holds the datura path for datura comments and an empty string otherwise. It stays null when
     * the intent or the comment is missing.
     */
    public String apiPath;


    @Override
    public void initView() {
        super.initView();
        // The provider is created before the intent checks, so onResume and onPause can use it
        // even when no comment arrived.
        keyboardProvider = new KeyboardHeightProvider(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        comment = (CommentEntity) intent.getSerializableExtra("CommentEntity");
        if (comment == null) {
            return;
        }
        if (comment.isDatura) {
            apiPath = "/datura/v1/comment";
        } else {
            apiPath = "";
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new CommentReplyPresenter(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // The check reads keyboardShown before it is updated. Heights of 300 and then -1 finish
        // the activity, but heights of 0 and then -1 do not.
        if (keyboardShown && height < 0) {
            finish();
        }
        keyboardShown = height > 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is detached and the provider dismissed on pause, so no height callbacks
        // reach a paused screen. onResume attaches the observer again.
        keyboardProvider.setKeyboardHeightObserver(null);
        keyboardProvider.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCancel() {
        sending = false;
    }

    @Override
    public void showReplyResult(boolean success) {
        sending = false;
        // On success the keyboard is hidden and finish runs 500 ms later, after the keyboard has
        // started closing. On failure the screen stays open so the user can try again.
        if (success) {
            KeyboardUtils.hideSoftInput(activity);
            binding.getRoot().postDelayed(() -> finish(), 500);
        }
    }

    @Override
    public void initData() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The window spans the full screen width and height, with its content gravity set to the
        // bottom.
        attributes.width = DeviceUtils.getScreenWidth(activity);
        attributes.height = DeviceUtils.getScreenHeight(activity);
        //pop窗口出现消失动画
        window.setWindowAnimations(R.style.BottomStyle);
        window.setAttributes(attributes);

        // The hint prefers the linked user's mpName and falls back to the alias. When neither
        // exists, the layout's own hint is kept.
        if (comment != null) {
            if (comment.user != null) {
                binding.etCommentContent.setHint(getString(R.string.reply) + " @" + comment.user.mpName);
            } else if (!TextUtils.isEmpty(comment.alias)) {
                binding.etCommentContent.setHint(getString(R.string.reply) + " @" + comment.alias);
            }
        }
        binding.llCommentReply.setOnClickListener(new ReplyActivityCloseListener(this));
        KeyboardUtils.showSoftInput(binding.etCommentContent, activity);
        binding.tvSend.setOnClickListener(new ReplySubmitListener(this));
        binding.etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is disabled and shows the plain background while the input is empty. Any
                // character, including whitespace, enables it.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.tvSend.setBackgroundResource(R.drawable.login_btn_bg);
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setBackgroundResource(R.drawable.login_btn_bg_enable);
                    binding.tvSend.setEnabled(true);
                }
            }
        });
        // Posting queues the runnable on the UI thread, so it runs after initData returns and the
        // views are set up.
        binding.llCommentReply.post(new ReplyStartRunnable(this));
    }
}
