/*
 * Exercises the search screen end to end against a BackendServer seeded with DEFAULT_SEED, always
 * entering it the way the header's search box does, so the Intent used is the one the app builds.
 * setUp points the network layer at the server before any activity exists; each SearchActivity
 * opened is added to opened, which tearDown destroys before clearing the user, the token and the
 * server. The tests read state through the activity's binding and small helpers that find the
 * ViewPager in viewPagerContainer, its SearchMainAdapter of category tabs, the hot word adapter
 * and the history rows. Results arrive asynchronously, so list checks wait with await, and a new
 * search is recognised by the pager's adapter being replaced.
 */
package com.drabetro.client.ui.search;

import static com.drabetro.client.Accounts.signIn;
import static com.drabetro.client.MainLooper.await;
import static com.drabetro.client.MainLooper.idle;
import static com.drabetro.client.Views.text;
import static com.drabetro.client.Views.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.search.adapter.HotWordAdapter;
import com.drabetro.client.ui.search.adapter.SearchMainAdapter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.view.HeaderView;
import com.drabetro.common.FileUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Search against the backend stand-in, opened from the header's search box.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private BackendServer backend;
    private Application app;
    /**
     * Plain activity that only hosts a HeaderView; its shadow records the search screen the header
     * starts.
     */
    private AppCompatActivity host;
    /**
     * Every controller from openSearch, including a second screen opened within one test, so
     * tearDown can destroy them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        // Runs after saveServerInfo so requests go to this test's server.
        CloudBlobApplication.initNetwork(app);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Activities are destroyed before the user data is cleared and the server stops.
        opened.forEach(ActivityController::destroy);
        AccountUtils.clearUserInfo(app);
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /**
     * SE1: hot words, a search whose categories become tabs, following a reporter from the results
     * and joining a topic with a video from the gallery.
     */
    @Test
    public void searchFollowAndJoinFromTheHeader() throws Exception {
        // The follow and participate taps below run as this seeded user.
        signIn(app, backend, "u1002");
        SearchActivity activity = openSearch();
        // The hot words come from the seed and must appear in exactly this order.
        await(() -> hotWords(activity).equals(List.of("地铁", "老街", "夜市", "马拉松")));

        activity.binding.etSearch.setText("城市");
        // A tap with text in the field sends the search; the result area turns visible only after
        // the answer, and by then the hot words panel is gone.
        activity.binding.tvSearch.performClick();
        await(() -> activity.binding.rlSearchContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.hotSearchView.getVisibility());
        // The tabs are built from the categories the server returns, so names are compared by
        // position.
        SearchMainAdapter tabs = tabs(activity);
        List<String> names = new ArrayList<>();
        tabs.menus.forEach(menu -> names.add(menu.name));
        assertEquals(List.of("综合", "文章", "视频", "短视频", "记者", "任务"), names);
        SearchNewsFragment all = (SearchNewsFragment) tabs.getItem(0);
        // The combined tab holds four results for this word in the seed.
        await(() -> all.adapter != null && all.adapter.getItemCount() == 4);

        // Index 4 is the reporters' tab by the order asserted above; a tab's fragment loads once
        // it is selected.
        pager(activity).setCurrentItem(4);
        SearchBlogUserFragment reporters = (SearchBlogUserFragment) tabs.getItem(4);
        await(() -> reporters.adapter != null && reporters.adapter.getItemCount() == 1);
        assertEquals("城市早知道", reporters.adapter.getItem(0).name);
        view(reporters.adapter, 0, R.id.tvAttention).performClick();
        await(() -> app.getString(R.string.followed).equals(text(view(reporters.adapter, 0, R.id.tvAttention))));
        // The follow is checked both on screen and in the server's follows table, whose first
        // entry must name mp02.
        assertEquals("mp02", backend.db.getJSONArray("follows").getJSONObject(0).getString("mp_id"));

        pager(activity).setCurrentItem(5);
        SearchTaskFragment topics = (SearchTaskFragment) tabs.getItem(5);
        await(() -> topics.taskAdapter != null && topics.taskAdapter.getItemCount() == 1);
        assertEquals("# 城市随手拍", text(view(topics.taskAdapter, 0, R.id.tvTitle)));
        // Joining a topic picks a video from storage, so the write permission is granted before
        // the tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view(topics.taskAdapter, 0, R.id.tvParticipate).performClick();
        // The gallery pick is started for a result, and its Intent is answered below with a file
        // URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The test never writes this file; only its path is compared in the videoPath extra.
        File video = new File(app.getCacheDir(), "clip.mp4");
        // receiveResult returns the pick to the activity as if the gallery had answered, and that
        // makes it start the release screen.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent release = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlogReleaseActivity.class.getName(), release.getComponent().getClassName());
        assertEquals(video.getPath(), release.getStringExtra("videoPath"));
    }

    /**
     * An empty field sends nothing; history shows the newest first without repeats, at most ten,
     * and once cleared stays cleared on the next visit.
     */
    @Test
    public void historyKeepsNewestFirstAndStaysCleared() {
        SearchActivity activity = openSearch();
        // With the field empty the tap is ignored: after idling, the results stay hidden and no
        // history is shown.
        activity.binding.tvSearch.performClick();
        idle(500);
        assertEquals(View.GONE, activity.binding.rlSearchContent.getVisibility());
        assertEquals(List.of(), history(activity));

        // Both the keyboard's search action and the search label record history.
        for (String word : new String[]{"地铁", "老街", "地铁"}) {
            activity.binding.etSearch.setText(word);
            activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Searching the first word again moves it to the front instead of adding a copy, so three
        // searches leave two entries.
        assertEquals(List.of("地铁", "老街"), history(activity));
        // Nine more words make eleven distinct entries, from the ninth new word down to the first,
        // then the two earlier words; the cap of ten drops the oldest, so the repeated first word
        // survives as the tenth and the second word is gone.
        for (int i = 1; i <= 9; i++) {
            activity.binding.etSearch.setText("词" + i);
            activity.binding.tvSearch.performClick();
        }
        List<String> shown = history(activity);
        assertEquals(10, shown.size());
        assertEquals("词9", shown.get(0));
        assertEquals("地铁", shown.get(9));
        assertFalse(shown.contains("老街"));

        // The delete icon hides the history block at once.
        activity.binding.hotSearchView.findViewById(R.id.ivDelete).performClick();
        assertEquals(View.GONE, activity.binding.hotSearchView.findViewById(R.id.rlHistorySearch).getVisibility());
        // The stored list under search_history_hot_file is awaited until it reads back empty
        // before a new screen is opened.
        await(() -> new ArrayList<>().equals(FileUtils.loadDataFromLocate(app, "search_history_hot_file")));
        // A fresh screen, opened again through the header, must not show the cleared history.
        SearchActivity again = openSearch();
        idle(500);
        assertEquals(View.GONE, again.binding.hotSearchView.findViewById(R.id.searchHistory).getVisibility());
    }

    /** A category tab lists only its own kind; a long list comes a page at a time until all are there. */
    @Test
    public void tabsFilterAndLongListsPage() {
        // Forty-five articles titled with the second search word give its article tab more than
        // two pages of 20; JSONObject(true) keeps the keys in insertion order.
        for (int i = 1; i <= 45; i++) {
            JSONObject post = new JSONObject(true);
            post.put("id", "st" + i);
            post.put("title", "地铁站点" + i + "号口");
            post.put("content_type", "article");
            post.put("style", JSONObject.parseObject("{\"model\": \"0\"}"));
            backend.db.getJSONArray("posts").add(post);
        }
        // A post of kind link plus a category for it give later searches a seventh tab whose key
        // has no fragment of its own.
        backend.db.getJSONArray("posts").add(JSONObject.parseObject("{\"id\": \"sl1\", \"title\": \"站点地图\", \"content_type\": \"link\", \"style\": {\"model\": \"0\"}}"));
        backend.db.getJSONObject("search").getJSONArray("categories").add(JSONObject.parseObject("{\"key\": \"link\", \"name\": \"链接\"}"));
        SearchActivity activity = openSearch();
        activity.binding.etSearch.setText("老街");
        activity.binding.tvSearch.performClick();
        await(() -> activity.binding.rlSearchContent.getVisibility() == View.VISIBLE);
        SearchMainAdapter tabs = tabs(activity);
        SearchNewsFragment all = (SearchNewsFragment) tabs.getItem(0);
        SearchNewsFragment articles = (SearchNewsFragment) tabs.getItem(1);
        // For the first word the combined tab has four results but the article tab only one, c501,
        // so each tab filters by kind.
        await(() -> all.adapter != null && all.adapter.getItemCount() == 4);
        await(() -> articles.adapter != null && articles.adapter.getItemCount() == 1);
        assertEquals("c501", articles.adapter.getItem(0).postId);
        pager(activity).setCurrentItem(2);
        SearchNewsFragment videos = (SearchNewsFragment) tabs.getItem(2);
        await(() -> videos.adapter != null && videos.adapter.getItemCount() == 2);
        // Every row of the video tab must be a video.
        videos.adapter.getData().forEach(item -> assertEquals("video", item.contentType));

        activity.binding.etSearch.setText("站点");
        activity.binding.tvSearch.performClick();
        // A new search replaces the pager's adapter, so waiting for a different instance shows the
        // new tabs are in place.
        await(() -> tabs(activity) != tabs);
        pager(activity).setCurrentItem(1);
        SearchNewsFragment stations = (SearchNewsFragment) tabs(activity).getItem(1);
        // Pages come 20 at a time: 20 rows, 40 after one load-more, then the last 5 make 45.
        await(() -> stations.adapter != null && stations.adapter.getItemCount() == 20);
        assertTrue(stations.binding.smartRefreshLayout.autoLoadMore());
        await(() -> stations.adapter.getItemCount() == 40);
        idle(1000);
        assertTrue(stations.binding.smartRefreshLayout.autoLoadMore());
        await(() -> stations.adapter.getItemCount() == 45);
        // The last row is st45, so the pages keep insertion order to the end.
        assertEquals("st45", stations.adapter.getItem(44).postId);
        idle(1000);
        // With all 45 loaded, autoLoadMore returns false.
        assertFalse(stations.binding.smartRefreshLayout.autoLoadMore());

        // A tab of a key with no fragment of its own searches its key as news.
        pager(activity).setCurrentItem(6);
        // Index 6 is the link tab added to the seeded categories above.
        SearchNewsFragment links = (SearchNewsFragment) tabs(activity).getItem(6);
        await(() -> links.adapter != null && links.adapter.getItemCount() == 1);
        assertEquals("sl1", links.adapter.getItem(0).postId);
    }

    /** The search screen as the header's search box opens it. */
    private SearchActivity openSearch() {
        // A new HeaderView on the host is clicked each time, so every call builds the Intent the
        // header builds.
        new HeaderView(host).findViewById(R.id.rlSearch).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        // Recorded so tearDown destroys it.
        opened.add(controller);
        idle(100);
        return controller.get();
    }

    private static List<String> hotWords(SearchActivity activity) {
        // The words are read from the adapter's data, not from the rows, so no layout is needed.
        RecyclerView words = activity.binding.hotSearchView.findViewById(R.id.rvHotSearch);
        return ((HotWordAdapter) words.getAdapter()).getData();
    }

    /** The history entries shown, row by row. */
    private static List<String> history(SearchActivity activity) {
        // Each child of searchHistory is a row of word views, read left to right; a hidden block
        // yields an empty list.
        ViewGroup history = activity.binding.hotSearchView.findViewById(R.id.searchHistory);
        List<String> shown = new ArrayList<>();
        for (int i = 0; history.getVisibility() == View.VISIBLE && i < history.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) history.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                shown.add(text(row.getChildAt(j)));
            }
        }
        return shown;
    }

    private static ViewPager pager(SearchActivity activity) {
        // Looked up on every call rather than cached, so callers see whichever pager the container
        // holds now.
        return (ViewPager) activity.binding.viewPagerContainer.getChildAt(0);
    }

    private static SearchMainAdapter tabs(SearchActivity activity) {
        return (SearchMainAdapter) pager(activity).getAdapter();
    }
}
