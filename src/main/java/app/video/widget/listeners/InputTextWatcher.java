/*
 * Keeps the input dialog's OK button enabled only while the text is non-empty, rechecking the full
 * text on every change. For example, deleting the last character disables it again. The other two
 * TextWatcher hooks do nothing.
 */
package app.video.widget.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public class InputTextWatcher implements TextWatcher {
    public final InputDialog dialog;

    public InputTextWatcher(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();

        if (str.isEmpty()) {
            dialog.setOkEnabled(false);
        } else {
            dialog.setOkEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
