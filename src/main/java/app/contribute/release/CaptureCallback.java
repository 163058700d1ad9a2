/*
 * On dialog confirm, the local thumbnail is uploaded first when thumbType is 1 and a local path is
 * set. Otherwise, or when no content URI can be made for that file, the code goes straight to
 * uploadMediaThenSave.
 */
package app.contribute.release;

import android.net.Uri;

import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.common.FileUtils;
import com.drabetro.common.StringUtils;

import app.ui.dialog.CommonDialog;

import java.io.File;

public final class CaptureCallback implements CommonDialog.CommonConfirmCallback {

    private final ContributeReleaseActivity activity;

    public CaptureCallback(ContributeReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        ContributeReleaseActivity a = activity;
        if (a.thumbType != 1 || StringUtils.isEmpty(a.localThumbPath)) {
            a.uploadMediaThenSave();
            return;
        }
        File file = new File(a.localThumbPath);
        // The file is exposed through the app's FileProvider authority. A null URI falls back to
        // saving without the thumbnail upload.
        Uri uri = FileUtils.getSupportFileUri(a.activity, "com.lorsatec.www.fileprovider", file);
        if (uri != null) {
            a.uploadDraftFile(uri, a.thumbRequestCode);
        } else {
            a.uploadMediaThenSave();
        }
    }
}
