/*
 * One callback per title-bar button: back, delete and next.
 */
package app.video.core.ui.titlebar;

/**
 * The buttons of CustomTitleBar.
 */
public interface TitleBarClickListener {
    void onBack();

    void onDelete();

    void onNext();
}
