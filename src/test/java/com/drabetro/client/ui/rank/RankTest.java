/*
 * Drives the home tab's ranking channel and the feed's ranking card end to end against a
 * BackendServer created in setUp, so every request the fragments and activities make is answered
 * by it and its db can be checked after each tap. setUp runs in a fixed order: the server's URL is
 * saved before initNetwork, and the seeded menus' app info is saved before any fragment is built.
 * Each test attaches a MainFragment to a bare AppCompatActivity through openHome, waits with await
 * for adapters that load asynchronously, clicks rows and reads the started Intents from the host's
 * shadow. tearDown clears the user and token and stops the server, so the next test starts signed
 * out.
 */
package com.drabetro.client.ui.rank;

import static com.drabetro.client.Accounts.signIn;
import static com.drabetro.client.MainLooper.await;
import static com.drabetro.client.MainLooper.idle;
import static com.drabetro.client.Views.layout;
import static com.drabetro.client.Views.row;
import static com.drabetro.client.Views.text;
import static com.drabetro.client.Views.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.RankEntity;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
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

import app.config.AppConfigManager;
import backend.BackendServer;

/**
 * The rankings against the backend stand-in: the home screen's ranking channel, and the full list
 * from the feed's ranking card.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
    /**
     * Built fresh for each test from DEFAULT_SEED, so the ids and list sizes asserted below, such
     * as p103 and two reporters, are fixed.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Bare activity that hosts MainFragment; its shadow records the activities the rows start.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        // The returned URL goes into all three server slots on the next line.
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        // Must run after the server info is saved, so the network layer is built against this
        // server.
        CloudBlobApplication.initNetwork(app);
        // The app info comes from the seeded menus and is stored before openHome asks
        // AppConfigManager for the bottom navigation items.
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus")).appInfo);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Destroying the host also destroys the fragments committed to it.
        host.destroy();
        // The user and token are cleared so a sign-in from one test doesn't carry into a test that
        // runs signed out.
        AccountUtils.clearUserInfo(app);
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /**
     * R1: the ranking channel: a hot post opens its page; on the reporters' list a reporter is
     * followed and unfollowed again, the row showing each; a topic of the task list opens it.
     */
    @Test
    public void rankingChannelFollowsAReporter() {
        // The follow taps below run as this seeded user.
        signIn(app, backend, "u1001");
        MainFragment main = openHome();
        // The channel index is found by name rather than fixed, so the seeded menu order can
        // change; if no channel matches, the loop runs past the list and get throws.
        int channel = 0;
        while (!"榜单".equals(main.menus.get(channel).name)) {
            channel++;
        }
        main.viewPager.setCurrentItem(channel);
        // The news adapter keeps one fragment per channel, so the selected one is fetched with the
        // same index.
        RankHomeFragment rank = (RankHomeFragment) main.newsAdapter.getFragment(channel);
        // RankHomeFragment sets its pager adapter only after loading, so no sub-list can be read
        // before this wait.
        await(() -> rank.pagerAdapter != null);
        HotRankListFragment hot = (HotRankListFragment) rank.pagerAdapter.getItem(0);
        await(() -> hot.adapter != null && hot.adapter.getItemCount() > 0);
        assertEquals("p103", ((RankEntity) hot.adapter.getItem(0)).postId);
        // The click starts the video page through the host, whose shadow hands the Intent back
        // once.
        row(hot.adapter, 0).performClick();
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p103", detail.getStringExtra("postId"));

        rank.binding.viewPager.setCurrentItem(1);
        BlogRankListFragment reporters = (BlogRankListFragment) rank.pagerAdapter.getItem(1);
        await(() -> reporters.adapter != null && reporters.adapter.getItemCount() == 2);
        assertEquals("城市早知道", reporters.adapter.getItem(0).mpName);
        // Each tap sends a follow request and the label changes only after the answer; follows
        // goes to 1 and then back to 0, so the second tap removes the same follow instead of
        // adding another.
        view(reporters.adapter, 0, R.id.llAttention).performClick();
        await(() -> app.getString(R.string.followed).equals(text(view(reporters.adapter, 0, R.id.tvAttention))));
        assertEquals(1, backend.db.getJSONArray("follows").size());
        view(reporters.adapter, 0, R.id.llAttention).performClick();
        await(() -> app.getString(R.string.attention).equals(text(view(reporters.adapter, 0, R.id.tvAttention))));
        assertEquals(0, backend.db.getJSONArray("follows").size());

        rank.binding.viewPager.setCurrentItem(2);
        TaskRankListFragment topics = (TaskRankListFragment) rank.pagerAdapter.getItem(2);
        await(() -> topics.adapter != null && topics.adapter.getItemCount() == 2);
        // The title is rendered with a leading "# ", so the shown text is compared, not the model
        // field.
        assertEquals("# 老街记忆", text(view(topics.adapter, 0, R.id.tvTitle)));
        row(topics.adapter, 0).performClick();
        Intent topic = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), topic.getComponent().getClassName());
        // The topic row passes its id in the taskId extra.
        assertEquals("t02", topic.getStringExtra("taskId"));
    }

    /** R2: the feed's ranking card opens the full list, without follow buttons; a row opens the reporter. */
    @Test
    public void fullRankingFromTheFeed() {
        // No sign-in here: the feed and the full list are loaded without a token.
        MainFragment main = openHome();
        // Channel 0 is the news feed.
        NewsFragment news = (NewsFragment) main.newsAdapter.getFragment(0);
        // The ranking card comes with the feed's second page.
        await(() -> news.adapter != null && news.adapter.getData().size() > 0);
        // The assert requires that the load-more request was actually started.
        assertTrue(news.binding.smartRefreshLayout.autoLoadMore());
        // A one-element array lets the lambda record the position, since a captured local must be
        // effectively final.
        int[] card = {-1};
        await(() -> {
            for (int i = 0; news.adapter != null && i < news.adapter.getData().size(); i++) {
                if ("ranklist".equals(news.adapter.getData().get(i).contentType)) {
                    // Adapter positions count the header rows, and getViewByPosition below takes
                    // an adapter position; data index 5 with one header gives position 6.
                    card[0] = i + news.adapter.getHeaderLayoutCount();
                }
            }
            return card[0] >= 0;
        });
        RecyclerView feed = news.adapter.getRecyclerView();
        // The feed is measured and laid out by hand at 1080 by 50000 pixels so that rows down to
        // the card are bound to views; without this getViewByPosition finds no view for the card.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 50000);
        // The card's reporters carry their scores: the second one's user has 860 points.
        assertEquals("860", news.adapter.getData().get(card[0] - news.adapter.getHeaderLayoutCount()).rankList.get(1).integral);
        news.adapter.getViewByPosition(card[0], R.id.ivMore).performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), intent.getComponent().getClassName());

        // The shadow only records the start, so RankActivity is built here from the captured
        // Intent.
        ActivityController<RankActivity> controller = Robolectric.buildActivity(RankActivity.class, intent).setup();
        RankActivity ranks = controller.get();
        await(() -> ranks.adapter.getItemCount() == 2);
        // INVISIBLE keeps the follow area's space but shows no button in this full list.
        assertEquals(View.INVISIBLE, view(ranks.adapter, 0, R.id.llAttention).getVisibility());
        assertEquals("860", text(view(ranks.adapter, 1, R.id.tvIntegral)));
        row(ranks.adapter, 1).performClick();
        Intent page = shadowOf(ranks).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("mp01", page.getStringExtra("blogId"));
        // RankActivity is not owned by the host, so it is destroyed here rather than in tearDown.
        controller.destroy();
    }

    /** The home tab's channels, as the main screen shows them. */
    private MainFragment openHome() {
        MainFragment main = new MainFragment();
        Bundle bundle = new Bundle();
        // The first bottom navigation item is passed under the key navigationBarItem.
        bundle.putSerializable("navigationBarItem", AppConfigManager.getBottomNavigationItems(app).get(0));
        main.setArguments(bundle);
        // commitNow attaches the fragment at once; the idle after it lets work the fragment posts
        // run before the tests read its menus.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        idle(100);
        return main;
    }
}
