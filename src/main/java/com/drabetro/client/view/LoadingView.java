/*
 * A full-area overlay that shows either a loading indicator, an empty or error placeholder, or
 * nothing. setLoadingLayout shows ivLoading and hides the llOccupy placeholder.
 * setLoadViewStyle(Type…) does the reverse: it maps the type, and for several types the current
 * login state from AccountUtils, to an icon, a hint, a button text and the button's visibility. It
 * then passes them to the four-argument setLoadViewStyle, which writes them into the inflated
 * views. setLoadSuccessLayout hides the whole view, and button taps go to the registered
 * OnLoadClickListener.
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

import com.drabetro.client.databinding.LoadingViewBinding;
import com.drabetro.client.utils.AccountUtils;
import com.lorsatec.www.R;

public class LoadingView extends FrameLayout {

    /**
     * The same callback fires whatever the button currently reads (refresh, login, follow), so the
     * receiver must tell the cases apart itself, for example by reading mType.
     */
    public interface OnLoadClickListener {
        void onLoadClick();
    }

    /**
     * NO_CONTENT has no case in the switch, so it gets the defaults: icon_no_content, the
     * no_content hint and a hidden button.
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
        NO_SUBSCRIBE, //未订阅
        RM_ATTENTION //媒体号内容跟随内容为空
    }

    public static final int DEFAULT_TYPE = 0x0000;
    private LoadingViewBinding viewBinding;
    private OnLoadClickListener loadClickListener;
    /**
     * True only between setLoadingLayout and the next setLoadViewStyle(Type…) or
     * setLoadSuccessLayout; the four-argument setLoadViewStyle leaves it unchanged.
     */
    public boolean isLoading;
    /**
     * The last type passed to setLoadViewStyle(Type…); null until the first such call.
     */
    public Type mType;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // 拦截点击，避免传递到下层视图
        setOnClickListener(v -> {
        });
        // Transparent to start with; the ATTENTION, NO_SUBSCRIBE and RM_ATTENTION branches replace
        // this colour, and no other branch sets one.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // Inflated without a parent, so the root's own layout attributes are not applied, and
        // addView gives it FrameLayout's default parameters.
        viewBinding = LoadingViewBinding.inflate(LayoutInflater.from(context));
        viewBinding.tvBtn.setOnClickListener(v -> {
            // A tap made before any listener is set is ignored.
            if (loadClickListener != null) loadClickListener.onLoadClick();
        });
        addView(viewBinding.getRoot());
    }

    /**
     * 设施按钮中文字
     */
    public void setBtnText(int text) {
        // Takes a string resource id; a later style call that shows the button overwrites this
        // text with its own.
        viewBinding.tvBtn.setText(text);
    }

    public void setLoadClickListener(OnLoadClickListener loadClickListener) {
        this.loadClickListener = loadClickListener;
    }

    public void setLoadSuccessLayout() {
        isLoading = false;
        // GONE also gives up the layout space, unlike the INVISIBLE used for the button.
        setVisibility(GONE);
    }

    public void setLoadViewStyle(Type type) {
        // Zero ids tell the three-argument overload to keep the type's own hint and button text.
        setLoadViewStyle(type, 0, 0);
    }

    /**
     * Each call first resets to the placeholder state: title hidden, spinner hidden, placeholder
     * shown. Login-dependent types read AccountUtils.isLogin at call time, so after the user logs
     * in or out the caller has to call again to refresh the text.
     */
    public void setLoadViewStyle(Type type, int hintResId, int btnResId) {
        mType = type;
        viewBinding.titleView.setVisibility(View.GONE);
        isLoading = false;
        viewBinding.ivLoading.setVisibility(GONE);
        setVisibility(VISIBLE);
        viewBinding.llOccupy.setVisibility(VISIBLE);
        // These defaults apply to any value a case leaves unset; btnText is only seen when a case
        // also sets isShowBtn.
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
                // Logged in: only the no_comment hint, with no button. Logged out: a login prompt
                // and a visible login button.
                boolean isLogin2 = AccountUtils.isLogin(getContext());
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
                if (isLogin) {
                    hint = R.string.no_attention;
                    // This text stays unseen, because isShowBtn remains false for logged-in users.
                    btnText = R.string.login;
                } else {
                    hint = R.string.login_to_attention_content;
                    btnText = R.string.login_now;
                    isShowBtn = true;
                }
                // The primaryBackground colour stays after later calls with types whose branch
                // sets no colour.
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
                // Only this type shows titleView; the reset at the top of the method hides it
                // again on the next call.
                viewBinding.titleView.setVisibility(View.VISIBLE);
                icon = R.mipmap.icon_reporter_overdue;
                hint = R.string.reporter_overdue;
                break;
            // The only type whose button shows whether or not the user is logged in: a follow
            // button when logged in, login_now otherwise.
            case NO_SUBSCRIBE:
                boolean isLogin3 = AccountUtils.isLogin(getContext());
                if (isLogin3) {
                    hint = R.string.to_follow_rm;
                    btnText = R.string.to_follow;
                } else {
                    hint = R.string.login_to_quality_content;
                    btnText = R.string.login_now;
                }
                icon = R.mipmap.icon_blog_default;
                isShowBtn = true;
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sixLevelsBackground));
                break;
            case RM_ATTENTION:
                boolean isLogin4 = AccountUtils.isLogin(getContext());
                if (isLogin4) {
                    hint = R.string.no_rm_attention;
                    btnText = R.string.login;
                } else {
                    hint = R.string.login_to_subscribe_content;
                    btnText = R.string.login_now;
                    isShowBtn = true;
                }
                icon = R.mipmap.icon_blog_default;
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primaryBackground));
                break;
        }

        // Example: with the user logged out, setLoadViewStyle(COLLECT, 0, R.string.x) gives the
        // login_to_collect hint and a visible button reading x. A non-zero btnResId never makes a
        // hidden button visible.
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
     * Also callable directly for a custom placeholder, but it neither hides ivLoading, nor shows
     * llOccupy, nor changes isLoading, so after setLoadingLayout the spinner stays visible.
     */
    public void setLoadViewStyle(@DrawableRes int drawableRes, @StringRes int hint, @StringRes int btnText, boolean isShowBtn) {
        setVisibility(VISIBLE);
        if (isShowBtn) {
            viewBinding.tvBtn.setVisibility(View.VISIBLE);
            viewBinding.tvBtn.setText(btnText);
        } else {
            // INVISIBLE keeps the button's space reserved in the layout.
            viewBinding.tvBtn.setVisibility(View.INVISIBLE);
        }
        viewBinding.tvHint.setText(hint);
        viewBinding.ivOccupy.setImageResource(drawableRes);
    }
}
