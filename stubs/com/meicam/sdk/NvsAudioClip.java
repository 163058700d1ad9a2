/*
 * Stand-in for the Meicam video SDK's NvsAudioClip (com.meicam.sdk, not served): a clip of an
 * audio track, with its fades and the attachments the app hangs on it.
 */
package com.meicam.sdk;

import java.util.HashMap;

public class NvsAudioClip extends NvsClip {
    private final HashMap<String, Object> attachments = new HashMap<>();
    long fadeInDuration;
    long fadeOutDuration;

    NvsAudioClip(String filePath, long inPoint, long trimIn, long trimOut) {
        super(filePath, inPoint, trimIn, trimOut);
    }

    public void setAttachment(String key, Object value) {
        attachments.put(key, value);
    }

    public Object getAttachment(String key) {
        return attachments.get(key);
    }

    /**
     * Only stored: nothing fades in this stub, while the SDK fades the clip's sound.
     */
    public void setFadeInDuration(long duration) {
        fadeInDuration = duration;
    }

    public long getFadeInDuration() {
        return fadeInDuration;
    }

    public void setFadeOutDuration(long duration) {
        fadeOutDuration = duration;
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }
}
