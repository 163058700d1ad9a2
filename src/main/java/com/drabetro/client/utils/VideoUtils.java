/*
 * Reads a video's length and a single frame with MediaMetadataRetriever.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

public class VideoUtils {
    /**
     * Returns whole seconds by integer division of the millisecond duration, so 90500 ms gives 90.
     * Any failure, including a missing file or absent duration metadata, leaves the result at 0.
     */
    public static int getLocalVideoDuration(Context context, String videoPath) {
        int duration = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            if (videoPath.startsWith("content://")) {
                mmr.setDataSource(context, Uri.parse(videoPath));
            } else {
                mmr.setDataSource(videoPath);
            }
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));// 播放时长单位为毫秒
            duration = duration / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Returns the frame at index 1 on API 28 and later, and null on older versions. Exceptions
     * from setDataSource are not caught here and reach the caller.
     */
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        int mKeyVideoHasVideo = 1;
        Bitmap frame = null;
        if (Build.VERSION.SDK_INT >= 28) {
            frame = retriever.getFrameAtIndex(mKeyVideoHasVideo);
        }
        return frame;
    }
}
