package com.drabetro.client.video.edit;

import android.app.Fragment;

/**
 * The edit screen's compile page. The short-video release screen compiles the video, so the page
 * shows nothing.
 */
public class CompileVideoFragment extends Fragment {
}
