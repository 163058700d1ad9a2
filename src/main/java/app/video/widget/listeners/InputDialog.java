/*
 * A text input dialog whose OK button stays disabled and dimmed until the field holds text,
 * tracked by an InputTextWatcher. onCreate inflates the layout, styles the root and field
 * backgrounds, and wires both buttons to this class. It also focuses the field and requests the
 * soft keyboard 100 ms later. An OK or Cancel click reports true or false to the callback, then
 * hides the keyboard and dismisses the dialog.
 */
package app.video.widget.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    public TextView okButton;
    public TextView cancelButton;
    public EditText input;
    public LinearLayout layoutRoot;

    public InputDialogCallback callback;

    /**
     * The callback may be null; clicks then only close the dialog.
     */
    public InputDialog(Context context, int themeResId, InputDialogCallback callback) {
        super(context, themeResId);

        this.callback = callback;
    }

    /**
     * Needs onCreate to have run, since okButton is only assigned there; disabled means 30%
     * opacity.
     */
    public void setOkEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
        if (enabled == true) {
            okButton.setAlpha(1);
        } else {
            okButton.setAlpha(0.3f);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if(callback != null) {
                    callback.onResult(this, true);
                }
                break;
            case R.id.cancel:
                if (callback != null) {
                    callback.onResult(this, false);
                }
                break;
        }

        // Runs after either button's branch, so the keyboard is hidden and the dialog closed once
        // the callback returns.
        InputMethodManager im = ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(input.getWindowToken(), 0);
        dismiss();
    }

    public interface InputDialogCallback {
        /**
         * isResult is true for OK and false for Cancel.
         */
        void onResult(Dialog dialog, boolean isResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.input_dialog);
        setCanceledOnTouchOutside(false);

        layoutRoot = findViewById(R.id.layout_root);
        ViewUtils.setBackground(getContext(), layoutRoot, 0, R.color.color_222226, R.color.color_222226, 8);
        input = findViewById(R.id.user_input);
        ViewUtils.setBackground(getContext(), input, 0, R.color.color_2E2E33, R.color.color_2E2E33, 8);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The watcher added next reacts only to later edits, so OK stays off until text is typed.
        setOkEnabled(false);
        input.addTextChangedListener(new InputTextWatcher(this));
        input.postDelayed(new Runnable() {
            @Override
            public void run() {
                input.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The flag 2 is InputMethodManager.SHOW_FORCED.
                inputManager.showSoftInput(input, 2);
            }
        }, 100);

    }
}
