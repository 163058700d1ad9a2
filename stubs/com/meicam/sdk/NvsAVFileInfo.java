/*
 * Stand-in for the Meicam video SDK's NvsAVFileInfo (com.meicam.sdk, not served): the duration,
 * frame size and rotation of a media file. Files recorded by the stand-in engine carry these in a
 * first text line ("NVSAV width height rotation durationUs"); other files are read with the
 * platform's MediaMetadataRetriever.
 */
package com.meicam.sdk;

import android.media.MediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.FileReader;

public class NvsAVFileInfo {
    static final String HEADER = "NVSAV";

    private long duration;
    private NvsSize size;
    private int rotation;

    static NvsAVFileInfo read(String path) {
        NvsAVFileInfo info = new NvsAVFileInfo();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            if (line != null && line.startsWith(HEADER + " ")) {
                String[] parts = line.split(" ");
                info.size = new NvsSize(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                info.rotation = Integer.parseInt(parts[3]);
                info.duration = Long.parseLong(parts[4]);
                return info;
            }
        } catch (Exception e) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                return null;
            }
            info.duration = Long.parseLong(duration) * 1000;
            info.size = new NvsSize(parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            // Degrees become the SDK's quarter turns: 90 is 1, 270 is 3.
            info.rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) / 90;
            return info;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parseInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * In microseconds.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * streamIndex is not used: any index gives the file's single size, where the SDK answers per
     * video stream.
     */
    public NvsSize getVideoStreamDimension(int streamIndex) {
        return new NvsSize(size.width, size.height);
    }

    public int getVideoStreamRotation(int streamIndex) {
        return rotation;
    }
}
