/*
 * Merges a freshly loaded page of news items into a list already shown. It drops any new item
 * whose postId is already known, keeping the new page's order.
 */
package com.drabetro.client.utils;

import android.text.TextUtils;

import com.drabetro.client.data.model.NewsItemEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据处理 for the news list.
 */
public class NewsDataProcess<T extends NewsItemEntity> {

    /**
     * The new items whose postId is neither among the old items nor earlier among the new ones,
     * in their order. Items without a postId are all kept.
     */
    public List<T> removeDuplicate(List<T> oldList, List<T> newList) {
        List<T> result = new ArrayList<>();
        if (newList == null) {
            return result;
        }
        // Seeded with the old ids, so an old item and an earlier new item both block a repeat;
        // null ids from old items go in too.
        Set<String> ids = new HashSet<>();
        if (oldList != null) {
            for (T item : oldList) {
                ids.add(item.postId);
            }
        }
        for (T item : newList) {
            // Set.add returns false for an id already present, so the first new item with an id
            // wins; e.g. old [a], new [b, a, b, ""] gives [b, ""].
            if (TextUtils.isEmpty(item.postId) || ids.add(item.postId)) {
                result.add(item);
            }
        }
        return result;
    }
}
