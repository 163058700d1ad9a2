package app.common.mvp;

/**
 * Receives a dialog's outcome through onConfirm or onCancel. As the base of every presenter's
 * view, it also shows and hides the loading dialog; a view without one ignores those calls.
 */
public interface DialogCallback
{
    void onConfirm();

    void onCancel();

    default void showLoading()
    {
    }

    default void hideLoading()
    {
    }

    default void showDialog()
    {
        showLoading();
    }

    default void dismissDialog()
    {
        hideLoading();
    }
}
