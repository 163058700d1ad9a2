/*
 * Swaps the background of one code input box inside the serial number layout as focus moves,
 * giving the focused box a distinct drawable.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.drabetro.client.view.CodeEditText;
import com.drabetro.client.view.SerialnumberLayout;
import com.lorsatec.www.R;

public final class SerialFocusChangeListener implements View.OnFocusChangeListener {
    public final SerialnumberLayout layout;

    public final CodeEditText input;

    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        RelativeLayout layout = this.layout;
        EditText input = this.input;
        // Losing focus restores the normal background, so each box shows the focus look only while
        // it holds focus. Both drawables load from the layout's resources.
        if (hasFocus) {
            input.setBackground(layout.getResources().getDrawable(R.drawable.bg_text_focus));
        } else {
            input.setBackground(layout.getResources().getDrawable(R.drawable.bg_text_normal));
        }
    }

    public SerialFocusChangeListener(SerialnumberLayout layout, CodeEditText input) {
        this.layout = layout;
        this.input = input;
    }
}
