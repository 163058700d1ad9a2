/*
 * Vote listener that puts the updated item back into the news fragment's adapter at the position
 * it was reported with, so that row shows the new vote.
 */
package app.news;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.NewsFragment;

public final class NewsItemUpdateListener implements VoteSubmitter.VoteListener {
    public final NewsFragment fragment;

    public NewsItemUpdateListener(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onVoted(int i2, NewsItemEntity newsItemEntity) {
        this.fragment.adapter.setData(i2, newsItemEntity);
    }
}
