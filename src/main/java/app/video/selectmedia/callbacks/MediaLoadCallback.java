/*
 * Single-method callback; implementations such as SelectionCallback receive the whole found
 * NvMediaInfo list in one call.
 */
package app.video.selectmedia.callbacks;

import com.drabetro.client.video.selectMedia.NvMediaInfo;

import java.util.List;

/**
 * Receives the media found on the device by a media query.
 */
public interface MediaLoadCallback {
    void onMediaLoaded(List<NvMediaInfo> mediaInfoList);
}
