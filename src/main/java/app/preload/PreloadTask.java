/*
 * A reusable Runnable that is submitted through executeOn and stopped through cancel. The executed
 * flag blocks a second submit while the task is queued or running, and canceled ends the read
 * loop. Both flags are cleared when run ends. Each run opens the proxy URL for url, reads bytes
 * and throws them away, then disconnects.
 */
package app.preload;

import com.danikula.videocache.HttpProxyCacheServer;
import xyz.doikki.videoplayer.util.L;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

/**
 * One video preload: reads the start of the video through the caching proxy, so that the proxy
 * stores it, until PreloadManager.isCached would count it as cached or the task is cancelled.
 */
public class PreloadTask implements Runnable {
    // The partial cache size at which PreloadManager.isCached counts a video as cached
    public static final int PRELOAD_LENGTH = 6 * 1024 * 1024;

    public String url;
    public int position;
    public HttpProxyCacheServer proxy;
    public boolean canceled;
    public boolean executed;

    @Override
    public void run() {
        if (!canceled) {
            preload();
        }
        // Both flags are cleared even when the run was cancelled before it began, so a later
        // executeOn submits the task again.
        executed = false;
        canceled = false;
    }

    private void preload() {
        L.i("开始预加载：" + position);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(proxy.getProxyUrl(url)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream in = new BufferedInputStream(connection.getInputStream());
            byte[] buffer = new byte[8 * 1024];
            int read = 0;
            int length;
            // With full 8 KiB reads, the count reaches 6,291,456 after 768 reads. Cancelling or
            // the end of the stream stops it sooner.
            while (!canceled && read < PRELOAD_LENGTH && (length = in.read(buffer)) != -1) {
                read += length;
            }
            in.close();
            L.i("预加载结束：" + position + " 读取数据：" + read + " Byte");
        } catch (Exception e) {
            L.i("预加载异常：" + position + " " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // 取消预加载任务
    public void cancel() {
        // A task that was never submitted, or whose run has finished, ignores cancel because
        // executed is false.
        if (executed) {
            canceled = true;
        }
    }

    // 将预加载任务提交到线程池
    public void executeOn(ExecutorService executorService) {
        if (executed) {
            return;
        }
        executed = true;
        executorService.submit(this);
    }
}
