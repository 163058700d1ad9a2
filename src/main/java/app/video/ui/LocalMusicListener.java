/*
 * Keeps the local music fragment for the music list's selection callback and adds no behavior of
 * its own.
 */
package app.video.ui;

import com.drabetro.client.video.LocalMusicFragment;
import com.drabetro.client.video.MusicListAdapter;

public class LocalMusicListener implements MusicListAdapter.OnMusicSelectListener {
    public final LocalMusicFragment fragment;

    public LocalMusicListener(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }
}
