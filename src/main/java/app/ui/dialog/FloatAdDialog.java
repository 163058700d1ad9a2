/*
 * Shows a single ad image for a StartAdEntity in a centered dialog. onCreate sizes the window and
 * image from the screen width, loads the entity's show URL into the image with Glide, and binds
 * the image tap and close view to their listeners. For entities of type 1 it also shows an
 * advertiser label. onCreate reads the entity, so it must be non-null when the dialog is shown.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.common.mvp.GrayscaleDialog;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.databinding.FloatAdDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

public class FloatAdDialog extends GrayscaleDialog {

  public final Context context;
  public StartAdEntity adEntity;
  public FloatAdDialogBinding binding;

  public FloatAdDialog(@NonNull Context context, StartAdEntity adEntity) {
    super(context, R.style.CommonDialogStyle);
    this.context = context;
    this.adEntity = adEntity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = FloatAdDialogBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Back press and outside touch are disabled, so only the close view or a tap on a linked image
    // closes it.
    setCancelable(false);
    setCanceledOnTouchOutside(false);

    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // Screen width minus the qb_px_25 dimension on each side: a 1080 px screen with a 75 px
    // dimension gives 930 px.
    lp.width =
        DeviceUtils.getScreenWidth(context)
            - context.getResources().getDimensionPixelSize(R.dimen.qb_px_25) * 2;
    dialogWindow.setAttributes(lp);

    RelativeLayout.LayoutParams imglp =
        (RelativeLayout.LayoutParams) binding.ivAdImg.getLayoutParams();
    imglp.width =
        DeviceUtils.getScreenWidth(context)
            - context.getResources().getDimensionPixelSize(R.dimen.qb_px_25) * 2;
    // Height follows width at 463/325 in integer arithmetic, so a 930 px width gives 1324 px.
    imglp.height = imglp.width * 463 / 325;
    binding.ivAdImg.setLayoutParams(imglp);

    binding.ivAdImg.setOnClickListener(new FloatAdClickListener(this));

    binding.ivAdClose.setOnClickListener(new FloatAdCloseClickListener(this));
    com.bumptech.glide.Glide.with(getContext())
        .load(adEntity.showUrl)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        .into(binding.ivAdImg);

    if (adEntity.type == 1) {
      ViewUtils.setBackground(
          context,
          binding.llAdLabel,
          0,
          R.color.black_50,
          R.color.black_60,
          2,
          0);
      binding.llAdLabel.setVisibility(View.VISIBLE);
      binding.tvAdvertiser.setText(adEntity.advertiser);
    }
  }
}
