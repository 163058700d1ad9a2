/*
 * Shows a bottom action sheet with three options and a cancel button. Callers set title,
 * hideOptionOne and hideOptionTwo before the dialog is shown, since onCreate reads them once to
 * label and hide the first two options. Option and cancel clicks go to separate listener classes
 * built with this dialog. The listener field exposes a single callback that takes an option
 * number.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.common.mvp.GrayscaleDialog;
import com.drabetro.client.databinding.DialogThreeOptionsBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class ThreeOptionsDialog extends GrayscaleDialog {
  public Context context;
  public DialogThreeOptionsBinding binding;
  public ThreeOptionsListener listener;
  public String title;
  public boolean hideOptionOne;
  public boolean hideOptionTwo;

  public ThreeOptionsDialog(@NonNull Context context) {
    super(context, R.style.CommonDialogStyle);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DialogThreeOptionsBinding.inflate(LayoutInflater.from(context));
    setContentView(binding.getRoot());
    setCancelable(false);
    setCanceledOnTouchOutside(true);

    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    dialogWindow.setWindowAnimations(R.style.BottomStyle);
    dialogWindow.setGravity(Gravity.BOTTOM);
    // Full screen width, pinned to the bottom with the BottomStyle window animation.
    lp.width = DeviceUtils.getScreenWidth(context);
    dialogWindow.setAttributes(lp);

    // This pixel size goes into the two arguments after the colors; the last three are 0.
    int radius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_6);
    ViewUtils.setBackground(
        context,
        binding.llThreeOptions,
        0,
        R.color.primaryBackground,
        R.color.primaryBackground,
        radius,
        radius,
        0,
        0,
        0);

    binding.tvCancel.setOnClickListener(new SheetOptionCancelListener(this));
    // An empty or null title keeps the label set in the layout.
    if (!TextUtils.isEmpty(title)) {
      binding.tvOne.setText(title);
    }
    // GONE removes the option from the layout, so the remaining rows close up.
    binding.tvOne.setVisibility(hideOptionOne ? View.GONE : View.VISIBLE);
    binding.tvOne.setOnClickListener(new SheetOptionOneListener(this));
    if (!TextUtils.isEmpty(null)) {
      binding.tvTwo.setText(null);
    }
    binding.tvTwo.setVisibility(hideOptionTwo ? View.GONE : View.VISIBLE);
    binding.tvTwo.setOnClickListener(new SheetOptionTwoListener(this));

    binding.tvThree.setOnClickListener(new SheetOptionThreeListener(this));
  }

  public interface ThreeOptionsListener {
    void onMenuSelected(int option);
  }
}
