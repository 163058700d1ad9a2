/*
 * Runs off the main thread to read the chosen video's metadata and extract cover candidates for
 * the release screen. Duration, scale and orientation are written into activity fields that the
 * publish path later copies into the BlogReleaseEntity. The saved frame files go into imagePaths,
 * which the cover page receives as its list, and the first frame becomes the default coverPath.
 */
package app.blog.release;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.common.FileUtils;

/**
 * Reads the video's duration and size, and saves ten candidate cover frames. It reports through
 * activity.thumbHandler: what 0 carries the first frame bitmap, what 1 means all frames are saved. Any
 * exception only prints the trace, and what 1 is then not sent.
 */
public final class VideoFrameExtractor implements Runnable {
    public final BlogReleaseActivity activity;

    @Override
    public final void run() {
        BlogReleaseActivity activity = this.activity;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Uri uri = Uri.parse(activity.videoPath);
            retriever.setDataSource(activity.activity, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                // Milliseconds are truncated to whole seconds, e.g. "12345" becomes 12.
                activity.videoDuration = Long.valueOf(duration) / 1000L;
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                float widthValue = Float.valueOf(width);
                float heightValue = Float.valueOf(height);
                // A zero height leaves videoScale at its earlier value instead of dividing by
                // zero.
                if (heightValue != 0.0F) {
                    // Example: 1920 by 1080 gives about 1.778, and that width-greater-than-height
                    // case gives orientation 0; a square or portrait video gives 1.
                    activity.videoScale = 1.0F * widthValue / heightValue;
                }
                activity.videoOrientation = widthValue > heightValue ? 0 : 1;
            }
            // Sample ten frames evenly over the video (times in microseconds) as cover candidates
            long frameTime = 1L;
            // Example: a 30 s video gives (30,000,000 - 1,000) / 10 = 2,999,900 µs, so frames fall
            // at 1, 2,999,901, and so on up to 26,999,101 µs.
            long step = (activity.videoDuration * 1000L * 1000L - 1000L) / 10L;
            for (int i = 0; i < 10; i++) {
                Bitmap frameAtTime = retriever.getFrameAtTime(frameTime);
                // The path joins the frame time and the current time in milliseconds, so repeated
                // runs on the same video write new files.
                String framePath = FileUtils.LOCAL_FILE_PATH + frameTime + System.currentTimeMillis() + ".png";
                FileUtils.saveBitmap(frameAtTime, framePath);
                activity.imagePaths.add(framePath);
                frameTime += step;
                // Only the first frame is sent for immediate display and used as the default
                // cover.
                if (i == 0) {
                    Message message = new Message();
                    message.obj = frameAtTime;
                    message.what = 0;
                    activity.thumbHandler.sendMessage(message);
                    activity.coverPath = framePath;
                }
            }
            // Sent only after the loop ends, so the receiver can rely on imagePaths holding all
            // ten paths.
            Message message = new Message();
            message.what = 1;
            activity.thumbHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoFrameExtractor(BlogReleaseActivity activity) {
        this.activity = activity;
    }
}
