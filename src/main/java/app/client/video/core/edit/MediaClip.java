/*
 * Nothing here checks that trimIn stays at or below trimOut, or that path is set.
 */
package app.client.video.core.edit;

/**
 * One clip of the video being edited: its file and the part of it used, in microseconds. The
 * default trim takes the whole file.
 */
public class MediaClip {
    public String path;
    public long trimIn = 0;
    public long trimOut = Long.MAX_VALUE;
}
