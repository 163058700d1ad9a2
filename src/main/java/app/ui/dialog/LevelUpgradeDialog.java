/*
 * Shows a centered prompt for a level upgrade, with a background image that spins continuously
 * while it is shown. onCreate starts the animator and sets the level text from the public field,
 * so levelText must be assigned before show. onDetachedFromWindow ends the animator.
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
import com.drabetro.client.databinding.LevelUpgradePromptDialogBinding;
import com.lorsatec.www.R;

public class LevelUpgradeDialog extends GrayscaleDialog {
  public Context context;
  public String levelText;
  public ObjectAnimator animator;
  public LevelUpgradePromptDialogBinding binding;

  public LevelUpgradeDialog(@NonNull Context context) {
    super(context, R.style.CommonDialogStyle);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LevelUpgradePromptDialogBinding.inflate(LayoutInflater.from(context));
    setContentView(binding.getRoot());
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    dialogWindow.setAttributes(lp);

    // One turn from 0 to 359 degrees takes 10 s, repeats forever, restarts at 0 and runs at
    // constant speed with the linear interpolator.
    animator = ObjectAnimator.ofFloat(binding.ivLevelBgAnimation, "rotation", 0f, 359f);
    animator.setDuration(10000);
    animator.setRepeatCount(Animation.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setInterpolator(new LinearInterpolator());
    animator.start();

    binding.ivClose.setOnClickListener(new LevelUpgradeCloseClickListener(this));
    binding.tvLevel.setText(levelText);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The animator repeats without end, so it is ended here when the window goes away. The null
    // check covers a dialog whose onCreate never ran.
    if (animator != null) {
      animator.end();
    }
  }
}
