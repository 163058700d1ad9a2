/*
 * Shows one reward in a centered dialog: its picture, name and remark text. The Rewards value
 * comes in through the constructor and is read in onCreate. onCreate sizes the window, styles the
 * panel, loads the picture with Glide behind a default placeholder, fills the texts and binds the
 * close view. The close view is the only way out, since back press and outside touch are off.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.common.mvp.GrayscaleDialog;
import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.databinding.DialogRewardDescriptionBinding;
import com.drabetro.client.utils.Helper.ImageHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class RewardDescriptionDialog extends GrayscaleDialog {

  public Context context;
  public DialogRewardDescriptionBinding binding;
  public Rewards rewards;

  public RewardDescriptionDialog(@NonNull Context context, Rewards rewards) {
    super(context, R.style.CommonDialogStyle);
    this.context = context;
    this.rewards = rewards;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DialogRewardDescriptionBinding.inflate(LayoutInflater.from(context));
    setContentView(binding.getRoot());
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Screen width minus twice qb_px_27, which leaves that margin on each side.
    lp.width =
        DeviceUtils.getScreenWidth(context)
            - context.getResources().getDimensionPixelSize(R.dimen.qb_px_27) * 2;
    dialogWindow.setAttributes(lp);

    ViewUtils.setBackground(
        context, binding.llPrivilegeDesc, 0, R.color.white, R.color.white, 8);

    // Lets a remark longer than the text view scroll inside it.
    binding.tvPrivilegeDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    // The placeholder shows while the image loads. DiskCacheStrategy.RESOURCE caches the decoded
    // result rather than the original data.
    com.bumptech.glide.Glide.with(getContext())
        .load(rewards.pic)
        .placeholder(ImageHelper.getDrawable(getContext(), R.mipmap.icon_default_1_1))
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        .into(binding.ivPrivilegeIcon);
    binding.tvPrivilegeName.setText(rewards.name);
    binding.tvPrivilegeDesc.setText(rewards.remark);

    binding.ivClose.setOnClickListener(new RewardCloseClickListener(this));
  }
}
