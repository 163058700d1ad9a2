/*
 * One callback per title-bar action: back, confirm and right.
 */
package app.video.ui.player.callback;

/**
 * The buttons of EditTitleBar.
 */
public interface TitleBarListener {
    void onBackClick();

    void onConfirmClick();

    void onRightClick();
}
