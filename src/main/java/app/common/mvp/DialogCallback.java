package app.common.mvp;

/**
 * Receives a dialog's outcome through onConfirm or onCancel.
 */
public interface DialogCallback
{
    void onConfirm();

    void onCancel();
}
