/*
 * Turns download events into updates of notification id 0, which belongs to the AppUpdater. It
 * shows a progress bar while copying, a tap-to-install notification on success, and removes the
 * notification on error.
 */
package app.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.drabetro.common.FileUtils;
import com.lorsatec.www.R;

import java.io.File;

public class DownloadNotifier implements DownloadListener {

    public final AppUpdater updater;

    public DownloadNotifier(AppUpdater updater) {
        this.updater = updater;
    }

    public void onError(String errorMsg) {
        if (updater.notificationManager != null) {
            updater.notificationManager.cancel(0);
        }
    }

    // 下载完成，点击通知安装apk
    public void onSuccess(String filePath) {
        // Uses the updater's path, not the argument; both come from the same string set in
        // AppUpdater.
        File file = new File(updater.filePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package installer is handed a content URI with a read grant rather than a file
            // path.
            Uri uri = FileUtils.getSupportFileUri(updater.context, "com.lorsatec.www.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            if (updater.notificationManager != null) {
                updater.notificationBuilder.setContentTitle(updater.context.getString(R.string.download_finished));
                PendingIntent pendingIntent = PendingIntent.getActivity(updater.context, 0, intent, 0);

                Notification notification = updater.notificationBuilder
                        .setContentIntent(pendingIntent)
                        .build();
                // Assigning the flags replaces the ongoing flag set in DownloadCallback, so the
                // finished notification can be swiped away and closes when tapped.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                updater.notificationManager.notify(0, notification);
            }
        }
    }

    public void onProgress(int progress) {
        Log.e("sam", "progress = " + progress);
        // Needs notificationBuilder, which DownloadCallback creates before the copy loop starts.
        updater.notificationBuilder.setProgress(100, progress, false);
        updater.notificationManager.notify(0, updater.notificationBuilder.build());
    }
}
