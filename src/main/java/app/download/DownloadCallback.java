/*
 * Handles the download response by writing the body to the task's file on a new thread while
 * updating one progress notification. The listener is cast to DownloadNotifier, whose updater
 * supplies the context, notification manager and builder, so any other DownloadListener fails with
 * a ClassCastException. Every path uses notification id 0: it is posted at the start, updated for
 * each chunk, replaced on success, and cancelled on error, on an empty body or on request failure.
 */
package app.download;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.drabetro.common.NotificationUtils;
import com.lorsatec.www.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class DownloadCallback implements retrofit2.Callback<ResponseBody> {
    public final DownloadTask task;
    public final DownloadListener listener;

    public DownloadCallback(DownloadTask task, DownloadListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // The copy runs on its own thread because Retrofit delivers this callback on the Android
        // main thread, where blocking network reads are not allowed.
        task.thread = new Thread() {
            @Override
            public void run() {
                super.run();
                File file = task.file;
                DownloadNotifier notifier = (DownloadNotifier) listener;
                AppUpdater updater = notifier.updater;
                String title = updater.context.getString(R.string.updating_background);
                // The builder is created here, before the first onProgress call, which depends on
                // it being set. The channel is created before notify so the notification can show
                // on systems that require one.
                updater.notificationBuilder = new NotificationCompat.Builder(updater.context, "notification_drabetro")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(updater.context.getString(R.string.updating_background))
                        .setProgress(100, 0, false);
                updater.notificationBuilder.setTicker(title);
                NotificationUtils.createNotificationChannel(updater.notificationManager, "notification_drabetro");
                updater.notificationBuilder.setOnlyAlertOnce(true);
                updater.notificationBuilder.setAutoCancel(false);
                updater.notificationBuilder.setOngoing(true);
                updater.notificationManager.notify(0, updater.notificationBuilder.build());

                long currentLength = 0L;
                OutputStream outputStream = null;
                ResponseBody body = response.body();
                // Retrofit gives a null body for unsuccessful responses, so an error status only
                // removes the notification and never touches the file.
                if (body == null) {
                    if (updater.notificationManager != null) {
                        updater.notificationManager.cancel(0);
                    }
                } else {
                    InputStream inputStream = body.byteStream();
                    long contentLength = body.contentLength();
                    try {
                        outputStream = new FileOutputStream(file);
                        // Each read takes up to 10485760 bytes (10 MiB), and progress is reported
                        // once per read.
                        byte[] buffer = new byte[10485760];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                            currentLength += read;
                            Log.e("DownloadUtil", "\u5f53\u524d\u8fdb\u5ea6: " + currentLength + "  totalLength = " + contentLength);
                            // Multiplying by 100L first keeps integer division from truncating:
                            // 2,500,000 of 10,000,000 bytes gives 25. An unknown length
                            // (contentLength of -1) reports 0 throughout.
                            int progress = contentLength > 0 ? (int) (100L * currentLength / contentLength) : 0;
                            notifier.onProgress(progress);
                            // Progress reaches 100 only when the bytes read equal the reported
                            // length, which posts the install notification.
                            if (progress >= 100) {
                                notifier.onSuccess(task.filePath);
                            }
                        }
                        // With no known length the loop never reaches 100, so success is signalled
                        // once the stream ends.
                        if (contentLength < 0) {
                            notifier.onSuccess(task.filePath);
                        }
                    } catch (FileNotFoundException e) {
                        notifier.onError(e.getMessage());
                        e.printStackTrace();
                    } catch (IOException e) {
                        notifier.onError(e.getMessage());
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
        task.thread.start();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DownloadNotifier notifier = (DownloadNotifier) listener;
        if (notifier.updater.notificationManager != null) {
            notifier.updater.notificationManager.cancel(0);
        }
    }
}
