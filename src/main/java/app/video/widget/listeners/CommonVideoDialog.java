/*
 * A dialog built from the common_video_dialog layout with a title, two tip lines and either an OK
 * button alone or OK plus Cancel. The mode is fixed at construction because onCreate reads it to
 * choose which button layouts are visible. Clicks go through DialogOkClickListener and
 * DialogCancelClickListener, which forward to buttonListener. createdListener runs last in
 * onCreate, after every view field is looked up, so it is where callers can fill in text.
 */
package app.video.widget.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsatec.www.R;

public class CommonVideoDialog extends Dialog  {
    public RelativeLayout okButtonLayout;
    public TextView okButton;
    public RelativeLayout cancelButtonLayout;
    public TextView cancelButton;
    public TextView titleView;
    public TextView firstTipView;
    public TextView secondTipView;
    /**
     * 1.ok 2.ok cancel
     */
    public int mode = 1;

    /**
     * Must be assigned before onCreate runs, which checks it only once.
     */
    public CreatedCallback createdListener;
    /**
     * Read on each click, so it can be set after creation; when null the buttons do nothing.
     */
    public ButtonClickCallback buttonListener;

    public CommonVideoDialog(Context context, int mode) {
        super(context, R.style.dialog);
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_video_dialog);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        titleView = findViewById(R.id.dialog_title);
        firstTipView = findViewById(R.id.dialog_first_tip);
        secondTipView = findViewById(R.id.dialog_second_tip);
        okButton = findViewById(R.id.ok_btn);
        cancelButton = findViewById(R.id.cancel_btn);

        cancelButtonLayout = findViewById(R.id.cancel_btn_layout);
        okButtonLayout = findViewById(R.id.ok_btn_layout);
        // Any mode other than 1, such as 2, shows both buttons.
        if(mode == 1){
            okButtonLayout.setVisibility(View.VISIBLE);
            cancelButtonLayout.setVisibility(View.GONE);
        } else {
            cancelButtonLayout.setVisibility(View.VISIBLE);
            okButtonLayout.setVisibility(View.VISIBLE);
        }

        // Neither listener dismisses the dialog; closing is left to buttonListener.
        okButton.setOnClickListener(new DialogOkClickListener(this));
        cancelButton.setOnClickListener(new DialogCancelClickListener(this));
        if (createdListener != null) {
            createdListener.OnCreated();
        }
    }

    public interface CreatedCallback{

        void OnCreated();
    }

    public interface ButtonClickCallback{

        void OnOkBtnClicked(View view);

        void OnCancelBtnClicked(View view);
    }
}
