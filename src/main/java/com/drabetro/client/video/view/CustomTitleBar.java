/*
 * Inflates view_custom_title_bar and sends clicks on its three buttons through one onClick to a
 * TitleBarClickListener.
 */
package com.drabetro.client.video.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatec.www.R;

import app.video.core.ui.titlebar.TitleBarClickListener;

/**
 * The edit screen's title bar: back and delete close the screen after telling the listener; next
 * only tells it.
 */
public class CustomTitleBar extends LinearLayout implements View.OnClickListener {
    public ImageView backButton;
    public ImageView deleteButton;
    public TextView nextButton;
    public TitleBarClickListener listener;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this bar, so the findViewById calls below find its buttons.
        LayoutInflater.from(context).inflate(R.layout.view_custom_title_bar, this, true);
        backButton = findViewById(R.id.title_back);
        deleteButton = findViewById(R.id.title_delete);
        nextButton = findViewById(R.id.title_next);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public void setOnTitleBarClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener every button does nothing; back and delete do not even close the
        // screen.
        if (listener == null) {
            return;
        }
        if (v == nextButton) {
            listener.onNext();
            return;
        }
        // The bar must be inflated with an Activity context, because back and delete cast it to
        // Activity to finish the screen.
        if (v == backButton) {
            listener.onBack();
        } else {
            // Any view other than next and back is treated as delete.
            listener.onDelete();
        }
        ((Activity) getContext()).finish();
    }
}
