/*
 * Shows a bottom sheet with cancel, delete and edit buttons for a draft. onCreate inflates the
 * layout, pins a full-width window to the bottom and paints the container background. It binds one
 * listener class per button, and each reads the public listener field and reports an action code
 * of -1, 0 or 1 to it.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.common.mvp.GrayscaleDialog;
import com.drabetro.client.databinding.DeleteEditDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class DeleteEditDialog extends GrayscaleDialog {
  public Context context;
  public DeleteEditDialogBinding binding;
  /**
   * Assigned by the caller. The button listeners cast it to DraftActivity and skip the callback
   * when it is null.
   */
  public DeleteEditListener listener;

  public DeleteEditDialog(@NonNull Context context) {
    super(context, R.style.CommonDialogStyle);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DeleteEditDialogBinding.inflate(LayoutInflater.from(context));
    setContentView(binding.getRoot());
    // Neither back press nor outside touch closes the sheet, so the user must press one of the
    // buttons.
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    dialogWindow.setWindowAnimations(R.style.BottomStyle);
    dialogWindow.setGravity(Gravity.BOTTOM);
    lp.width = DeviceUtils.getScreenWidth(context);
    dialogWindow.setAttributes(lp);

    // This pixel size goes into the two arguments after the colors; the last three numeric
    // arguments are 0.
    int radius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_0);
    ViewUtils.setBackground(
        context,
        binding.llDeleteEditDialog,
        0,
        R.color.primaryBackground,
        R.color.primaryBackground,
        radius,
        radius,
        0,
        0,
        0);

    binding.tvCancel.setOnClickListener(new DeleteCancelClickListener(this));

    binding.tvDelete.setOnClickListener(new DeleteClickListener(this));

    binding.tvEdit.setOnClickListener(new EditClickListener(this));
  }

  public interface DeleteEditListener {}
}
