/*
 * Backs the news feed list, where each row is drawn by one of the view providers registered in the
 * constructor. The constructor gives the host fragment to VideoNewsProvider and the list id to
 * PosterProvider and ContributeRightPicItemProvider. getItemType turns each NewsItemEntity into an
 * integer type, and the base adapter uses that number to pick the registered provider. The checks
 * run in a fixed order: a poster comes first, then the isDatura flag, then a few specific content
 * types, then the style model for displayable items, then the remaining content types. Anything
 * not matched returns -1.
 */
package com.drabetro.client.ui.news;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.drabetro.client.data.model.NewsItemEntity;

import app.news.NewsFragmentHolder;
import app.news.NewsItemHelper;
import app.news.item.provider.AttentionItemProvider;
import app.news.item.provider.BannerSpecialProvider;
import app.news.item.provider.BigPicItemProvider;
import app.news.item.provider.BigPicProvider;
import app.news.item.provider.CloudFormItemProvider;
import app.news.item.provider.ComponentProvider;
import app.news.item.provider.ContributeRightPicItemProvider;
import app.news.item.provider.EmptyItemProvider;
import app.news.item.provider.GridNewsProvider;
import app.news.item.provider.HorizontalSlideProvider;
import app.news.item.provider.ImageTaskProvider;
import app.news.item.provider.NarrowPicProvider;
import app.news.item.provider.NewsFlashProvider;
import app.news.item.provider.NewsModuleProvider;
import app.news.item.provider.PosterProvider;
import app.news.item.provider.RankProvider;
import app.news.item.provider.RecommendItemProvider;
import app.news.item.provider.ServiceBannerProvider;
import app.news.item.provider.ShortVideoProvider;
import app.news.item.provider.SinglePicProvider;
import app.news.item.provider.ThreePicProvider;
import app.news.item.provider.TopicProvider;
import app.news.item.provider.TwoLineSpecialProvider;
import app.news.item.provider.VerticalPicProvider;
import app.news.item.provider.VideoNewsProvider;
import app.news.item.provider.VoteNewsProvider;
import app.news.item.provider.VotePkProvider;

import java.util.List;

public class NewsMultiAdapter extends BaseProviderMultiAdapter<NewsItemEntity> {
    /**
     * Passes null for both arguments, so VideoNewsProvider gets no fragment and the two list-id
     * providers get no list id.
     */
    public NewsMultiAdapter() {
        this(null, null);
    }

    /**
     * The base adapter uses each provider's own item type to serve the numbers that getItemType
     * returns, so every number returned below needs a provider registered here.
     */
    public NewsMultiAdapter(NewsFragmentHolder fragment, String listId) {
        this.addItemProvider(new VideoNewsProvider(fragment));
        this.addItemProvider(new HorizontalSlideProvider());
        this.addItemProvider(new ShortVideoProvider());
        this.addItemProvider(new ImageTaskProvider());
        this.addItemProvider(new AttentionItemProvider());
        this.addItemProvider(new TwoLineSpecialProvider());
        this.addItemProvider(new GridNewsProvider());
        this.addItemProvider(new BannerSpecialProvider());
        this.addItemProvider(new VotePkProvider());
        this.addItemProvider(new VoteNewsProvider());
        this.addItemProvider(new EmptyItemProvider());
        this.addItemProvider(new PosterProvider(listId));
        this.addItemProvider(new BigPicItemProvider());
        this.addItemProvider(new ThreePicProvider());
        this.addItemProvider(new SinglePicProvider());
        this.addItemProvider(new BigPicProvider());
        this.addItemProvider(new ContributeRightPicItemProvider(listId));
        this.addItemProvider(new TopicProvider());
        this.addItemProvider(new RankProvider());
        this.addItemProvider(new NewsFlashProvider());
        this.addItemProvider(new VerticalPicProvider());
        this.addItemProvider(new NewsModuleProvider());
        this.addItemProvider(new ServiceBannerProvider());
        this.addItemProvider(new NarrowPicProvider());
        this.addItemProvider(new CloudFormItemProvider());
        this.addItemProvider(new RecommendItemProvider());
        this.addItemProvider(new ComponentProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends NewsItemEntity> data, int position) {
        NewsItemEntity newsItem = data.get(position);
        // The poster check runs first, so any row with a poster is type 7 whatever its flags,
        // content type or style.
        if (newsItem.poster != null) {
            return 7;
        }
        // isDatura rows ignore contentType and style entirely. isGarriVia only chooses between 28
        // and 18.
        if (newsItem.isDatura) {
            if (newsItem.isGarriVia) {
                return 28;
            } else {
                return 18;
            }
        } else if ("cloud_form".equals(newsItem.contentType)) {
            return 27;
        } else if ("reporter_recommend".equals(newsItem.contentType)) {
            return 29;
        } else if (newsItem.style != null && NewsItemHelper.isDisplayableType(newsItem)) {
            if ("1".equals(newsItem.style.model)) {
                return 18;
            } else if ("1+".equals(newsItem.style.model)) {
                return 17;
            } else if ("3".equals(newsItem.style.model)) {
                return 16;
            } else if ("0".equals(newsItem.style.model)) {
                return 0;
            } else if ("2".equals(newsItem.style.model)) {
                return 19;
            } else if ("7".equals(newsItem.style.model)) {
                return 26;
            } else if ("1-".equals(newsItem.style.model)) {
                // With model "1-", a topic item gets 23; any other content type falls back to 17,
                // the same type as "1+".
                if ("topic".equals(newsItem.contentType)) {
                    return 23;
                }
                return 17;
            }
            // An unknown model returns -1 here and does not fall through to the content-type
            // checks below.
            return -1;
        } else if ("navigationlist".equals(newsItem.contentType)) {
            return 25;
        } else if ("ranklist".equals(newsItem.contentType)) {
            return 21;
        } else if ("news_letter".equals(newsItem.contentType)) {
            return 22;
        } else if ("mp_topic".equals(newsItem.contentType)) {
            return 20;
        } else if ("mp".equals(newsItem.contentType)) {
            return 3;
        } else if ("task".equals(newsItem.contentType)) {
            return 4;
        } else if ("vote".equals(newsItem.contentType)) {
            // Payload type 2 selects 6. Any other payload type, or a null payload, gives 5.
            if (newsItem.payload != null && newsItem.payload.type == 2) {
                return 6;
            } else {
                return 5;
            }
        } else if ("video_list".equals(newsItem.contentType)) {
            return 11;
        } else if ("svideo_list".equals(newsItem.contentType)) {
            return 12;
        } else if ("special_list".equals(newsItem.contentType)) {
            return 15;
        } else if ("focus_list".equals(newsItem.contentType)) {
            // This compares the fixed string first, so no exception is thrown for a null id, but
            // component itself is read without a check. One specific component id gets 24; every
            // other focus list gets 14.
            if ("hotNews_wwD4XN".equals(newsItem.component.id)) {
                return 24;
            }
            return 14;
        } else if ("special_sideslip_list".equals(newsItem.contentType)) {
            return 13;
        } else if ("video".equals(newsItem.contentType) || "topic".equals(newsItem.contentType) || "audio".equals(newsItem.contentType) || "image".equals(newsItem.contentType) || "article".equals(newsItem.contentType) || "h5".equals(newsItem.contentType) || "link".equals(newsItem.contentType) || "svideo".equals(newsItem.contentType)) {
            return 0;
        } else {
            return -1;
        }
    }
}
