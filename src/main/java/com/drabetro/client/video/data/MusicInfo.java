/*
 * Holds one piece of music as public fields with accessors; being Serializable, it can be put
 * whole into an Intent or a Bundle. Some code sets the fields directly, and some goes through the
 * setters. LocalMusicFragment fills the path, names, artist and duration and trims each piece to
 * its full length.
 */
package com.drabetro.client.video.data;

import java.io.Serializable;

/**
 * A piece of music: where it is (a file, a URL or an app asset), its length, and the part of it
 * that plays (trim) at which place of the timeline (in and out point), all in microseconds; the
 * original points, the full repeats (extraMusic) and the rest (extraMusicLeft) that fill a longer
 * timeline; and its state in the music list.
 */
public class MusicInfo implements Serializable {
    public String filePath;
    public String fileUrl;
    /**
     * assetPath and isAsset have getters only, so they are set through the fields.
     */
    public String fileName;
    public String assetPath;
    public boolean isAsset;
    public boolean isHttpMusic;
    public String imagePath;
    public String title;
    public String artist;
    /**
     * In microseconds; LocalMusicFragment multiplies the media store's milliseconds by 1000.
     */
    public long duration;
    /**
     * The played part of the file: LocalMusicFragment sets trimIn 0 and trimOut equal to duration.
     */
    public long trimIn;
    public long trimOut;
    public long inPoint;
    public long outPoint;
    /**
     * The points kept from before the music was repeated to fill a longer timeline.
     */
    public long originalInPoint;
    public long originalOutPoint;
    public long originalTrimIn;
    public long originalTrimOut;
    public long fadeDuration;
    /**
     * Full repeats of the trimmed part; extraMusicLeft is the remaining length of the timeline, in
     * microseconds.
     */
    public int extraMusic;
    public long extraMusicLeft;
    public boolean isPlay;
    public boolean isPrepare;
    /**
     * Status 4 marks a piece ready to use, as the local music list and the theme items set it.
     */
    public int downloadStatus;
    public int downloadProgress;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getAssetPath() { return assetPath; }
    public boolean isAsset() { return isAsset; }
    public boolean isHttpMusic() { return isHttpMusic; }
    public void setIsHttpMusic(boolean isHttpMusic) { this.isHttpMusic = isHttpMusic; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getTrimIn() { return trimIn; }
    public void setTrimIn(long trimIn) { this.trimIn = trimIn; }
    public long getTrimOut() { return trimOut; }
    public void setTrimOut(long trimOut) { this.trimOut = trimOut; }
    public long getInPoint() { return inPoint; }
    public void setInPoint(long inPoint) { this.inPoint = inPoint; }
    public long getOutPoint() { return outPoint; }
    public void setOutPoint(long outPoint) { this.outPoint = outPoint; }
    public long getOriginalInPoint() { return originalInPoint; }
    public void setOriginalInPoint(long originalInPoint) { this.originalInPoint = originalInPoint; }
    public long getOriginalOutPoint() { return originalOutPoint; }
    public void setOriginalOutPoint(long originalOutPoint) { this.originalOutPoint = originalOutPoint; }
    public long getOriginalTrimIn() { return originalTrimIn; }
    public void setOriginalTrimIn(long originalTrimIn) { this.originalTrimIn = originalTrimIn; }
    public long getOriginalTrimOut() { return originalTrimOut; }
    public void setOriginalTrimOut(long originalTrimOut) { this.originalTrimOut = originalTrimOut; }
    public long getFadeDuration() { return fadeDuration; }
    public void setFadeDuration(long fadeDuration) { this.fadeDuration = fadeDuration; }
    public int getExtraMusic() { return extraMusic; }
    public void setExtraMusic(int extraMusic) { this.extraMusic = extraMusic; }
    public long getExtraMusicLeft() { return extraMusicLeft; }
    public void setExtraMusicLeft(long extraMusicLeft) { this.extraMusicLeft = extraMusicLeft; }
    public boolean isPlay() { return isPlay; }
    public void setPlay(boolean play) { isPlay = play; }
    public boolean isPrepare() { return isPrepare; }
    public void setPrepare(boolean prepare) { isPrepare = prepare; }
}
