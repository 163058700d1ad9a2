/*
 * Keeps an in-memory list of content ids the user has read, backed by a ReadInfo table reached
 * through ReadDataBase. getAllReadInfo fills the list from the database only while it is still
 * null; cacheReadInfo adds new ids to the list and writes each one on a background thread;
 * setReadProperty marks news items whose postId is in the list. The list is a static field, so
 * every instance shares it.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.drabetro.client.data.database.ReadDataBase;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ReadInfo;

import java.util.ArrayList;
import java.util.List;

public class ReadItemUtils {

    /**
     * Null until getAllReadInfo or cacheReadInfo first runs; once created it is reused and not
     * reloaded from the database.
     */
    private static List<String> allReadStrings;

    private static ReadItemUtils instance;

    public static synchronized ReadItemUtils getInstance() {
        if (instance == null) {
            synchronized (ReadItemUtils.class) {
                if (instance == null) {
                    instance = new ReadItemUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Skips empty ids and ids already in the list, so repeat calls for one id write nothing more:
     * calling twice with "42" adds one entry and starts one insert thread.
     */
    public void cacheReadInfo(Context context, String contentType, String contentId) {
        if (TextUtils.isEmpty(contentId)) return;

        ReadInfo readInfo = new ReadInfo(contentId, contentType);
        if (allReadStrings == null) {
            allReadStrings = new ArrayList<>();
        }
        for (int i = 0; i < allReadStrings.size(); i++) {
            if (contentId.equals(allReadStrings.get(i))) return;
        }
        allReadStrings.add(contentId);
        // The database insert runs on its own thread, after the id has already been added to the
        // list.
        new Thread(() -> insertReadInfo(context, readInfo)).start();
    }

    public List<String> getAllReadInfo(Context context) {
        if (allReadStrings == null) {
            // The query runs on the calling thread, and only on the first call while the list is
            // null.
            List<ReadInfo> readInfos = ReadDataBase.getInstance(context).readInfoDao().getAll();
            allReadStrings = new ArrayList<>();
            if (readInfos == null || readInfos.size() == 0) return allReadStrings;
            for (int i = 0; i < readInfos.size(); i++) {
                allReadStrings.add(readInfos.get(i).contentId);
            }
        }
        return allReadStrings;
    }

    public void insertReadInfo(Context context, String contentType, String contentId) {
        ReadInfo readInfo = new ReadInfo(contentId, contentType);
        ReadDataBase.getInstance(context).readInfoDao().insert(readInfo);
    }

    /**
     * Returns the same list with isRead changed in place; items are never set back to false, and
     * nothing is marked while the read list is null or empty.
     */
    public List<NewsItemEntity> setReadProperty(Context context, List<NewsItemEntity> beans) {
        if (context == null || beans == null || beans.size() == 0) return beans;
        if (allReadStrings == null || allReadStrings.size() == 0) {
            return beans;
        }
        for (NewsItemEntity newsItemEntity : beans) {
            if (allReadStrings.contains(newsItemEntity.postId)) {
                newsItemEntity.isRead = true;
            }
        }
        return beans;
    }

    public void insertReadInfo(Context context, ReadInfo readInfo) {
        ReadDataBase.getInstance(context).readInfoDao().insert(readInfo);
    }

}
