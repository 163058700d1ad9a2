/*
 * Result callback for an AppCompatActivity host that turns the chooser or camera result into a
 * call on BrowserChromeClient. A camera capture whose file exists is answered with that file's
 * Uri. Otherwise the returned intent's data Uri is used, and a result without intent data cancels
 * the upload.
 */
package d.d.a.browser;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.common.FileUtils;

import java.io.File;

public final class FileChooserFallbackCallback implements ActivityResultCallback {
    public final BrowserChromeClient chooser;

    public FileChooserFallbackCallback(BrowserChromeClient chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onActivityResult(Object result) {
        BrowserChromeClient client = chooser;
        ActivityResult activityResult = (ActivityResult) result;

        // A null result is passed as -1 with no Uri, which onFileChosen turns into resetCallbacks.
        if (activityResult == null) {
            client.onFileChosen(-1, null);
        } else {
            if (client.isCameraCapture) {
                File file = new File(client.cameraImagePath);
                if (file.exists()){
                    client.onFileChosen(activityResult.getResultCode(), FileUtils.getSupportFileUri(client.activity, "com.lorsatec.www.fileprovider", file));
                    return;
                }
            }
            if (activityResult.getData() != null)
                client.onFileChosen(activityResult.getResultCode(), activityResult.getData().getData());
            else
                client.resetCallbacks();
        }
    }
}
