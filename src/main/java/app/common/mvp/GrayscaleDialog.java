/*
 * Dialog that renders its whole window in grayscale when the stored app config enables silence
 * mode; the check runs once, in the constructor.
 */
package app.common.mvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.AppConfigManager;

public class GrayscaleDialog extends Dialog
{
    public GrayscaleDialog(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
        if (AppConfigManager.getInstance().isSilenceModeEnabled(getContext()))
        {
            Paint paint = new Paint();
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every color to gray.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            paint.setColorFilter(filter);
            // A hardware layer drawn with this paint applies the filter to the decor view and all
            // of its children.
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
