/*
 * Stand-in for AndroidVideoCache's Config (com.danikula:videocache), which is not served: where
 * HttpProxyCacheServer keeps its files, how it names them, how it limits their total size and which
 * headers it sends to the video's source.
 */
package com.danikula.videocache;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import com.danikula.videocache.headers.EmptyHeadersInjector;
import com.danikula.videocache.sourcestorage.DatabaseSourceInfoStorage;

import java.io.File;

public class Config {
    public final File cacheRoot;
    public final Md5FileNameGenerator fileNameGenerator;
    public final TotalSizeLruDiskUsage diskUsage;
    public final DatabaseSourceInfoStorage sourceInfoStorage;
    public final EmptyHeadersInjector headerInjector;

    public Config(File cacheRoot, Md5FileNameGenerator fileNameGenerator, TotalSizeLruDiskUsage diskUsage,
                  DatabaseSourceInfoStorage sourceInfoStorage, EmptyHeadersInjector headerInjector) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
