/*
 * Caches short videos ahead of playback through one shared HttpProxyCacheServer. A process-wide
 * instance is built lazily from the application context. Its constructor reuses the proxy held in
 * LoginHelper.proxy, or builds one with a 512 MB LRU disk cache and stores it there.
 * addPreloadTask skips URLs that isCached accepts and records a PreloadTask per URL. When
 * preloading is enabled, it hands the task to a single-thread executor.
 */
package app.preload;

import android.content.Context;
import android.os.Environment;

import d.b.a.LoginHelper;
import com.danikula.videocache.Config;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import xyz.doikki.videoplayer.util.L;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {
    public static PreloadManager instance;
    public ExecutorService executor;
    /**
     * Keyed by URL in insertion order, so re-adding a URL replaces its earlier task.
     */
    public LinkedHashMap<String, PreloadTask> preloadTasks;
    public boolean preloadEnabled = true;
    public HttpProxyCacheServer proxyServer;

    public PreloadManager(Context context) {
        executor = Executors.newSingleThreadExecutor();
        preloadTasks = new LinkedHashMap<>();

        // Reuse the shared proxy server, creating and storing it on first use
        HttpProxyCacheServer playerProxy = LoginHelper.proxy;
        if (playerProxy != null) {
            this.proxyServer = playerProxy;
        } else {
            com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage storage = new com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage(context);

            File cacheDir = null;
            // Prefer the external cache when storage is mounted, then the internal cache, then a
            // path built from the package name.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                cacheDir = context.getExternalCacheDir();
            }
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            if (cacheDir == null) {
                String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
                cacheDir = new File(cacheDirPath);
            }
            File videoCacheDir = new File(cacheDir, "video-cache");
            ExecutorService diskExecutor = Executors.newSingleThreadExecutor();
            com.danikula.videocache.file.Md5FileNameGenerator fileNameGenerator = new com.danikula.videocache.file.Md5FileNameGenerator();
            com.danikula.videocache.headers.EmptyHeadersInjector headerInjector = new com.danikula.videocache.headers.EmptyHeadersInjector();

            // 512 × 1024 × 1024 = 536,870,912 bytes, past which least-recently-used cache files
            // are evicted.
            long maxCacheSize = 512 * 1024 * 1024;
            TotalSizeLruDiskUsage cacheLimiter = new TotalSizeLruDiskUsage(maxCacheSize);

            Config config = new Config(videoCacheDir, fileNameGenerator, cacheLimiter, storage, headerInjector);
            this.proxyServer = new HttpProxyCacheServer(config);
            // Storing the proxy lets later constructions reuse it and its cache instead of
            // building a second server.
            LoginHelper.proxy = this.proxyServer;
        }
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    // The application context is kept so the singleton does not hold on to an
                    // Activity.
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    // 添加预加载任务
    public void addPreloadTask(String videoUrl, int position) {
        if (isCached(videoUrl)) {
            return;
        }
        // 开线程preload
        ExecutorService preloadExecutor = executor;
        PreloadTask preloadTask = new PreloadTask();
        preloadTask.url = videoUrl;
        preloadTask.position = position;
        preloadTask.proxy = proxyServer;
        L.i("addPreloadTask: " + position);
        preloadTasks.put(videoUrl, preloadTask);
        // With preloading disabled the task is still recorded but not started.
        if (preloadEnabled) {
            preloadTask.executeOn(preloadExecutor);
        }
    }

    public final boolean isCached(String videoUrl) {
        File completeCache = proxyServer.getCacheFile(videoUrl);
        if (completeCache.exists()) {
            // A finished file under 1024 bytes is treated as broken. It is deleted and the URL is
            // reported uncached so it can be fetched again.
            if (completeCache.length() < 1024) {
                completeCache.delete();
                return false;
            }
            return true;
        }
        // Check for partial cache (download still in progress or stopped)
        File downloadingCache = new File(proxyServer.config.cacheRoot, proxyServer.config.fileNameGenerator.generate(videoUrl) + ".download");
        if (downloadingCache.exists()) {
            // A partial cache of at least 6 MB counts as cached
            return downloadingCache.length() >= 6 * 1024 * 1024;
        }
        return false;
    }
}
