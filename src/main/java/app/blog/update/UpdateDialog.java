/*
 * Centered dialog that shows an available update's version and scrollable description with update
 * now and later buttons. Back presses and outside touches cannot dismiss it, so it closes only
 * through its button listeners. A forced update hides the later button, leaving only the download
 * path.
 */
package app.blog.update;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drabetro.client.data.model.UpdateEntity;
import com.drabetro.client.databinding.UpdateApkLayoutBinding;
import com.lorsatec.www.R;

import app.common.mvp.GrayscaleDialog;

public class UpdateDialog extends GrayscaleDialog {
    public UpdateApkLayoutBinding binding;
    public Context context;
    public UpdateEntity update;

    public UpdateDialog(@NonNull Context context, UpdateEntity update) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.update = update;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpdateApkLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);

        // The movement method lets a long description scroll inside its text view.
        binding.tvUpVersionDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvUpdateLater.setOnClickListener(new LaterClickListener(this));

        binding.tvUpdateNow.setOnClickListener(new UpdateNowClickListener(this));
        // With forceUpdate set only update now remains, and UpdateNowClickListener then also
        // finishes the hosting activity.
        if (update.forceUpdate) {
            binding.tvUpdateLater.setVisibility(View.GONE);
        }
        binding.tvUpVersionDesc.setText(update.description);
        // The version gets a V prefix, so version 1.0 is shown as V1.0.
        binding.tvVersion.setText(new StringBuilder("V").append(update.version).toString());
    }
}
