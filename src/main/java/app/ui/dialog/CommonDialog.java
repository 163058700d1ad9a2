/*
 * Builds a centered two-button prompt that back press and outside touch cannot close. Its title,
 * hint, button labels, title size and left-button visibility come from public fields set before
 * show, because onCreate reads them once. Empty or unset text fields leave the layout's own text
 * in place. The left button runs CommonCancelClickListener against cancelCallback and the right
 * one runs CommonConfirmClickListener against confirmCallback; each closes the dialog after its
 * callback.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabetro.client.databinding.CommonDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.common.mvp.GrayscaleDialog;

/**
 * 通用弹框
 */
public class CommonDialog extends GrayscaleDialog {
    public Context context;
    public CommonDialogBinding binding;
    public CommonDialogCallback cancelCallback;
    public CommonConfirmCallback confirmCallback;

    public String title;
    public String hint;
    /**
     * Title size in dip; a value of 0 or less keeps the size from the layout.
     */
    public int textSize;
    public String leftText;
    public String rightText;
    public int rightColor;
    public int leftColor;
    /**
     * When true, hides the left button and the line between the buttons, leaving only the right
     * button.
     */
    public boolean leftHidden;


    public CommonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        rightColor = ContextCompat.getColor(context, R.color.themeColor);
        leftColor = ContextCompat.getColor(context, R.color.primaryText);

        int corner = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llCommonDialog
                , Color.TRANSPARENT, R.color.primaryBackground, R.color.primaryBackground
                , corner
                , 0);



        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width leaves a qb_px_27 margin on each side; e.g. a 1080 px screen with the dimension at
        // 40 px gives 1000 px.
        params.width = DeviceUtils.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.qb_px_27);
        window.setAttributes(params);
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        // The hint is made visible only when there is text to show.
        if(!TextUtils.isEmpty(hint)){
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.tvHint.setText(hint);
        }

        binding.tvLeftBtn.setTextColor(leftColor);
        binding.tvRightBtn.setTextColor(rightColor);
        if (!TextUtils.isEmpty(leftText)) {
            binding.tvLeftBtn.setText(leftText);
        }
        if (leftHidden) {
            binding.tvLeftBtn.setVisibility(View.GONE);
            binding.gapLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            binding.tvRightBtn.setText(rightText);
        }
        if (textSize > 0) {
            // COMPLEX_UNIT_DIP makes a textSize of 18 render as 18 dp, scaled by screen density
            // rather than by the user's font size setting.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        binding.tvLeftBtn.setOnClickListener(new CommonCancelClickListener(this));
        binding.tvRightBtn.setOnClickListener(new CommonConfirmClickListener(this));
    }


    public interface CommonDialogCallback {
    }

    public interface CommonConfirmCallback {
        void onConfirm();
    }

}
