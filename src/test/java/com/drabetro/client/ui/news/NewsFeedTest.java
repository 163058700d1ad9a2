/*
 * Drives the home tab's news feed under Robolectric against a local BackendServer seeded with
 * DEFAULT_SEED. Each test opens MainActivity through home() and picks a channel page through
 * feed(). It then checks the adapter's NewsItemEntity list, the laid-out rows and the backend's db
 * JSON. Answers arrive on the main looper, so every wait goes through await or idle, which advance
 * that looper while real time passes. row() scrolls a post into layout before its views are read.
 * Some tests sign in part-way through with Accounts.signIn, so a first click on a follow or vote
 * button is made signed out.
 */
package com.drabetro.client.ui.news;

import static com.drabetro.client.Accounts.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PageTypeEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.post.view.BannerAdView;
import com.drabetro.client.post.view.BigBillboardView;
import com.drabetro.client.post.view.GridPicAdView;
import com.drabetro.client.post.view.SinglePicAdView;
import com.drabetro.client.post.view.ThreePicAdView;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.cascademenu.CascadeMenuFragment;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.ui.menu.MenuActivity;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.view.FloatView;
import com.drabetro.client.view.ServiceItemView;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;
import com.stx.xhb.androidx.XBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import app.config.AppConfigManager;
import app.ui.dialog.FloatAdDialog;
import backend.BackendServer;

/**
 * The news feed from the home tab (MainActivity's MainFragment and its channel pager) against the
 * backend stand-in: reading, channels, votes, the service grid and the feed's ads, then the rules
 * the feed keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * A new server each test, whose db the tests read and edit directly, both to set up what the
     * app will fetch and to check what it sent.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Replaced by every home() call; the channel test finishes the first one before opening a
     * second.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        // The backend's URL fills the first three server entries and an empty string the last, so
        // the app's requests reach this test's server once the network is initialised below.
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        // What the start keeps of /group: the tabs and the home tab's channels.
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus")).appInfo);
    }

    @After
    public void tearDown() {
        // Signing out and blanking the request token keep a sign-in made in one test from carrying
        // into the next.
        AccountUtils.clearUserInfo(app);
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /** N1: the home tab's channels, a feed page, more on scrolling, follow from a card, other channel kinds. */
    @Test
    public void readTheFeedFromTheHomeTab() throws Exception {
        MainFragment home = home();
        // Only the first four home channels are checked in order; "文化" must not be among them yet,
        // since the channel test adds it from the menu page.
        assertEquals(List.of("推荐", "本地", "原创", "栏目"), names(home.menus).subList(0, 4));
        assertFalse(names(home.menus).contains("文化"));
        NewsFragment feed = feed(home, 0);
        assertEquals("春季城市马拉松开跑", feed.currentEntity.banners.posts.get(0).title);
        // The banner's picture shows the default image until its own arrives.
        XBanner banner = feed.bannerView.findViewById(R.id.xBannerView);
        ImageView bannerThumb = banner.getViewPager().getChildAt(0).findViewById(R.id.ivThumb);
        assertNotNull(bannerThumb.getDrawable());
        // The channel's top post "t1" comes first, then the page's posts in order.
        assertEquals(List.of("t1", "p101", "p102"), ids(feed).subList(0, 3));
        // A page of 20 posts after the channel's top post.
        assertEquals(21, posts(feed));

        feed.binding.smartRefreshLayout.autoLoadMore();
        // After one load-more the feed should hold every backend post with gid "1" plus the top
        // post; "f25" only arrives with that second page.
        await(() -> posts(feed) == channelPosts() + 1);
        assertTrue(ids(feed).contains("f25"));

        // Following needs an account; the card then shows the new state.
        TextView follow = row(feed, "f04").findViewById(R.id.tvAttention);
        // Signed out, the click starts the phone login screen instead of following; after signIn
        // the same button is clicked again.
        follow.performClick();
        assertStarted(com.drabetro.client.ui.login.PhoneLoginActivity.class);
        signIn(app, backend, "u1001");
        follow.performClick();
        // The row is fetched again after the follow, since the adapter may rebind a different view
        // for it.
        await(() -> item(feed, "f04").isFollow);
        assertTrue(backend.db.getJSONArray("follows").toJSONString().contains("\"mp_id\":\"mp01\""));
        assertEquals("已关注", ((TextView) row(feed, "f04").findViewById(R.id.tvAttention)).getText().toString());

        home.viewPager.setCurrentItem(2);
        CopyRightFragment copyRight = (CopyRightFragment) home.newsAdapter.getFragment(2);
        await(() -> copyRight.adapter != null && copyRight.adapter.getData().size() == 1);
        assertEquals("c501", copyRight.adapter.getData().get(0).postId);
        home.viewPager.setCurrentItem(3);
        CascadeMenuFragment cascade = (CascadeMenuFragment) home.newsAdapter.getFragment(3);
        await(() -> cascade.menuEntities != null);
        assertEquals(List.of("时政", "民生"), names(cascade.menuEntities));
    }

    /** N3: the menu button's channel page; the chosen channel shows, the home channel is kept. */
    @Test
    public void manageChannelsAndTheHomeChannel() throws Exception {
        MainFragment home = home();
        home.binding.ivMenuEdit.performClick();
        Intent intent = assertStarted(MenuActivity.class);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        // The full menu list holds one channel more than the home tab, and the fixed list mirrors
        // the home tab's channels in the same order.
        assertEquals(home.menus.size() + 1, menu.menuAdapter.getData().size());
        assertEquals(names(home.menus), names(menu.fixedMenuAdapter.getData()));
        int culture = names(menu.menuAdapter.getData()).indexOf("文化");
        assertTrue(menu.menuItems.get(0).select);
        assertTrue(menu.fixedMenuItems.get(0).isHomePage);

        // Tapping the second fixed entry makes it the home channel: its id "2" is stored under
        // app_home_page_menu_id and the home-page mark moves from entry 0 to entry 1.
        click(menu.binding.rvFixedMenu, 1);
        assertEquals("2", SharedPreferencesHelper.getInstance(app).getKeyStringValue("app_home_page_menu_id", null));
        assertFalse(menu.fixedMenuItems.get(0).isHomePage);
        assertTrue(menu.fixedMenuItems.get(1).isHomePage);

        // A channel not on the home page is added there and shown.
        click(menu.binding.rvMenu, culture);
        // Choosing "文化" closes the menu page, appends the channel to the home tab and moves the
        // pager to that last index.
        assertTrue(menu.isFinishing());
        assertEquals("文化", home.menus.get(home.menus.size() - 1).name);
        assertEquals(home.menus.size() - 1, home.viewPager.getCurrentItem());

        // The next start opens on the home channel.
        main.finish();
        // A fresh MainActivity reads the stored home channel, so it opens on index 1, whose feed
        // holds only p201.
        MainFragment next = home();
        assertEquals(1, next.viewPager.getCurrentItem());
        NewsFragment local = feed(next, 1);
        assertEquals(List.of("p201"), ids(local));
    }

    /** N4: a poll and a PK in the feed; voting needs an account, the card then shows the result. */
    @Test
    public void voteInAFeedPollAndPk() throws Exception {
        NewsFragment feed = feed(home(), 0);
        // Vote details come in a later answer than the feed rows, so both the poll f01 and the PK
        // f02 are awaited until their vote is set.
        await(() -> item(feed, "f01").vote != null && item(feed, "f02").vote != null);
        ViewGroup options = row(feed, "f01").findViewById(R.id.llVoteItem);
        assertEquals(3, options.getChildCount());
        assertEquals(View.GONE, options.getChildAt(0).findViewById(R.id.llVotePercent).getVisibility());

        options.getChildAt(1).performClick();
        assertStarted(com.drabetro.client.ui.login.PhoneLoginActivity.class);
        // The signed-out click sends nothing: the first vote's choices still hold the single entry
        // they had.
        assertEquals(1, backend.db.getJSONArray("votes").getJSONObject(0).getJSONObject("choices").size());

        signIn(app, backend, "u1001");
        // Re-found after sign-in, since the row may have been rebound; the second option is
        // chosen.
        row(feed, "f01").<ViewGroup>findViewById(R.id.llVoteItem).getChildAt(1).performClick();
        await(() -> item(feed, "f01").vote.hadVoted);
        assertEquals("v1b", backend.db.getJSONArray("votes").getJSONObject(0).getJSONObject("choices").getString("u1001"));
        ViewGroup voted = row(feed, "f01").findViewById(R.id.llVoteItem);
        assertEquals(View.VISIBLE, voted.getChildAt(1).findViewById(R.id.llVotePercent).getVisibility());
        // The choices went from one entry to two with u1001's "v1b", and the option shows both
        // votes, 2 of 2 being 100.0%.
        assertEquals("2票 100.0%", ((TextView) voted.getChildAt(1).findViewById(R.id.tvPercent)).getText().toString());

        View pk = row(feed, "f02");
        assertEquals(View.GONE, pk.findViewById(R.id.llPkResult).getVisibility());
        pk.findViewById(R.id.tvSectionTwo).performClick();
        await(() -> item(feed, "f02").vote.hadVoted);
        View result = row(feed, "f02");
        assertEquals(View.VISIBLE, result.findViewById(R.id.llPkResult).getVisibility());
        // The PK's left side then shows one vote of the two, 50.0%, and the right side's label
        // starts with "支持右方".
        assertEquals("1票 50.0%", ((TextView) result.findViewById(R.id.tvPkLeftSum)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tvPkRightSum)).getText().toString().startsWith("支持右方"));
    }

    /** N5: the service grid opens a category list, an original-content page and a cascade page. */
    @Test
    public void serviceGridOpensItsPages() throws Exception {
        NewsFragment feed = feed(home(), 0);
        ViewGroup grid = serviceItems(feed, "f03");
        // The first grid page of f03 has five service entries.
        assertEquals(5, grid.getChildCount());

        grid.getChildAt(0).performClick();
        // Entry 0 must start CommonActivity with pageType 7, whose NewsFragment then lists p201.
        NewsFragment category = (NewsFragment) commonPage(7).getSupportFragmentManager().findFragmentById(R.id.flContent);
        await(() -> category.adapter != null && category.adapter.getData().size() == 1);
        assertEquals("p201", category.adapter.getData().get(0).postId);

        grid.getChildAt(2).performClick();
        Intent link = assertStarted(LinkActivity.class);
        assertNotNull(link.getExtras());

        // The grid's second page, whose first entry opens pageType 15, a cascade page with the
        // same two menus as the home tab's cascade channel.
        ViewGroup second = serviceItems(feed, "f03", 1);
        second.getChildAt(0).performClick();
        CascadeMenuFragment cascade = (CascadeMenuFragment) commonPage(15).getSupportFragmentManager().findFragmentById(R.id.flContent);
        await(() -> cascade.menuEntities != null);
        assertEquals(List.of("时政", "民生"), names(cascade.menuEntities));
    }

    /** O2 in the feed: a poster among the rows and in the banner, the float ad, the big pop-up once. */
    @Test
    public void feedAds() throws Exception {
        MainFragment home = home();
        NewsFragment feed = feed(home, 0);
        // Ads arrive after the posts, so the wait covers both the poster put at data index 3 and
        // the banner reaching three items.
        await(() -> feed.adapter.getData().get(3).poster != null && feed.currentEntity.banners.posts.size() == 3);
        assertEquals("城市美食节", feed.currentEntity.banners.posts.get(1).poster.frontTitle);
        await(() -> feed.binding.floatView.getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FloatAdDialog);

        View poster = row(feed, 3);
        SinglePicAdView ad = (SinglePicAdView) ((ViewGroup) poster.findViewById(R.id.flPoster)).getChildAt(0);
        assertEquals("春季家电焕新节", ad.binding.tvAdTitle.getText().toString());
        ad.performClick();
        assertStarted(LinkActivity.class);
        ad.binding.tvClose.performClick();
        // Closing the poster clears the poster field of that data item.
        assertNull(feed.adapter.getData().get(3).poster);

        FloatView floatView = feed.binding.floatView;
        floatView.findViewById(R.id.ivAdImg).performClick();
        assertEquals("https://h5.newsapp.example/davmu/activity", assertStarted(LinkActivity.class).getStringExtra("linkUrl"));
        floatView.findViewById(R.id.ivAdClose).performClick();
        assertEquals(View.GONE, floatView.getVisibility());

        // The big pop-up shows once for an ad and a list.
        ShadowDialog.getLatestDialog().dismiss();
        // Clearing the dialog record means any pop-up after the refresh would be the latest
        // dialog; the refresh is awaited through p101 becoming a new object, then 300 ms are let
        // pass and still no dialog may appear.
        ShadowDialog.reset();
        NewsItemEntity before = item(feed, "p101");
        feed.binding.smartRefreshLayout.autoRefresh();
        await(() -> item(feed, "p101") != before);
        idle(300);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** SV1 from the feed: a short video in a channel opens with its file on the server. */
    @Test
    public void aShortVideoOpensFromTheFeed() throws Exception {
        JSONObject video = (JSONObject) JSONPath.eval(backend.db, "$.posts[id='sv101'][0]");
        // Moving sv101 into channel "1" with the latest possible publish time puts it on the first
        // page.
        video.put("gid", "1");
        video.put("publish_at", Long.MAX_VALUE);
        NewsFragment feed = feed(home(), 0);
        // Clearing the last click time keeps the row click from being dropped as following another
        // tap too closely.
        Util.lastClickTime = 0;
        row(feed, "sv101").performClick();
        VideoParams params = (VideoParams) assertStarted(ShortVideoActivity.class).getSerializableExtra("videoParams");
        // The opened video's URL is the backend's URL plus "/videos/sv101.mp4".
        assertEquals(backend.url() + "/videos/sv101.mp4", params.list.get(0).videoUrl);
    }

    /** Rules of the feed: an item type picks its provider; refresh replaces, load more appends; a read item stays read. */
    @Test
    public void feedRules() throws Exception {
        NewsFragment feed = feed(home(), 0);
        feed.binding.smartRefreshLayout.autoLoadMore();
        // Both pages and the poster at data index 20 must be in before the table is checked.
        await(() -> posts(feed) == channelPosts() + 1 && feed.adapter.getData().get(20).poster != null);
        // Each entry is a post id, the item view type it must get, and the name of a view id its
        // row layout must contain.
        String[][] providers = {
                {"t1", "0", "bigPicItemView"}, {"f01", "5", "llVoteLayout"}, {"f02", "6", "llPkView"},
                {"f03", "25", "xBannerView"}, {"f04", "17", "bigPicItemView"}, {"f05", "18", "singlePicItemView"},
                {"f06", "16", "threePicItemView"}, {"f07", "19", "tvWorkFlag"}, {"f08", "23", "twoLineSpecialItemView"},
                {"f09", "26", "tvTag"}, {"f10", "0", "bigPicItemView"}, {"f11", "3", "tvBlogFans"},
                {"f12", "4", "tvWorksNum"}, {"f13", "11", "slideView"}, {"f14", "12", "videoHorizontal"},
                {"f15", "13", "llSpecialContent"}, {"f16", "14", "llGridItem"}, {"f17", "15", "llTwoLineSpecial"},
                {"f18", "20", "topicItemView"}, {"f19", "21", "rankComponentView"}, {"f20", "22", "newsFlashView"},
                {"f21", "24", "newsModuleView"}, {"f22", "27", "llCloudForm"}, {"f23", "29", "reporterRecommendView"},
                {"f24", "18", "singlePicItemView"}};
        for (String[] provider : providers) {
            // Adapter positions count the header views first, so the data index is shifted by the
            // header count.
            int position = ids(feed).indexOf(provider[0]) + feed.adapter.getHeaderLayoutCount();
            assertEquals(provider[0], Integer.parseInt(provider[1]), feed.adapter.getItemViewType(position));
            // The id name is resolved at run time, so the table can name views per row type.
            int id = app.getResources().getIdentifier(provider[2], "id", app.getPackageName());
            assertNotNull(provider[0], row(feed, provider[0]).findViewById(id));
        }
        // Posters, each in the view of its style.
        Class<?>[] posterViews = {SinglePicAdView.class, BigBillboardView.class, ThreePicAdView.class, GridPicAdView.class, BannerAdView.class};
        // Data indexes of the five posters, each with view type 7 and its own view class, in the
        // order of posterViews.
        int[] posterRows = {3, 8, 12, 16, 20};
        for (int i = 0; i < posterRows.length; i++) {
            assertEquals(7, feed.adapter.getItemViewType(posterRows[i] + feed.adapter.getHeaderLayoutCount()));
            ViewGroup poster = row(feed, posterRows[i]).findViewById(R.id.flPoster);
            assertEquals(posterViews[i], poster.getChildAt(0).getClass());
        }
        assertEquals(-1, feed.adapter.getItemViewType(ids(feed).indexOf("f25") + feed.adapter.getHeaderLayoutCount()));

        // Refresh replaces the rows with the first page, new posts on top.
        JSONObject fresh = (JSONObject) post("p101").clone();
        fresh.put("id", "p100");
        fresh.put("publish_at", 1767300000000L);
        backend.db.getJSONArray("posts").add(fresh);
        idle(500);
        feed.binding.smartRefreshLayout.autoRefresh();
        // After a refresh, page is back to 2 and the rows are one page plus the top post again, 21
        // posts.
        await(() -> feed.page == 2 && ids(feed).contains("p100"));
        assertEquals(21, posts(feed));
        assertEquals(List.of("t1", "p100", "p101"), ids(feed).subList(0, 3));

        // An opened item is shown read, and stays read after a refresh.
        row(feed, "p101").performClick();
        assertStarted(ManuscriptDetailActivity.class);
        // Opening p101 marks its item read; the refresh is awaited through a new p101 object,
        // which must still be read while p102 stays unread.
        assertTrue(item(feed, "p101").isRead);
        NewsItemEntity read = item(feed, "p101");
        idle(500);
        feed.binding.smartRefreshLayout.autoRefresh();
        await(() -> item(feed, "p101") != read);
        assertTrue(item(feed, "p101").isRead);
        assertFalse(item(feed, "p102").isRead);
    }

    /**
     * Linear search of the backend's posts; null when no post has that id.
     */
    private JSONObject post(String id) {
        for (Object post : backend.db.getJSONArray("posts")) {
            if (id.equals(((JSONObject) post).getString("id"))) {
                return (JSONObject) post;
            }
        }
        return null;
    }

    /** The posts of the first channel on the backend. */
    private int channelPosts() {
        // Counts backend posts whose gid is "1", the channel that feed index 0 shows.
        int count = 0;
        for (Object post : backend.db.getJSONArray("posts")) {
            count += "1".equals(((JSONObject) post).getString("gid")) ? 1 : 0;
        }
        return count;
    }

    /** MainActivity, opened as the start opens it, on its home tab. */
    private MainFragment home() throws Exception {
        // Built with no intent, as the start opens it; 100 ms of idling let the home fragment
        // attach before currentFragment is read.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return (MainFragment) main.currentFragment;
    }

    /** The channel page at index, once its first page has loaded. */
    private NewsFragment feed(MainFragment home, int index) throws Exception {
        // The page is selected first so its fragment exists; page rises past 1 once the first page
        // has been taken in.
        home.viewPager.setCurrentItem(index);
        NewsFragment feed = (NewsFragment) home.newsAdapter.getFragment(index);
        await(() -> feed.adapter != null && feed.page > 1);
        return feed;
    }

    private CommonActivity commonPage(int pageType) throws Exception {
        // Takes the next started activity, checks its pageType extra and builds that
        // CommonActivity.
        Intent intent = assertStarted(CommonActivity.class);
        assertEquals(pageType, ((PageTypeEntity) intent.getSerializableExtra("pageType")).pageType);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    /** The service entries of a grid page. */
    private ViewGroup serviceItems(NewsFragment feed, String postId, int... page) throws Exception {
        // The optional argument picks which grid page; with none given, the first.
        int index = page.length == 0 ? 0 : page[0];
        List<ServiceItemView> found = new ArrayList<>();
        // The grid's pages are made when its pager is laid out, which may come after the row.
        await(() -> {
            // Cleared on each pass because collect only appends.
            found.clear();
            try {
                collect(row(feed, postId), ServiceItemView.class, found);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return found.size() > index;
        });
        return found.get(index);
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // Depth-first walk of the view tree; an instance already in the list is not added twice.
        if (type.isInstance(view) && !found.contains(type.cast(view))) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The row of a post, as the user scrolls to it. */
    private View row(NewsFragment feed, String postId) throws InterruptedException {
        // The index is worked out again on every pass, so rows shifted by a late poster are still
        // found.
        return row(feed, () -> ids(feed).indexOf(postId));
    }

    private View row(NewsFragment feed, int index) throws InterruptedException {
        return row(feed, () -> index);
    }

    /**
     * A late answer (the banner's ads, a poster put among the rows) may move the list back to the
     * top or shift the rows, so the row's place is found again and the scroll repeated until it
     * is laid out there.
     */
    private View row(NewsFragment feed, IntSupplier index) throws InterruptedException {
        RecyclerView list = feed.binding.recyclerView;
        View[] row = new View[1];
        await(() -> {
            // If updates are pending, no holder is laid out there yet, or the holder stands for
            // another position, the list is scrolled to put that position at the top and the pass
            // returns false to try again.
            int position = index.getAsInt() + feed.adapter.getHeaderLayoutCount();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (list.hasPendingAdapterUpdates() || holder == null || holder.getAdapterPosition() != position) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                return false;
            }
            row[0] = holder.itemView;
            return true;
        });
        return row[0];
    }

    private static void click(RecyclerView list, int position) {
        // Scrolling, then advancing the looper 20 ms, lets the row be laid out before its holder
        // is read.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The first item with that post id, or null.
     */
    private static NewsItemEntity item(NewsFragment feed, String postId) {
        for (NewsItemEntity item : feed.adapter.getData()) {
            if (postId.equals(item.postId)) {
                return item;
            }
        }
        return null;
    }

    /** The rows that are posts, not posters. */
    private static int posts(NewsFragment feed) {
        int count = 0;
        for (NewsItemEntity item : feed.adapter.getData()) {
            count += item.poster == null ? 1 : 0;
        }
        return count;
    }

    /**
     * Posters are listed too, so each id's index matches the adapter's data index.
     */
    private static List<String> ids(NewsFragment feed) {
        List<String> ids = new ArrayList<>();
        for (NewsItemEntity item : feed.adapter.getData()) {
            ids.add(item.postId);
        }
        return ids;
    }

    private static List<String> names(List<MenuEntity> menus) {
        List<String> names = new ArrayList<>();
        for (MenuEntity menu : menus) {
            names.add(menu.name);
        }
        return names;
    }

    private Intent assertStarted(Class<? extends Activity> type) {
        // Takes the next started activity off the queue, so each call consumes one; it does not
        // wait, and fails if nothing was started or another screen was.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Real time and looper time both move on in 10 ms steps; idle(300) takes about thirty of them.
     */
    private static void idle(int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The clock moves on too, so the list's pull animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that turns true on the last pass still
        // passes.
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
