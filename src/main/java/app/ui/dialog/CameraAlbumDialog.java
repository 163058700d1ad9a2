/*
 * Shows a full-width bottom sheet that offers either camera and album sources or, in save mode, a
 * single save action, together with a cancel button. Each button's listener closes the dialog and
 * reports a code to callback: 0 for camera, 1 for album, 2 for save and -1 for cancel. onCreate
 * reads saveMode and the listeners read callback when tapped, so set both before show.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drabetro.client.databinding.CameraAlbumDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.lorsatec.www.R;

import app.common.mvp.GrayscaleDialog;

public class CameraAlbumDialog extends GrayscaleDialog {
    public CameraAlbumCallback callback;
    public Context context;
    public CameraAlbumDialogBinding binding;

    /**
     * Must be chosen before the first show, because onCreate reads it only once; changing it
     * afterwards does not swap the buttons.
     */
    public boolean saveMode;

    public CameraAlbumDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraAlbumDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.BottomStyle);
        window.setGravity(Gravity.BOTTOM);
        attributes.width = DeviceUtils.getScreenWidth(context);
        window.setAttributes(attributes);

        // Shows either save alone or album and camera together, never both sets at once.
        if (saveMode) {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvAlbum.setVisibility(View.GONE);
            binding.tvCamera.setVisibility(View.GONE);
        } else {
            binding.tvSave.setVisibility(View.GONE);
            binding.tvAlbum.setVisibility(View.VISIBLE);
            binding.tvCamera.setVisibility(View.VISIBLE);
        }
        int corner = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llCameraAlbumDialog
                , Color.TRANSPARENT, R.color.primaryBackground, R.color.primaryBackground
                , corner, corner
                , 0
                , 0, 0);

        // All four buttons get listeners even when hidden; a GONE view takes no taps, so only the
        // visible buttons can fire.
        binding.tvCancel.setOnClickListener(new CameraCancelClickListener(this));
        binding.tvSave.setOnClickListener(new AlbumSaveClickListener(this));
        binding.tvAlbum.setOnClickListener(new AlbumClickListener(this));
        binding.tvCamera.setOnClickListener(new CameraClickListener(this));
    }

    /**
     * source is one of 0, 1, 2 or -1, as sent by the listener classes of this dialog.
     */
    public interface CameraAlbumCallback {
        void onSourceSelected(int source);
    }
}
