/*
 * Shows a full-width wheel picker anchored to the bottom of the screen; the confirm path reads its
 * year, month, day, hour and minute. onCreate inflates the layout, sizes the window, builds a
 * PickerConfig and then the CustomTimeWheel over the inflated root. It binds confirm and cancel to
 * separate listener classes that read this dialog's public fields. timeWheel exists only after
 * onCreate, and the caller assigns listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.common.mvp.GrayscaleDialog;
import com.drabetro.client.databinding.DatePickerLayoutBinding;
import com.drabetro.client.view.customdatepicker.CustomTimeWheel;
import com.drabetro.client.view.customdatepicker.config.PickerConfig;
import com.drabetro.client.view.customdatepicker.data.Type;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class DatePickerDialog extends GrayscaleDialog {
  public Context context;
  public DatePickerLayoutBinding binding;
  /**
   * Assigned by the caller. The confirm listener casts it to PaymentDialogCallback, and when it is
   * null confirm only closes the dialog.
   */
  public DatePickerListener listener;
  public CustomTimeWheel timeWheel;
  public PickerConfig pickerConfig;

  public DatePickerDialog(@NonNull Context context) {
    super(context, R.style.CommonDialogStyle);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DatePickerLayoutBinding.inflate(LayoutInflater.from(context));
    setContentView(binding.getRoot());
    // Back press and outside touch both close this picker, unlike the other dialogs in this
    // package, which all set cancelable to false.
    setCancelable(true);
    setCanceledOnTouchOutside(true);

    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    dialogWindow.setWindowAnimations(R.style.BottomStyle);
    dialogWindow.setGravity(Gravity.BOTTOM);
    // Width matches the screen, so the sheet spans edge to edge at the bottom.
    lp.width = DeviceUtils.getScreenWidth(context);
    dialogWindow.setAttributes(lp);

    pickerConfig = new PickerConfig();
    pickerConfig.mType = Type.ALL;
    pickerConfig.mWheelTVNormalColor =
        ContextCompat.getColor(getContext(), R.color.tertiaryText);
    pickerConfig.mWheelTVSelectorColor = ContextCompat.getColor(getContext(), R.color.primaryText);
    pickerConfig.mShadeColor = ContextCompat.getColor(getContext(), R.color.tertiaryBackground);
    pickerConfig.cyclic = false;
    pickerConfig.mWheelTVSize = 16;
    // The wheel is built over the inflated root, so it must come after inflate and before confirm
    // can be tapped.
    timeWheel = new CustomTimeWheel(binding.getRoot(), pickerConfig);

    binding.tvConfirm.setOnClickListener(new DateConfirmClickListener(this));

    binding.tvCancel.setOnClickListener(new DatePickerCancelClickListener(this));
  }

  public interface DatePickerListener {}
}
