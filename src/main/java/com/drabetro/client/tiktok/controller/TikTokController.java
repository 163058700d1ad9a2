/*
 * A video controller with no layout and no network warning, so the view added to it as a control
 * component supplies all the controls.
 */
package com.drabetro.client.tiktok.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the short-video pager. It has no layout of its own: the TikTokView of the page
 * being played is its control component.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
