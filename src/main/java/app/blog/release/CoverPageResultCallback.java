/*
 * Receives the picker's result for CoverPageActivity. Only RESULT_OK (-1) is handled: the returned
 * cover_path is put at the front of coverList and selected as index 0. Then the list, crop view
 * and image are refreshed; any other result code changes nothing.
 */
package app.blog.release;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.blog.release.CoverPageActivity;

public final class CoverPageResultCallback implements ActivityResultCallback {
    public final CoverPageActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        CoverPageActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == -1) {
            String stringExtra = result.getData().getStringExtra("cover_path");
            activity.coverList.add(0, stringExtra);
            activity.selectedIndex = 0;
            activity.setupCoverList();
            activity.setupCropView();
            activity.loadImage(stringExtra);
        }
    }

    public CoverPageResultCallback(CoverPageActivity coverPageActivity) {
        this.activity = coverPageActivity;
    }
}
