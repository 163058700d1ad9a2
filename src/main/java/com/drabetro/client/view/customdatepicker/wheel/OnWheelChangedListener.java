/*
 * Receives the wheel and its previous and new item indices after each turn by the user.
 */
package com.drabetro.client.view.customdatepicker.wheel;

/**
 * Told when the user turns a wheel to another item.
 */
public interface OnWheelChangedListener {

    void onChanged(CustomWheelView wheel, int oldValue, int newValue);
}
