package app.video.core.ui.edit;

/**
 * A sticker of the video being edited, kept in EditDataManager.stickerList. No screen of the app
 * adds one.
 */
public class StickerInfo {
}
