/*
 * Extends the AppCompat edit text so that an onTextContextMenuItemListener gets each context menu
 * action first. The default handling runs only if the listener declines or none is set.
 */
package com.drabetro.client.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One box of the verification code input. Its context menu actions (paste above all) are passed,
 * with the clipboard's text for a paste, to a listener before the box handles them.
 */
public class CodeEditText extends AppCompatEditText {
    private onTextContextMenuItemListener listener;

    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextContextMenuItemListener(onTextContextMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (listener != null) {
            String text = null;
            // Only paste reads the clipboard; cut, copy and other ids pass null.
            if (id == android.R.id.paste) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                // Only the first clip item counts. A clip without text, such as a bare URI, leaves
                // text null.
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    text = clip.getItemAt(0).getText().toString();
                }
            }
            // Returning true skips the default action, so a listener that handles paste itself
            // also keeps the box from inserting the clipboard text.
            if (listener.onTextContextMenuItem(id, text)) {
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public interface onTextContextMenuItemListener {
        /**
         * text is the clipboard's text for a paste, else null; true if the action was handled.
         */
        boolean onTextContextMenuItem(int id, String text);
    }
}
