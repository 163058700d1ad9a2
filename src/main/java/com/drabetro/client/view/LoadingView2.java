/*
 * A full-area overlay with three states: loading, where ivLoading is visible and the placeholder
 * hidden; placeholder, with an icon, a hint and an optional button; and gone.
 * setLoadViewStyle(Type…) picks the placeholder content from the type and, for some types, the
 * login state from AccountUtils. It then delegates to the four-argument overload, which fills the
 * bound views. The button forwards taps to the OnLoadClickListener, and isLoading tracks whether
 * the loading state was the last one set.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.drabetro.client.databinding.LoadingView2Binding;
import com.drabetro.client.utils.AccountUtils;
import com.lorsatec.www.R;

public class LoadingView2 extends FrameLayout {

    /**
     * One callback serves every button label, refresh or login, so the receiver decides what a tap
     * means.
     */
    public interface OnLoadClickListener {
        void onLoadClick();
    }

    /**
     * NO_CONTENT falls through the switch without a case and shows the default icon, the default
     * hint and no button.
     */
    public enum Type {

        NO_NETWORK,//无网络
        ATTENTION,     //已关注列表为空
        CONTENT_DELETE,//内容被删除
        COLLECT,       //我的收藏
        LIKE,          //我的点赞为空
        COMMENT,       //帖子评论记录为空
        MY_COMMENT,    //我的评论
        NO_CONTENT,     //无内容
        REPORTER_OVERDUE,//该稿件记者已过期
    }

    public static final int DEFAULT_TYPE = 0x0000;
    private LoadingView2Binding viewBinding;
    private OnLoadClickListener loadClickListener;
    /**
     * Set to true by setLoadingLayout and to false by setLoadSuccessLayout or
     * setLoadViewStyle(Type…).
     */
    public boolean isLoading;

    public LoadingView2(Context context) {
        this(context, null);
    }

    public LoadingView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // 拦截点击，避免传递到下层视图
        setOnClickListener(v -> {
        });
        // The fiveLevelsBackground colour is the starting background; ATTENTION replaces it with
        // primaryBackground, and no later call restores it.
        setBackgroundColor(ContextCompat.getColor(context, R.color.fiveLevelsBackground));
        // With no parent given at inflation, the root's layout attributes are dropped and addView
        // supplies FrameLayout's default parameters.
        viewBinding = LoadingView2Binding.inflate(LayoutInflater.from(context));
        viewBinding.tvBtn.setOnClickListener(v -> {
            // Taps made while no listener is registered do nothing.
            if (loadClickListener != null) loadClickListener.onLoadClick();
        });
        addView(viewBinding.getRoot());
    }

    /**
     * 设施按钮中文字
     */
    public void setBtnText(int text) {
        // Expects a string resource id; any style call that shows the button replaces this text.
        viewBinding.tvBtn.setText(text);
    }

    public void setLoadClickListener(OnLoadClickListener loadClickListener) {
        this.loadClickListener = loadClickListener;
    }

    public void setLoadSuccessLayout() {
        isLoading = false;
        // GONE removes the overlay from layout entirely, so the content beneath becomes visible
        // and receives taps again.
        setVisibility(GONE);
    }

    public void setLoadViewStyle(Type type) {
        setLoadViewStyle(type, 0, 0);
    }

    /**
     * Starts by hiding the title and spinner and showing the placeholder, so the result does not
     * depend on the previous state. The login state is read now, so the caller must call again
     * after a login change.
     */
    public void setLoadViewStyle(Type type, int hintResId, int btnResId) {
        viewBinding.titleView.setVisibility(View.GONE);
        isLoading = false;
        viewBinding.ivLoading.setVisibility(GONE);
        setVisibility(VISIBLE);
        viewBinding.llOccupy.setVisibility(VISIBLE);
        // Used unchanged by any case that does not override them; the button text only appears
        // when isShowBtn is also set.
        int hint = R.string.no_content, icon = R.mipmap.icon_no_content, btnText = R.string.login;
        boolean isShowBtn = false;
        switch (type) {
            case NO_NETWORK:
                icon = R.mipmap.icon_no_internet;
                hint = R.string.no_network;
                isShowBtn = true;
                btnText = R.string.click_to_refresh;
                break;
            case MY_COMMENT:
                icon = R.mipmap.icon_my_comment;
                boolean isLogin2 = AccountUtils.isLogin(getContext());
                // Logged in: a plain no_comment hint with no button. Logged out: a login hint plus
                // a visible login button.
                if (isLogin2) {
                    hint = R.string.no_comment;
                } else {
                    hint = R.string.login_to_comment;
                    btnText = R.string.login;
                    isShowBtn = true;
                }
                break;
            case ATTENTION:
                icon = R.mipmap.icon_blog_default;
                boolean isLogin = AccountUtils.isLogin(getContext());
                // The button shows only when logged out, labelled login.
                if (isLogin) {
                    hint = R.string.no_attention;
                } else {
                    hint = R.string.login_to_attention_content;
                    btnText = R.string.login;
                    isShowBtn = true;
                }
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primaryBackground));
                break;
            case COLLECT:
                icon = R.mipmap.icon_collect_default;
                if (AccountUtils.isLogin(getContext())) {
                    hint = R.string.no_collect;
                } else {
                    hint = R.string.login_to_collect;
                    btnText = R.string.login;
                    isShowBtn = true;
                }
                break;
            case LIKE:
                icon = R.mipmap.icon_like_default;
                hint = R.string.no_like;
                btnText = R.string.login;
                break;
            case CONTENT_DELETE:
                icon = R.mipmap.icon_content_delete_default;
                hint = R.string.content_delete;
                break;
            case COMMENT:
                icon = R.mipmap.icon_comment_list_default;
                hint = R.string.no_comment_grab_the_sofa;
                btnText = R.string.login;
                break;
            case REPORTER_OVERDUE:
                // The only case that shows titleView; the next call hides it again at the top.
                viewBinding.titleView.setVisibility(View.VISIBLE);
                icon = R.mipmap.icon_reporter_overdue;
                hint = R.string.reporter_overdue;
                break;
        }

        // A zero argument keeps the type's value. For example, (NO_NETWORK, R.string.y, 0) shows
        // hint y with the click_to_refresh button; a non-zero btnResId does not reveal a hidden
        // button.
        hint = hintResId == 0 ? hint : hintResId;
        btnText = btnResId == 0 ? btnText : btnResId;
        setLoadViewStyle(icon, hint, btnText, isShowBtn);
    }

    public void setLoadingLayout() {
        setVisibility(VISIBLE);
        viewBinding.ivLoading.setVisibility(VISIBLE);
        viewBinding.llOccupy.setVisibility(GONE);
        isLoading = true;
    }

    /**
     * Unlike the typed overload, this leaves ivLoading, llOccupy and isLoading as they are.
     */
    public void setLoadViewStyle(@DrawableRes int drawableRes, @StringRes int hint, @StringRes int btnText, boolean isShowBtn) {
        setVisibility(VISIBLE);
        if (isShowBtn) {
            viewBinding.tvBtn.setVisibility(View.VISIBLE);
            viewBinding.tvBtn.setText(btnText);
        } else {
            // INVISIBLE rather than GONE keeps the button's space reserved in the layout.
            viewBinding.tvBtn.setVisibility(View.INVISIBLE);
        }
        viewBinding.tvHint.setText(hint);
        viewBinding.ivOccupy.setImageResource(drawableRes);
    }
}
