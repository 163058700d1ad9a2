/*
 * A title bar with a back button, a centred title, a right-hand text and a "more" image, padded at
 * the top by the status bar height so it sits below the status bar. The back button runs the
 * listener set through setOnBackBtnClickListener if there is one. Otherwise, when the context is
 * an Activity, it finishes that Activity, first posting a CloseEntity on EventBus if
 * OrderStatusHelper reports the order as finished. Getters expose the inner views so callers can
 * fill and style them directly.
 */
package com.drabetro.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.CloseEntity;
import com.drabetro.client.databinding.TitleViewBinding;
import com.drabetro.client.utils.Helper.OrderStatusHelper;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;

import app.attr.AttrIds;

import org.greenrobot.eventbus.EventBus;

public class TitleView extends FrameLayout {
    private TitleViewBinding viewBinding;
    private int textColor;
    private int textSize;
    private boolean isFitSystem;
    private Context context;
    private View.OnClickListener onClickListener;

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with this as the parent attaches the layout here; bind then wraps the returned
        // root.
        viewBinding = TitleViewBinding.bind(FrameLayout.inflate(context, R.layout.title_view, this));

        // Attributes are read by index into AttrIds.titleViewAttrs: 0 is the fit-system flag, 1
        // the text colour and 2 the text size, each with a default when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.titleViewAttrs);
        textColor = typedArray.getColor(1, context.getResources().getColor(R.color.backBtnColor));
        textSize = typedArray.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.qb_px_18));
        isFitSystem = typedArray.getBoolean(0, false);

        FontUtils.setDefaultTextIcon(context, viewBinding.tvBack, R.color.primaryText, R.string.txt_icon_back);
        // The listener is checked at click time, so callers may set it after construction.
        viewBinding.tvBack.setOnClickListener(view -> {
            if(onClickListener != null)
                onClickListener.onClick(view);
            else if(context instanceof Activity){
                if(OrderStatusHelper.getOrderFinish()){
                    EventBus.getDefault().post(new CloseEntity(true));
                }
                ((Activity) context).finish();
            }
        });

        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        viewBinding.flTitleView.setPadding(0, StatusBarHelper.getStatusBarHeight(context), 0, 0);

        // Recycled only after all three attributes have been read, since a recycled TypedArray
        // must not be used again.
        typedArray.recycle();
    }

    public TextView getCenterTextView(){
        return viewBinding.tvTitle;
    }

    public ImageView getMoreView(){
        return viewBinding.ivMore;
    }

    public TextView getRightTextView(){
        return viewBinding.tvRight;
    }

    public void setOnBackBtnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public void setThemeColor(int textColorRes) {
        // Takes a colour resource ID, not a colour value; it is resolved once for the text views,
        // and the ID itself is passed on to the back icon.
        int textColor = ContextCompat.getColor(context, textColorRes);
        viewBinding.tvTitle.setTextColor(textColor);
        viewBinding.tvTitle.setTextColor(textColor);
        viewBinding.tvRight.setTextColor(textColor);

        FontUtils.setDefaultTextIcon(context, viewBinding.tvBack, textColorRes, R.string.txt_icon_back);
    }

    public void setTitle(String title) {
        viewBinding.tvTitle.setText(title);
    }

    public void setTitle(@StringRes int loc) {
        viewBinding.tvTitle.setText(loc);
    }
}
