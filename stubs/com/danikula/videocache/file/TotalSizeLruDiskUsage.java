/*
 * Stand-in for AndroidVideoCache's TotalSizeLruDiskUsage (com.danikula:videocache), which is not
 * served: keeps the cache folder under a total size by deleting the least recently used files.
 */
package com.danikula.videocache.file;

import java.io.File;
import java.util.Arrays;

public class TotalSizeLruDiskUsage {
    private final long maxSize;

    public TotalSizeLruDiskUsage(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    // Marks the file as just used, then deletes the oldest other files of its folder until the
    // folder fits in maxSize.
    public void touch(File file) {
        // Runs at once on the caller's thread, unlike the library, which does this work on a
        // single worker thread.
        file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile().listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            long length = f.length();
            if (!f.equals(file) && f.delete()) {
                total -= length;
            }
        }
    }
}
