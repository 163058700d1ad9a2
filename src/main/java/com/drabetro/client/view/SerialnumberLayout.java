/*
 * Builds six CodeEditText boxes in one horizontal row and keeps them, in order, in inputs. Each
 * box gets a CodeWatcher bound to its index; it moves focus forward when text arrives, moves back
 * on delete in an empty box, and calls checkComplete. The focus and context menu listeners are
 * built with this layout, and handleContextMenuItem is where paste arrives. The only output is
 * OnInputListener.onSuccess with the joined code.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drabetro.client.databinding.VerifationCodeItemBinding;

import app.ui.listener.SerialFocusChangeListener;
import app.ui.listener.SerialTextMenuListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Verification code input: a row of one-digit boxes. Typing a digit moves on to the next box,
 * delete in an empty box goes back, a pasted code fills the boxes, and a full code is reported to
 * the OnInputListener.
 */
public class SerialnumberLayout extends RelativeLayout {
    /**
     * Number of boxes, and also the length the joined code must reach to count as complete.
     */
    private static final int CODE_LENGTH = 6;

    private final List<CodeEditText> inputs = new ArrayList<>();
    private OnInputListener onInputListener;

    public SerialnumberLayout(Context context) {
        this(context, null);
    }

    public SerialnumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            VerifationCodeItemBinding item = VerifationCodeItemBinding.inflate(inflater, row, false);
            // Width 0 with weight 1 gives all six boxes an equal share of the row.
            row.addView(item.getRoot(), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            CodeEditText input = item.tvCode;
            input.setOnFocusChangeListener(new SerialFocusChangeListener(this, input));
            input.setOnTextContextMenuItemListener(new SerialTextMenuListener(this));
            CodeWatcher watcher = new CodeWatcher(i);
            // One watcher serves as both the text watcher and the key listener, so both know the
            // box's index.
            input.addTextChangedListener(watcher);
            input.setOnKeyListener(watcher);
            inputs.add(input);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * A paste fills the boxes from the first with the digits of the pasted text.
     */
    public void handleContextMenuItem(int id, String text) {
        if (id != android.R.id.paste || text == null) {
            return;
        }
        // Every non-digit is dropped before filling. For example, "12-34 56" becomes "123456" and
        // fills all six boxes, while "12" fills only the first two and leaves the rest as they
        // were. Digits past the sixth are ignored.
        String digits = text.replaceAll("\\D", "");
        for (int i = 0; i < inputs.size() && i < digits.length(); i++) {
            // Each setText fires that box's watcher, which moves focus and checks the code, so the
            // last box filled is the one that reports a full code.
            inputs.get(i).setText(digits.substring(i, i + 1));
        }
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (CodeEditText input : inputs) {
            code.append(input.getText());
        }
        // Reports whenever the joined text is exactly six characters long, so editing a box of a
        // full code reports again.
        if (code.length() == CODE_LENGTH && onInputListener != null) {
            onInputListener.onSuccess(code.toString());
        }
    }

    public interface OnInputListener {
        void onSuccess(String code);
    }

    private class CodeWatcher implements TextWatcher, View.OnKeyListener {
        private final int index;

        CodeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing a box, as onKey does, neither moves focus nor checks the code.
            if (s.length() == 0) {
                return;
            }
            if (index < inputs.size() - 1) {
                inputs.get(index + 1).requestFocus();
            }
            checkComplete();
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on key down, so one press clears one box. In a box that still has text
            // this returns false, and the box deletes its own character.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && inputs.get(index).length() == 0 && index > 0) {
                CodeEditText previous = inputs.get(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        }
    }
}
