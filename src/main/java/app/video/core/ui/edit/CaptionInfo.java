/*
 * Mutable caption record: the text, where it starts, how long it lasts, and a Z value used to find
 * the entry again.
 */
package app.video.core.ui.edit;

/**
 * One caption of the video being edited, kept in EditDataManager.captionList and laid on the
 * timeline by TimelineUtil.setCaption.
 */
public class CaptionInfo {
    public String text;
    // In microseconds
    public long inPoint;
    public long duration;
    // The caption's Z value on the timeline, by which CaptionActivity finds this entry
    public int zValue;
}
