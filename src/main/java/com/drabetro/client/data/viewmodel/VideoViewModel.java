/*
 * A ViewModel with two public fields and no logic. The fields start as null and false until a
 * screen sets them.
 */
package com.drabetro.client.data.viewmodel;

import androidx.lifecycle.ViewModel;

import com.drabetro.client.data.model.VideoParams;

/**
 * Shared by the short-video activity and its fragment: the list to play and whether to open the
 * comments of the first video.
 */
public class VideoViewModel extends ViewModel {

    public VideoParams params;
    public boolean positionToComment;
}
