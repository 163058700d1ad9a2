/*
 * Result callback for a Fragment host that feeds the chooser or camera result into
 * BrowserChromeClient. A camera capture is answered with the photo file's Uri only if the file now
 * exists. Other results use the returned intent's data Uri, followed by resetCallbacks.
 */
package d.d.a.browser;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.common.FileUtils;

import java.io.File;

public final class FileChooserResultCallback implements ActivityResultCallback {
    public final BrowserChromeClient chooser;

    public FileChooserResultCallback(BrowserChromeClient chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onActivityResult(Object result) {
        BrowserChromeClient client = chooser;
        ActivityResult activityResult = (ActivityResult) result;

        if (activityResult == null) {
            client.onFileChosen(-1, null);
        } else if (client.isCameraCapture) {
            File file = new File(client.cameraImagePath);
            // When the photo file does not exist, the pending callbacks are cancelled as for a null result.
            if (file.exists()) {
                client.onFileChosen(activityResult.getResultCode(), FileUtils.getSupportFileUri(client.activity, "com.lorsatec.www.fileprovider", file));
            } else {
                client.onFileChosen(-1, null);
            }
        } else {
            // When the intent has no data, only the reset below runs and the page receives null.
            if (activityResult.getData() != null) {
                client.onFileChosen(activityResult.getResultCode(), activityResult.getData().getData());
                // After a successful delivery onFileChosen has nulled both callback fields, so the
                // resets that follow answer nothing.
                client.resetCallbacks();
            }
            client.resetCallbacks();
        }
    }
}
