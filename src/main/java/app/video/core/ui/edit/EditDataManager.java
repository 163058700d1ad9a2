/*
 * Process-wide holder of the edit in progress. getInstance creates it lazily under the class lock,
 * and screens read and write its public fields directly. reset puts every field back to its
 * starting value, so the next edit begins empty.
 */
package app.video.core.ui.edit;

import com.drabetro.client.video.data.MusicInfo;
import com.meicam.sdk.NvsVideoResolution;

import java.util.ArrayList;
import java.util.List;

import app.client.video.core.edit.MediaClip;

/**
 * The edit state shared by capture and the edit screens: the clips, the resolution and aspect
 * ratio, the theme, captions, stickers, transition, music and volumes.
 */
public class EditDataManager {
    private static EditDataManager instance;

    public NvsVideoResolution resolution;
    public int aspectRatio;
    /**
     * reset and setMusicInfos replace these lists instead of clearing them, so a reference taken
     * earlier still shows the old contents.
     */
    public ArrayList<MediaClip> clips = new ArrayList<>();
    public String themeName;
    public String themeTitleCaption;
    public String themeSubCaption;
    public ArrayList<CaptionInfo> captionList = new ArrayList<>();
    public ArrayList<StickerInfo> stickerList = new ArrayList<>();
    public TransitionInfo transitionInfo;
    public ArrayList<MusicInfo> musicInfos = new ArrayList<>();
    // Volume gains 0..2.0, 1.0 leaves the level unchanged
    public float videoVolume = 1.0f;
    public float musicVolume = 1.0f;
    public float dubbingVolume = 1.0f;

    public static synchronized EditDataManager getInstance() {
        if (instance == null) {
            instance = new EditDataManager();
        }
        return instance;
    }

    public void setMusicInfos(List<MusicInfo> musicInfos) {
        // Copied into a new list, so later changes to the caller's list do not reach the shared
        // state; a null argument throws NullPointerException.
        this.musicInfos = new ArrayList<>(musicInfos);
    }

    // 清空编辑数据
    public void reset() {
        resolution = null;
        aspectRatio = 0;
        clips = new ArrayList<>();
        themeName = null;
        themeTitleCaption = null;
        themeSubCaption = null;
        captionList = new ArrayList<>();
        stickerList = new ArrayList<>();
        transitionInfo = null;
        musicInfos = new ArrayList<>();
        // The volumes go back to 1.0, the unchanged level, and not to 0, so a fresh edit does not
        // start muted.
        videoVolume = 1.0f;
        musicVolume = 1.0f;
        dubbingVolume = 1.0f;
    }
}
