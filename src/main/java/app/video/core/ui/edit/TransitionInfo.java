package app.video.core.ui.edit;

/**
 * The transition between the clips being edited, kept in EditDataManager.transitionInfo. No screen
 * of the app sets one.
 */
public class TransitionInfo {
}
