/*
 * Starts an APK download as soon as it is constructed. It clears any earlier file at the target
 * path, wires a DownloadTask to a DownloadNotifier that points back to this object, and enqueues
 * the request. The notification fields are shared state: the manager is set here, the builder
 * later by DownloadCallback, and DownloadNotifier reads both.
 */
package app.download;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUpdater {
    public DownloadTask task;
    public Context context;
    public String url;
    public String filePath;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;

    public AppUpdater(Context context, String url) {
        this.context = context;
        this.url = url;
        task = new DownloadTask();

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        long currentTimeMillis = System.currentTimeMillis();
        String currentDate = format.format(new Date(currentTimeMillis));

        // 获取通知服务
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String filePath1 = context.getExternalFilesDir("people")
                + File.separator + "colud.apk";

        // Removes any file left at the same path by an earlier run.
        File file = new File(filePath1);
        if (file.exists()) {
            file.delete();
        }

        filePath = file.getAbsolutePath();

        // 调用下载
        DownloadNotifier notifier = new DownloadNotifier(this);
        task.filePath = filePath;
        task.file = new File(filePath);
        // A null api only logs; no request is sent and no notification appears.
        if (task.api == null) {
            Log.e("DownloadUtil", "downloadVideo: \u4e0b\u8f7d\u63a5\u53e3\u4e3a\u7a7a\u4e86");
        } else {
            (task.call = task.api.downloadFile(this.url)).enqueue(new DownloadCallback(task, notifier));
        }
    }
}
