/*
 * Adds a callback to the wheel that receives the chosen index together with its text. The wheel
 * registers itself as its own changing listener, and onChanged looks the new index up in the list
 * last passed to setItems.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import com.drabetro.client.view.customdatepicker.wheel.CustomWheelView;
import com.drabetro.client.view.customdatepicker.wheel.OnWheelChangedListener;

import java.util.List;

/**
 * Wheel of text items for single choices such as the contribution channel; each item the user
 * turns to is reported with its index and text.
 */
public class WheelView extends CustomWheelView implements OnWheelChangedListener {
    private List<String> items;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself here means every turn the user makes reaches onChanged, even before
        // an outside listener is set.
        addChangingListener(this);
    }

    @Override
    public void setItems(List<String> items, int current) {
        // The list is kept so that onChanged can turn an index back into its text; the super call
        // still clamps the selection and redraws.
        this.items = items;
        super.setItems(items, current);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onChanged(CustomWheelView wheel, int oldValue, int newValue) {
        // With no listener set, turns are simply dropped.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(newValue, items.get(newValue));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
