/*
 * Stand-in for AndroidVideoCache's DatabaseSourceInfoStorage (com.danikula:videocache), which is not
 * served. The app only constructs it for Config; this stand-in's HttpProxyCacheServer reads a
 * source's length and type from the source itself, so nothing is stored here.
 */
package com.danikula.videocache.sourcestorage;

import android.content.Context;

public class DatabaseSourceInfoStorage {

    /**
     * Opens no database, unlike the library's class, which is a SQLiteOpenHelper.
     */
    public DatabaseSourceInfoStorage(Context context) {
    }
}
