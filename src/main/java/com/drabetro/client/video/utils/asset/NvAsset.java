/*
 * Plain data holder for one package, filled by NvAssetManager.asset; isUsable is its only logic.
 */
package com.drabetro.client.video.utils.asset;

/**
 * One effect, theme or music package: its id and name, where it lies when installed, and where it
 * can be downloaded.
 */
public class NvAsset {
    public int assetType;
    public String uuid;
    public String name;
    public String desc;
    public String coverUrl;
    public String remotePackageUrl;
    public String localDirPath;
    /**
     * Music length in seconds.
     */
    public int musicDuration;

    /**
     * Installed: bundled with the app or downloaded.
     */
    public boolean isUsable() {
        return localDirPath != null;
    }
}
