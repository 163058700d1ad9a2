/*
 * Fills the list on a pool thread and passes the result to the UI thread. There the adapter's
 * backing list is refilled and the adapter is notified. The adapter holds musicList itself, so the
 * list only changes on the UI thread, right before the notify. Picks go through
 * LocalMusicListener.
 */
package com.drabetro.client.video;

import android.app.Activity;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.databinding.FragmentLocalMusicBinding;
import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.NvThreadPoolUtils;

import java.util.ArrayList;

import app.video.ui.LocalMusicListener;

/**
 * The music on the device, newest first, each ready to use (download status 4) and trimmed to its
 * whole length.
 */
public class LocalMusicFragment extends Fragment {
    public FragmentLocalMusicBinding binding;
    /**
     * The same instance the adapter shows, which is why it is refilled, not replaced.
     */
    public ArrayList<MusicInfo> musicList = new ArrayList<>();
    public MusicListAdapter localSelectAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocalMusicBinding.inflate(inflater, container, false);
        localSelectAdapter = new MusicListAdapter(getActivity(), musicList);
        localSelectAdapter.selectListener = new LocalMusicListener(this);
        binding.musicRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.musicRv.setAdapter(localSelectAdapter);
        // Taken once on the main thread, for the worker to query with and post back to.
        final Activity activity = getActivity();
        NvThreadPoolUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MusicInfo> found = queryMusic(activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clear and refill in place; a new list would not reach the adapter.
                        musicList.clear();
                        musicList.addAll(found);
                        localSelectAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        return binding.getRoot();
    }

    public static ArrayList<MusicInfo> queryMusic(Activity activity) {
        ArrayList<MusicInfo> list = new ArrayList<>();
        // Read below by index, so the order of these columns must stay as it is.
        String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list; try-with-resources closes the cursor otherwise.
            while (cursor != null && cursor.moveToNext()) {
                MusicInfo info = new MusicInfo();
                info.setFilePath(cursor.getString(0));
                // The file name is taken from the last part of the DATA path.
                info.setFileName(new java.io.File(info.getFilePath()).getName());
                info.setTitle(cursor.getString(1));
                info.setArtist(cursor.getString(2));
                // Milliseconds to the microseconds of trim points
                info.setDuration(cursor.getLong(3) * 1000);
                // Trimmed to the whole piece: 0 to its duration in microseconds.
                info.setTrimIn(0);
                info.setTrimOut(info.getDuration());
                info.downloadStatus = 4;
                list.add(info);
            }
        }
        return list;
    }
}
