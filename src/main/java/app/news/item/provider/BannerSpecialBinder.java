/*
 * Fills one page of a special-topic banner. The page index selects a post from entity.extra.posts,
 * whose title and brief fill the page's text views and whose thumb URL is loaded with Glide.
 * Backgrounds for the enter button and the thumbnail frame are set on every bind.
 */
package app.news.item.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ViewUtils;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

public final class BannerSpecialBinder implements XBanner.XBannerAdapter {
    public final BannerSpecialProvider provider;
    public final NewsItemEntity entity;

    @Override
    public final void loadBanner(XBanner banner, Object o, View view, int position) {
        NewsItemEntity post = this.entity.extra.posts.get(position);
        TextView tvEnterSpecial = view.findViewById(R.id.tvEnterSpecial);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvBrief = view.findViewById(R.id.tvBrief);
        ImageView ivThumb = view.findViewById(R.id.ivThumb);
        RelativeLayout rlThumb = view.findViewById(R.id.rlThumb);
        tvBrief.setText(post.brief);
        tvTitle.setText(post.title);
        // DiskCacheStrategy.RESOURCE caches the decoded image on disk rather than the original
        // download. The result goes to a ThumbnailLoadTarget built with the image view and the
        // post, not straight into ivThumb.
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.provider.getContext()).load(post.thumb).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        requestBuilder.into(new ThumbnailLoadTarget(this.provider, ivThumb, post));
        // The enter button gets the theme colour and the thumbnail frame gets black, both
        // reapplied each time the page is bound.
        ViewUtils.setBackground(this.provider.getContext(), tvEnterSpecial, 0, R.color.themeColor, R.color.themeColor, 2, 0);
        ViewUtils.setBackground(this.provider.getContext(), rlThumb, 0, R.color.black, R.color.black, 4, 0);
    }

    public BannerSpecialBinder(BannerSpecialProvider provider, NewsItemEntity entity) {
        this.provider = provider;
        this.entity = entity;
    }
}
