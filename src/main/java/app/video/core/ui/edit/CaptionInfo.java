package app.video.core.ui.edit;

/**
 * One caption of the video being edited, kept in EditDataManager.captionList and laid on the
 * timeline by TimelineUtil.setCaption.
 */
public class CaptionInfo {
}
