package app.blog.release;

import android.graphics.Bitmap;
import android.view.View;

import com.drabetro.client.ui.blog.release.CoverPageActivity;

public final class CoverCropClickListener implements View.OnClickListener {
    public final CoverPageActivity activity;

    @Override
    public final void onClick(View view) {
        CoverPageActivity activity = this.activity;
        // Saves the crop as JPEG at quality 100, the top of the 0–100 range. CoverCropCallback gets
        // the outcome along with the activity.
        activity.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new CoverCropCallback(activity));
    }

    public CoverCropClickListener(CoverPageActivity coverPageActivity) {
        this.activity = coverPageActivity;
    }
}
