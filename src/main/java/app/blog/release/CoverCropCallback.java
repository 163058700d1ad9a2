/*
 * uCrop callback for the cover page: a finished crop returns the cropped file's path to the caller
 * as "cover_path" with RESULT_OK and closes CoverPageActivity. A failed crop does nothing, so the
 * cover page stays open.
 */
package app.blog.release;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.drabetro.client.ui.blog.release.CoverPageActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;

public class CoverCropCallback implements BitmapCropCallback {
    public final CoverPageActivity activity;

    public CoverCropCallback(CoverPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        Intent intent = new Intent();
        // Only the path part of the result URI is passed back; CoverResultCallback reads this key.
        intent.putExtra("cover_path", resultUri.getPath());
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public void onCropFailure(@NonNull Throwable t) {
    }
}
