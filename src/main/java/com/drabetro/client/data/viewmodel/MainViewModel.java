/*
 * Holds main screen state: a tab index starting at 0, a loaded flag and a message.
 */
package com.drabetro.client.data.viewmodel;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

    public int tabIndex = 0;
    public boolean loaded;
    public String message;
}
