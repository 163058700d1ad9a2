/*
 * Keeps three in-memory lists of NvAsset, fills two of them by scanning the bundled assets folder
 * and the download folder, and answers lookups by type or by id across all three. init must run
 * once before sharedInstance is used, and it keeps the application context for asset and file
 * access. Each search first drops that type's entries from its list, so a rescan replaces entries
 * rather than duplicating them. Download calls report failure synchronously to the listener set by
 * setManagerlistener.
 */
package com.drabetro.client.video.utils.asset;

import android.content.Context;

import com.drabetro.client.video.utils.PathUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The effect, theme (type 1), capture filter (2) and music (16) packages: those bundled in the
 * app's assets (reserved), those downloaded to PathUtils.getAssetDownloadPath (local), and those
 * an asset server offers (remote). The app names no asset server, so the remote lists stay empty
 * and downloads fail, through the listener.
 */
public class NvAssetManager {
    private static NvAssetManager instance;
    public Context context;
    public NvAssetManagerListener listener;
    public ArrayList<NvAsset> reservedAssets = new ArrayList<>();
    public ArrayList<NvAsset> localAssets = new ArrayList<>();
    public ArrayList<NvAsset> remoteAssets = new ArrayList<>();

    /**
     * Null until init.
     */
    public static NvAssetManager sharedInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls return
     * that instance and ignore their context.
     */
    public static synchronized NvAssetManager init(Context context) {
        if (instance == null) {
            instance = new NvAssetManager();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void setManagerlistener(NvAssetManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Lists the packages bundled under assets/bundlePath.
     */
    public void searchReservedAssets(int assetType, String bundlePath) {
        // Clearing first makes a repeated scan replace this type's entries.
        removeType(reservedAssets, assetType);
        try {
            // A missing or unreadable folder either throws or lists nothing. In both cases this
            // type is left empty.
            String[] files = context.getAssets().list(bundlePath);
            for (String file : files == null ? new String[0] : files) {
                reservedAssets.add(asset(assetType, file, "assets:/" + bundlePath + "/" + file));
            }
        } catch (Exception ignored) {
        }
    }

    public void searchLocalAssets(int assetType) {
        removeType(localAssets, assetType);
        // A null folder, a missing directory or an I/O error makes files null, and the loop treats
        // that as empty.
        String folder = PathUtils.getAssetDownloadPath(assetType);
        File[] files = folder == null ? null : new File(folder).listFiles();
        for (File file : files == null ? new File[0] : files) {
            localAssets.add(asset(assetType, file.getName(), file.getAbsolutePath()));
        }
    }

    /**
     * The reserved packages of a type; every aspect ratio and category is kept.
     */
    public ArrayList<NvAsset> getReservedAssets(int assetType, int aspectRatio, int categoryId) {
        return ofType(reservedAssets, assetType);
    }

    public ArrayList<NvAsset> getRemoteAssets(int assetType) {
        return ofType(remoteAssets, assetType);
    }

    /**
     * Installed packages of a type, reserved and local.
     */
    public ArrayList<NvAsset> getUsableAssets(int assetType) {
        // Reserved packages come first, then downloaded ones; a package present in both lists
        // appears twice.
        ArrayList<NvAsset> usable = ofType(reservedAssets, assetType);
        usable.addAll(ofType(localAssets, assetType));
        return usable;
    }

    public NvAsset findAsset(String uuid) {
        // Searches reserved, then local, then remote, so a bundled package wins over a downloaded
        // one with the same id. A null uuid matches nothing and yields null.
        for (ArrayList<NvAsset> list : new ArrayList[]{reservedAssets, localAssets, remoteAssets}) {
            for (NvAsset asset : list) {
                if (asset.uuid.equals(uuid)) {
                    return asset;
                }
            }
        }
        return null;
    }

    public void downloadRemoteMusicList() {
        if (listener != null) {
            listener.onGetRemoteAssetsFailed();
        }
    }

    public boolean downloadAsset(int assetType, String uuid) {
        if (listener != null) {
            listener.onDonwloadAssetFailed(uuid);
        }
        return false;
    }

    public boolean downloadMusic(int assetType, String fileName) {
        // The file name is passed on as the id, so it reaches the listener's failure call
        // unchanged.
        return downloadAsset(assetType, fileName);
    }

    public NvAsset asset(int assetType, String fileName, String path) {
        NvAsset asset = new NvAsset();
        asset.assetType = assetType;
        // The id is the file name up to its first dot.
        int dot = fileName.indexOf('.');
        // Worked example: "retro.zip" gives "retro", and "a.b.c" gives "a". ".cfg" starts with its
        // dot, so dot is 0 and the whole name is kept.
        asset.uuid = dot > 0 ? fileName.substring(0, dot) : fileName;
        asset.name = asset.uuid;
        asset.localDirPath = path;
        return asset;
    }

    public static ArrayList<NvAsset> ofType(ArrayList<NvAsset> assets, int assetType) {
        // Always returns a new list, so changing the result leaves the manager's lists untouched.
        ArrayList<NvAsset> result = new ArrayList<>();
        for (NvAsset asset : assets) {
            if (asset.assetType == assetType) {
                result.add(asset);
            }
        }
        return result;
    }

    public static void removeType(ArrayList<NvAsset> assets, int assetType) {
        // NvAsset does not override equals, so removeAll takes out exactly those instances,
        // matched by identity.
        assets.removeAll(ofType(assets, assetType));
    }

    public interface NvAssetManagerListener {
        void onRemoteAssetsChanged(boolean hasNext);

        void onGetRemoteAssetsFailed();

        void onDownloadAssetProgress(String uuid, int progress);

        void onDonwloadAssetSuccess(String uuid);

        void onDonwloadAssetFailed(String uuid);

        void onFinishAssetPackageInstallation(String uuid);

        void onFinishAssetPackageUpgrading(String uuid);
    }
}
