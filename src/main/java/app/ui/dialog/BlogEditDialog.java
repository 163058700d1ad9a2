/*
 * Shows a full-width bottom sheet for a blog post with modify, delete and cancel rows, which back
 * press and outside touch cannot close. Each row gets its own listener class that holds this
 * dialog, closes it and passes an operate code (0, 1 or -1) to callback. Set callback before a tap
 * happens, because the listeners read it only at tap time; if it is null, a tap just closes the
 * dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drabetro.client.databinding.BlogEditDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.common.mvp.GrayscaleDialog;

public class BlogEditDialog extends GrayscaleDialog {

    public Context context;
    public BlogEditDialogBinding binding;
    public BlogEditCallback callback;

    public BlogEditDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BlogEditDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.BottomStyle);
        window.setGravity(Gravity.BOTTOM);
        // The sheet spans the whole screen width and is pinned to the bottom by the gravity set
        // above.
        attributes.width = DeviceUtils.getScreenWidth(context);
        int corner = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llBlogEditDialog
                , Color.TRANSPARENT, R.color.color_222226, R.color.color_222226
                , corner, corner
                , 0
                , 0, 0);
        window.setAttributes(attributes);

        binding.tvCancel.setOnClickListener(new BlogEditCancelListener(this));
        binding.llModifyContent.setOnClickListener(new BlogModifyClickListener(this));
        binding.llDeleteContent.setOnClickListener(new BlogDeleteClickListener(this));
    }


    /**
     * Has no methods of its own; the listeners cast it to ShortVideoFragment in order to call
     * operate.
     */
    public interface BlogEditCallback {
    }
}
