/*
 * Vote listener that looks up the voted item in the news adapter by equals, rather than using the
 * reported position, and replaces it there with the updated entity.
 */
package app.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.NewsFragment;

import java.util.List;
import java.util.Objects;

public final class NewsItemUpdater implements VoteSubmitter.VoteListener {
    public final NewsFragment fragment;

    public NewsItemUpdater(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onVoted(int i2, NewsItemEntity newsItemEntity) {
        NewsFragment newsFragment = this.fragment;
        VoteSubmitter voteSubmitter = VoteSubmitter.getInstance(newsFragment.hostActivity);
        BaseQuickAdapter baseQuickAdapter = newsFragment.adapter;
        List data = baseQuickAdapter.getData();
        Objects.requireNonNull(voteSubmitter);
        // A null or empty list means there is no row to refresh.
        if (data != null && data.size() != 0) {
            int i3 = 0;
            for (int i4 = 0; i4 < data.size(); i4++) {
                // Example: with items A, B, C and B voted, the loop stops at index 1 and
                // setData(1, B) follows; the i2 argument plays no part.
                if (newsItemEntity.equals(data.get(i4))) {
                    i3 = i4;
                    break;
                }
            }
            baseQuickAdapter.setData(i3, newsItemEntity);
        }
    }
}
