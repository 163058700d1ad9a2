/*
 * Multi-type list adapter for news items whose getItemType returns 0 for every position, so all
 * rows share a single view type.
 */
package com.drabetro.client.ui.news;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.drabetro.client.data.model.NewsItemEntity;

import java.util.List;

public class CommonNewsMultiAdapter extends BaseProviderMultiAdapter<NewsItemEntity> {
    @Override
    public int getItemType(@NonNull List<? extends NewsItemEntity> list, int i) {
        return 0;
    }
}
