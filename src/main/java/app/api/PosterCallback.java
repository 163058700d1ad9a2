/*
 * Applies a poster response to the news screen. When a host is set, list posters are handed to its
 * NewsFragment, and slide posters are merged into the current banner lists and rebound to the
 * banner view. Separately, unless showStartAd is set, the first menu poster is saved through
 * LoginHelper as the start ad. The constructor fixes all four inputs, and onResult reads them.
 */
package app.api;

import android.content.Context;

import com.drabetro.client.data.model.BannerEntity;
import com.drabetro.client.data.model.BannerInfo;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Poster;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.databinding.FragmentNewsBinding;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.view.SpaceBannerView;

import d.b.a.LoginHelper;
import app.news.NewsFragmentWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PosterCallback implements AdApi.AdCallback {
    /**
     * May be null, in which case only the start-ad step runs. When it is set, onResult casts it to
     * NewsFragmentWrapper, so it must be one.
     */
    public final NewsFragmentListener host;
    /**
     * When true, menu posters are not saved as a start ad.
     */
    public final boolean showStartAd;
    public final Context context;
    /**
     * Passed unchanged to LoginHelper.saveStartAd.
     */
    public final String sourceTag;

    @Override
    public final void onResult(PosterEntity posterEntity) {
        NewsFragmentListener newsFragmentListener = host;
        boolean showStartAd = this.showStartAd;
        Context context = this.context;
        String sourceTag = this.sourceTag;
        if (newsFragmentListener != null) {
            NewsFragment newsFragment = ((NewsFragmentWrapper) newsFragmentListener).fragment;
            if (posterEntity != null) {
                List<Poster> list = posterEntity.list;
                // List posters are stored only if the list is non-empty and the fragment's
                // recycler view exists. flushPendingPosters is called right after they are stored.
                if (list != null && list.size() != 0 && ((FragmentNewsBinding) newsFragment.binding).recyclerView != null) {
                    newsFragment.pendingPosters = posterEntity.list;
                    newsFragment.flushPendingPosters();
                }
            }
            MenuNewsEntity menuNewsEntity = newsFragment.currentEntity;
            if (menuNewsEntity != null) {
                BannerEntity bannerEntity = menuNewsEntity.banners;
                // Slides are merged only when the current menu already has banner posts and a
                // response arrived. A null or empty slide list leaves the banner untouched.
                if (!(bannerEntity == null || bannerEntity.posts == null || posterEntity == null)) {
                    List<Poster> slides = posterEntity.slide;
                    if (!(slides == null || slides.size() == 0)) {
                        // The banner view is built on the first merge and reused on later calls.
                        if (newsFragment.bannerView == null) {
                            newsFragment.bannerView = new SpaceBannerView(newsFragment.hostActivity);
                        }
                        BannerEntity bannerEntity2 = newsFragment.currentEntity.banners;
                        if (bannerEntity2 == null) {
                            bannerEntity2 = new BannerEntity();
                            bannerEntity2.posts = new ArrayList();
                            bannerEntity2.banners = new ArrayList();
                        }
                        // These are the current entity's own lists, changed in place. A second
                        // call with the same slides inserts them again.
                        List<NewsItemEntity> posts = bannerEntity2.posts;
                        List<BannerInfo> bannerInfos = bannerEntity2.banners;
                        Iterator it = slides.iterator();
                        while (it.hasNext()) {
                            Poster poster = (Poster) it.next();
                            // With three posts, position 5 appends at index 3, and position 3 also
                            // ends up last through add(3, ...). Position 1 goes in front of the
                            // old second item. Each insert shifts the slots of later slides, posts
                            // and bannerInfos get the same index so they stay aligned, and a
                            // negative position makes add throw.
                            int position = poster.position;
                            NewsItemEntity newsItemEntity = new NewsItemEntity();
                            newsItemEntity.poster = poster;
                            // Insert the ad slide at its configured position, or append it past the end
                            if (position > posts.size()) {
                                posts.add(newsItemEntity);
                                bannerInfos.add(new BannerInfo(newsItemEntity));
                            } else {
                                posts.add(position, newsItemEntity);
                                bannerInfos.add(position, new BannerInfo(newsItemEntity));
                            }
                        }
                        // After rebinding, the recycler view is moved back to position 0.
                        newsFragment.bannerView.bindData(bannerEntity2);
                        ((FragmentNewsBinding) newsFragment.binding).recyclerView.scrollToPosition(0);
                    }
                }
            }
        }
        // The first menu poster becomes the start ad
        if (!showStartAd && posterEntity != null) {
            List<Poster> menu = posterEntity.menu;
            if (menu != null && menu.size() != 0) {
                // Only the first menu poster is used. linkUrl and appDownUrl both take its url,
                // and contentType is fixed to link.
                Poster poster2 = posterEntity.menu.get(0);
                StartAdEntity startAdEntity = new StartAdEntity();
                startAdEntity.postId = poster2.posterId;
                startAdEntity.linkUrl = poster2.url;
                startAdEntity.appDownUrl = poster2.url;
                startAdEntity.contentType = "link";
                startAdEntity.showUrl = poster2.thumb;
                startAdEntity.advertiser = poster2.advertiser;
                startAdEntity.type = 1;
                // Saved with the context and sourceTag captured at construction.
                LoginHelper.saveStartAd(context, sourceTag, startAdEntity);
            }
        }
    }

    public PosterCallback(NewsFragmentListener newsFragmentListener, boolean showStartAd, Context context, String sourceTag) {
        this.host = newsFragmentListener;
        this.showStartAd = showStartAd;
        this.context = context;
        this.sourceTag = sourceTag;
    }
}
