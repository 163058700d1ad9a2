/*
 * Inflates view_edit_title_bar and offers setters for its title text and right button. Clicks on
 * back, confirm and the right button go through one onClick to a TitleBarListener.
 */
package com.drabetro.client.video.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsatec.www.R;

import app.video.ui.player.callback.TitleBarListener;

/**
 * Title bar of the music, cover and edit tool screens: back and confirm close the screen after
 * telling the listener; the right button only tells it.
 */
public class EditTitleBar extends RelativeLayout implements View.OnClickListener {
    public ImageView backButton;
    public TextView centerText;
    public ImageView confirmButton;
    public TextView rightButton;
    public TitleBarListener listener;

    public EditTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_edit_title_bar, this, true);
        backButton = findViewById(R.id.title_back);
        centerText = findViewById(R.id.title_center);
        confirmButton = findViewById(R.id.title_confirm);
        rightButton = findViewById(R.id.title_right);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public void setTextCenter(int resId) {
        // Takes a string resource id, not text.
        centerText.setText(resId);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setRightButtonVisible(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setOnTitleBarClickListener(TitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The right button returns here, so it never closes the screen.
        if (v == rightButton) {
            if (listener != null) {
                listener.onRightClick();
            }
            return;
        }
        // Unlike CustomTitleBar, back and confirm close the screen even when no listener is set.
        // The context must be an Activity for that cast to work.
        if (listener != null) {
            if (v == backButton) {
                listener.onBackClick();
            } else {
                listener.onConfirmClick();
            }
        }
        ((Activity) getContext()).finish();
    }
}
