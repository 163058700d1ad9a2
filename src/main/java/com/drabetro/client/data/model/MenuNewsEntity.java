/*
 * Builds a channel's home-page payload from JSON: popup ads, banners and tops, posts, mp entries,
 * style and sections. Each part is handed to its own entity factory. Posts are also wrapped one to
 * one into bannerInfos, so the two lists line up by index.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 不同频道首页显示的数据
 * */
public class MenuNewsEntity implements Serializable {

    public StartAdEntity popupAd;
    public StartAdEntity bigPopupAd;
    public String title;
    public String brief;
    public int count;
    public int postsCount;
    public BannerEntity banners;
    public BannerEntity tops;
    public List<NewsItemEntity> posts;
    public List<BlogEntity> mps;
    public List<Section> sections;
    public List<BannerInfo> bannerInfos;

    public Style style;

    /**
     * Returns null only for a null argument. An exception is printed, and the object built so far
     * is returned, so later parts such as sections may be null.
     */
    public static MenuNewsEntity createMenuNewsEntityFromJson(JSONObject jsonObject) {
        MenuNewsEntity menuNewsEntity = null;
        if (null == jsonObject)
            return null;

        try {
            menuNewsEntity = new MenuNewsEntity();

            //弹窗广告数据
            JSONObject popupAd = jsonObject.getJSONObject("popup_ad");
            // Both popup ads are parsed only when their objects are present; otherwise they stay
            // null.
            if (null != popupAd)
                menuNewsEntity.popupAd = StartAdEntity.createStartAdEntityFromJson(popupAd);
            JSONObject bigPopupAdObj = jsonObject.getJSONObject("big_popup_ad");
            if (null != bigPopupAdObj)
                menuNewsEntity.bigPopupAd = StartAdEntity.createStartAdEntityFromJson(bigPopupAdObj);

            menuNewsEntity.title = jsonObject.getString("title");
            menuNewsEntity.brief = jsonObject.getString("brief");
            menuNewsEntity.count = jsonObject.getIntValue("count");
            menuNewsEntity.postsCount = jsonObject.getIntValue("posts_count");

            JSONObject bannerObj = jsonObject.getJSONObject("banners");
            // banners and tops use the same factory. The second argument is false for banners and
            // true for tops.
            menuNewsEntity.banners = BannerEntity.createBannerEntityFromJson(bannerObj, false);

            // When "posts" exists, posts and bannerInfos are filled together and have the same
            // size. For example, three posts give bannerInfos[2] built from posts[2]. When "posts"
            // is absent, both lists stay null.
            JSONArray postArr = jsonObject.getJSONArray("posts");
            if (null != postArr) {
                List<BannerInfo> bannerInfos = new ArrayList<>();
                List<NewsItemEntity> newsItemEntities = new ArrayList<>();
                for (int i = 0; i < postArr.size(); i++) {
                    NewsItemEntity entity = NewsItemEntity.createNewsItemEntityFromJson(postArr.getJSONObject(i));

                    newsItemEntities.add(entity);
                    bannerInfos.add(new BannerInfo(entity));
                }

                menuNewsEntity.posts = newsItemEntities;
                menuNewsEntity.bannerInfos = bannerInfos;
            }

            JSONObject topsObj = jsonObject.getJSONObject("tops");
            menuNewsEntity.tops = BannerEntity.createBannerEntityFromJson(topsObj, true);

            JSONObject styleObj = jsonObject.getJSONObject("style");
            menuNewsEntity.style = Style.createStyleFromJson(styleObj);

            // mps is null when "mps" is absent, and otherwise holds one BlogEntity per array
            // element in order.
            JSONArray mpArr = jsonObject.getJSONArray("mps");
            if (null != mpArr) {
                List<BlogEntity> copyBlogEntities = new ArrayList<>();

                for (int i = 0; i < mpArr.size(); i++) {
                    copyBlogEntities.add(BlogEntity.createBlogInfoFromJson(mpArr.getJSONObject(i)));
                }

                menuNewsEntity.mps = copyBlogEntities;
            }


            //机构媒体号 section
            JSONArray sectionsArray = jsonObject.getJSONArray("sections");
            if (null != sectionsArray) {
                List<Section> sections = new ArrayList<>();
                for (int i = 0; i < sectionsArray.size(); i++) {
                    sections.add(Section.createSectionEntityFromJson(sectionsArray.getJSONObject(i)));
                }

                menuNewsEntity.sections = sections;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return menuNewsEntity;
    }
}
