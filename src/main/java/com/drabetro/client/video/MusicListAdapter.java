/*
 * Binds a list of MusicInfo entries to trimmable music rows in a RecyclerView. Tapping a row makes
 * it the only entry marked as playing and lets the hosting activity toggle playback. The playing
 * row shows the trim control once its download is finished, a percentage while downloading, and a
 * download button otherwise. The adapter registers itself with the shared NvAssetManager, whose
 * download callbacks find entries by file name, update their status and refresh the row. Rows
 * reach the hosting activity by casting selectListener to LocalMusicListener and going through its
 * fragment.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.NvDensityUtil;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.video.utils.asset.NvAsset;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.drabetro.client.video.utils.asset.NvHttpRequest;
import com.lorsatec.www.R;

import app.video.ui.LocalMusicListener;
import app.video.ui.player.AudioPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> implements NvAssetManager.NvAssetManagerListener {

    /**
     * Replaced by the caller's list in the constructor, so the adapter and caller work on the same
     * list object; onRemoteAssetsChanged can repoint it to the fragment's list.
     */
    public List<MusicInfo> musicList = new ArrayList<MusicInfo>();
    /**
     * Glide options for cover images: center crop, memory cache left on, and a music icon
     * placeholder shown until the image loads.
     */
    public RequestOptions musicOptions;
    public Context context;
    public OnMusicSelectListener selectListener;
    /**
     * Index of the entry marked as playing, or -1 after the playing entry is tapped again; only
     * the row click handler writes it.
     */
    public int selectedPosition;
    /**
     * Shared singleton; the constructor sets this adapter as its listener, so download and
     * remote-asset callbacks arrive here.
     */
    public NvAssetManager assetManager;


    /**
     * Declares no methods; every use casts the instance to LocalMusicListener, so any other
     * implementation throws ClassCastException when a row is tapped, dragged or used.
     */
    public interface OnMusicSelectListener {
    }
    public MusicListAdapter(Context cxt, List<MusicInfo> music) {
        super();
        musicOptions = new RequestOptions();
        context = cxt;
        musicOptions.centerCrop();
        musicOptions.skipMemoryCache(false);
        musicOptions.placeholder(R.mipmap.music_single_btn);
        this.musicList = music;

        assetManager = NvAssetManager.sharedInstance();
        assetManager.setManagerlistener(this);

    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView author;
        public ImageButton playButton;
        public CutMusicView cutView;
        public TextView useButton;
        public RelativeLayout haveSelectLayout;
        public View selectLayout;

        public MusicViewHolder(View itemView) {

            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.music_image);
            name = (TextView) itemView.findViewById(R.id.music_name);
            author = (TextView) itemView.findViewById(R.id.music_author);
            playButton = (ImageButton) itemView.findViewById(R.id.music_play_btn);
            cutView = (CutMusicView) itemView.findViewById(R.id.select_music_cut_view);
            RelativeLayout cutLayout = itemView.findViewById(R.id.select_music_cut_layout);
            haveSelectLayout = (RelativeLayout) itemView.findViewById(R.id.have_select_layout);
            useButton = (TextView) itemView.findViewById(R.id.select_music_use_btn);
            TextView downloadProgress = itemView.findViewById(R.id.downloading_progress);
            selectLayout = itemView.findViewById(R.id.select_layout);
        }
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        // Guards against a position past the end of the list, e.g. after the list was swapped but
        // before a refresh.
        if (position >= musicList.size()) {
            return;
        }
        final MusicInfo music = musicList.get(position);
        if (music == null) {
            return;
        }

        String imagePath = music.getImagePath();
        final int pos = position;
        // A null image path skips the Glide load entirely.
        if(imagePath != null) {
            Glide.with(context).asBitmap().load(imagePath).apply(musicOptions).into(holder.image);
        }
        holder.name.setText(music.getTitle());
        holder.author.setText(music.getArtist());
        // The playing row is the expanded one; its content depends on downloadStatus, which this
        // code sets to 0 (not downloaded), 2 (downloading) or 4 (downloaded).
        if (music.isPlay()) {
            holder.playButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.music_pause));
            holder.useButton.setVisibility(View.VISIBLE);
            if (music.downloadStatus == 4) {
                holder.haveSelectLayout.setVisibility(View.VISIBLE);
                holder.useButton.setText(R.string.use);

                // Trim bar spans the screen minus 48dp, e.g. a 1080px screen at density 3 gives
                // 1080 - 144 = 936px.
                int cutWidth = NvDensityUtil.getScreenWidth(context) - NvDensityUtil.dip2px(context, 48.0f);
                holder.cutView.setCutLayoutWidth(cutWidth);
                holder.cutView.setCanTouchCenterMove(false);
                // Trim values are in microseconds, so the shortest allowed selection is one second
                // and the longest is the whole track.
                holder.cutView.setMinDuration(1000000);
                holder.cutView.setMaxDuration(music.getDuration());

                // Each full bind puts the in and out points back to the whole track.
                holder.cutView.setInPoint(0);
                holder.cutView.setOutPoint(music.getDuration());

                // Reset the selected range to cover the whole cut view
                CutMusicView cutView = holder.cutView;
                // With totalWidth 900, the selected view gets width 900 and left and right margins
                // of 0.
                cutView.rightPosition = cutView.totalWidth;
                cutView.leftPosition = 0;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cutView.selectedView.getLayoutParams();
                int right = cutView.rightPosition;
                int left = cutView.leftPosition;
                layoutParams.width = right - left;
                layoutParams.setMargins(left, 0, cutView.totalWidth - right, 0);
                cutView.selectedView.setLayoutParams(layoutParams);
            } else if (music.downloadStatus == 2) {
                // Shows the last progress reported by onDownloadAssetProgress, e.g. 37 becomes
                // "37%".
                holder.useButton.setText(music.downloadProgress + "%");
            } else {
                holder.useButton.setText(R.string.download);
            }
        } else {
            holder.playButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.music_play));
            holder.haveSelectLayout.setVisibility(View.GONE);
            // Collapsed rows that are already downloaded hide the button; other collapsed rows
            // still offer download or progress.
            if (music.downloadStatus == 4) {
                holder.useButton.setVisibility(View.GONE);
            } else {
                holder.useButton.setVisibility(View.VISIBLE);
                if (music.downloadStatus == 2) {
                    holder.useButton.setText(music.downloadProgress + "%");
                } else {
                    holder.useButton.setText(R.string.download);
                }
            }
        }

        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs before any toggling, so even downloaded entries cannot be
                // selected offline.
                if (!NvHttpRequest.checkNetWork(context)) {
                    ToastUtil.showToastCenter(context, "似乎与互联网断开连接", -707551);
                    return;
                }

                if (selectListener != null) {
                    // The activity is told before the play flag flips below, so toggleMusic sees
                    // the entry's previous play state.
                    SelectMusicActivity activity = (SelectMusicActivity) ((LocalMusicListener) selectListener).fragment.getActivity();
                    if (activity != null) {
                        activity.toggleMusic(music);
                    }
                }

                // Tapping the playing row stops it; tapping another row plays it and clears every
                // other entry's flag, e.g. playing index 2 then tapping 5 leaves only index 5
                // true.
                if (music.isPlay()) {
                    music.setPlay(false);
                    selectedPosition = -1;
                } else {
                    selectedPosition = pos;
                    for (int i = 0; i < musicList.size(); i++) {
                        MusicInfo mic = musicList.get(i);
                        if (i == pos) {
                            mic.setPlay(true);
                            continue;
                        }
                        musicList.get(i).setPlay(false);
                    }
                }
                // A full refresh redraws both the row that collapsed and the one that expanded.
                notifyDataSetChanged();
            }
        });

        // Every change, from the user or not, is written back to the entry's trim points; only
        // user drags seek the player and move the indicator.
        holder.cutView.setOnSeekBarChangedListener(new CutMusicView.OnSeekBarChangedListener() {
            @Override
            public void onSeekBarChanged(boolean isFromUser, long in, long out) {
                if (music != null) {
                    music.setTrimIn(in);
                    music.setTrimOut(out);
                }
                if (isFromUser) {
                    if (music != null && music.isPlay() && selectListener != null) {
                        SelectMusicActivity activity = (SelectMusicActivity) ((LocalMusicListener) selectListener).fragment.getActivity();
                        if (activity != null) {
                            AudioPlayer player = AudioPlayer.getInstance(activity);
                            // Trim points are in microseconds, the player seeks in milliseconds
                            long playPoint = in / 1000;
                            // A drag to an in point of 15000000 µs seeks to 15000 ms, and only
                            // when that is inside the player's reported duration.
                            if (playPoint < player.mediaPlayer.getDuration() && playPoint >= 0) {
                                player.mediaPlayer.seekTo((int) playPoint);
                            }
                        }
                    }
                    holder.cutView.setIndicator(in);
                }
            }
        });

        holder.useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloaded entries finish the activity with the selection; not-downloaded
                // entries start a download; a tap while status is 2 does nothing, so repeated taps
                // don't restart it.
                if (music.downloadStatus == 4) {
                    if (selectListener != null) {
                        SelectMusicActivity activity = (SelectMusicActivity) ((LocalMusicListener) selectListener).fragment.getActivity();
                        if (activity != null) {
                            activity.finishWithMusic();
                        }
                    }
                } else if (music.downloadStatus == 0) {
                    if (NvHttpRequest.checkNetWork(context)) {
                        // Uses the same category value that onDonwloadAssetSuccess passes to
                        // PathUtils, and the file name that the callbacks match against.
                        assetManager.downloadMusic(16, music.getFileName());
                    } else {
                        ToastUtil.showToastCenter(context, "似乎与互联网断开连接", -707551);
                    }
                }
            }
        });
    }

    /**
     * Partial rebind: with no payloads the full bind runs; otherwise only the first payload is
     * read, a Bundle whose "position" key moves the indicator without reloading the image or
     * resetting the trim range. Other keys are ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull final MusicViewHolder holder, final int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle payload = (Bundle) payloads.get(0);
            for (String key : payload.keySet()) {
                switch (key) {
                    case "position":
                        long playPosition = payload.getLong(key);
                        holder.cutView.setIndicator(playPosition);
                        break;
                }
            }
        }
    }

    public MusicViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_trim, parent, false);

        return new MusicViewHolder(itemView);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemCount() {

        return musicList.size();
    }

    /**
     * Marks the first entry whose file name equals the reported id as downloaded and points it at
     * the local copy; later duplicates are left as they are because of the break.
     */
    @Override
    public void onDonwloadAssetSuccess(String assetPackageUuid) {
        for (int i = 0; i < musicList.size(); i++) {
            MusicInfo musicInfo = musicList.get(i);
            if (musicInfo.getFileName().equals(assetPackageUuid)) {
                musicInfo.downloadStatus = 4;
                String path = PathUtils.getAssetDownloadPath(16);
                // When the download directory is empty the entry becomes status 4 but keeps its
                // previous path and remote flag.
                if (!TextUtils.isEmpty(path)) {
                    // e.g. a download directory ".../music" and id "song.mp3" give
                    // ".../music/song.mp3".
                    String fileName = path + File.separator + assetPackageUuid;
                    musicInfo.setFilePath(fileName);
                    musicInfo.setIsHttpMusic(false);
                }
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDonwloadAssetFailed(String assetPackageUuid) {
        for (int i = 0; i < musicList.size(); i++) {
            MusicInfo musicInfo = musicList.get(i);
            if (musicInfo.getFileName().equals(assetPackageUuid)) {
                // Setting status back to 0 makes the row offer the download button again.
                musicInfo.downloadStatus = 0;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFinishAssetPackageUpgrading(String uuid) {

    }

    @Override
    public void onDownloadAssetProgress(String assetPackageUuid, int progress) {
        for (int i = 0; i < musicList.size(); i++) {
            MusicInfo musicInfo = musicList.get(i);
            if (musicInfo.getFileName().equals(assetPackageUuid)) {
                // Each progress report also forces status 2, so the row switches to the percentage
                // even if it had not been marked as downloading.
                musicInfo.downloadStatus = 2;
                musicInfo.downloadProgress = progress;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onRemoteAssetsChanged(boolean success) {
        if (selectListener != null) {
            LocalMusicListener listener = (LocalMusicListener) selectListener;
            ArrayList<NvAsset> remoteAssets = NvAssetManager.sharedInstance().getRemoteAssets(16);
            ArrayList<MusicInfo> list = new ArrayList<>();
            for (NvAsset asset : remoteAssets) {
                MusicInfo info = new MusicInfo();
                if (asset.isUsable()) {
                    info.setIsHttpMusic(false);
                    info.setFilePath(asset.localDirPath);
                    info.downloadStatus = 4;
                } else {
                    info.setIsHttpMusic(true);
                    info.setFileUrl(asset.remotePackageUrl);
                }
                String remotePackageUrl = asset.remotePackageUrl;
                // File name is the last URL segment, e.g. ".../packs/song.mp3" gives "song.mp3";
                // this is the key that the download callbacks and downloadMusic use.
                info.setFileName(remotePackageUrl.substring(remotePackageUrl.lastIndexOf("/") + 1));
                info.setTitle(asset.name);
                info.setArtist(asset.desc);
                info.setImagePath(asset.coverUrl);
                // Scaled by 1,000,000 into the microsecond units of the trim view, e.g. 30 becomes
                // 30000000, and the trim range starts as the whole track.
                info.setDuration(asset.musicDuration * 1000000);
                info.setTrimIn(0L);
                info.setTrimOut(info.getDuration());
                list.add(info);
            }
            LocalMusicFragment fragment = listener.fragment;
            // An empty result leaves the current entries untouched; otherwise the fragment's list
            // is refilled in place and its adapter, which may be another instance, is pointed at
            // it and redrawn.
            if (!list.isEmpty()) {
                fragment.musicList.clear();
                fragment.musicList.addAll(list);
                MusicListAdapter adapter = fragment.localSelectAdapter;
                if (adapter != null) {
                    adapter.musicList = fragment.musicList;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onGetRemoteAssetsFailed() {

    }

    @Override
    public void onFinishAssetPackageInstallation(String uuid) {

    }
}
