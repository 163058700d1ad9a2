/*
 * Shows a centered sign-in hint with the consecutive sign-in day count and an integral total over
 * a continuously spinning background. onCreate reads the public signDays and integral fields once,
 * so the caller must set them before show, and later changes do not reach the text.
 * onDetachedFromWindow ends the animator that onCreate starts.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.core.animation.LinearInterpolator;
import androidx.core.animation.ObjectAnimator;
import androidx.core.animation.ValueAnimator;

import app.common.mvp.GrayscaleDialog;
import com.drabetro.client.databinding.DialogSignHintBinding;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class SignHintDialog extends GrayscaleDialog {
  public Context context;
  public DialogSignHintBinding binding;
  public int signDays;
  public int integral;
  public ObjectAnimator animator;

  public SignHintDialog(@NonNull Context context) {
    super(context, R.style.CommonDialogStyle);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DialogSignHintBinding.inflate(LayoutInflater.from(context));
    setContentView(binding.getRoot());
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Sized like the reward dialog: screen width minus qb_px_27 on each side.
    lp.width =
        DeviceUtils.getScreenWidth(context)
            - context.getResources().getDimensionPixelSize(R.dimen.qb_px_27) * 2;
    dialogWindow.setAttributes(lp);

    // A 10 s linear turn from 0 to 359 degrees, repeated forever from 0.
    animator = ObjectAnimator.ofFloat(binding.ivSignBgAnimation, "rotation", 0f, 359f);
    animator.setDuration(10000);
    animator.setRepeatCount(Animation.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();

    binding.tvGotIt.setOnClickListener(new DialogCancelListener(this));
    // Each string resource serves as a format pattern, filled with the day count and the integral
    // value respectively.
    binding.tvSign.setText(String.format(context.getString(R.string.continuous_sign_in), signDays));
    binding.tvIntegral.setText(String.format(context.getString(R.string.integral_sum), integral));
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (animator != null) {
      animator.end();
    }
  }
}
