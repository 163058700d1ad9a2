/*
 * Drives the media-account screens under Robolectric against an in-process BackendServer built
 * from its default seed. setUp clears the app's static service instances and the stored user, then
 * points all server addresses at the backend before any screen is built. Each test follows real
 * navigation: a click starts an activity, next() takes that intent from the shadow application,
 * and open() launches it and records its controller so tearDown can destroy it. await and idle run
 * the main looper until async loads arrive. Assertions check both adapter contents and backend.db,
 * the JSON the backend reads and writes.
 */
package com.drabetro.client.ui.garrivia;

import static com.drabetro.client.Accounts.signIn;
import static com.drabetro.client.MainLooper.await;
import static com.drabetro.client.MainLooper.idle;
import static com.drabetro.client.Views.layout;
import static com.drabetro.client.Views.row;
import static com.drabetro.client.Views.text;
import static com.drabetro.client.Views.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.AppExist;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.garrivia.discovery.RMDiscoveryFragment;
import com.drabetro.client.ui.garrivia.homepage.GarriViaHomePageActivity;
import com.drabetro.client.ui.contribute.ReporterMainAdapter;
import com.drabetro.client.ui.garrivia.subscribe.SubscribeFragment;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.mine.CircleAttentionFrg;
import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.ui.mine.MyAttentionFragment;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.client.video.utils.Util;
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

import java.util.ArrayList;
import java.util.List;

import app.api.AuthClient;
import app.api.CollectionService;
import app.api.ContentApi;
import app.api.ContentClient;
import app.api.DiscoveryService;
import app.api.FollowApi;
import app.api.VoteService;
import app.config.AppConfigManager;
import backend.BackendServer;

/**
 * Media accounts against the backend stand-in, from the feed's service grid entry that opens them:
 * the directory with follow, the followed and recommended pages, an account's home page; and the
 * circle users one follows.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAccountJobsTest {
    /**
     * A new instance per test, so follows made in one test are gone in the next; tests also edit
     * its db directly to change the seed.
     */
    private BackendServer backend;
    private Application app;
    /**
     * A bare activity used only as the context that openAccounts launches the module from;
     * tearDown destroys it after the screens it led to.
     */
    private ActivityController<AppCompatActivity> host;
    /**
     * Every controller from open() plus MainActivity in followedCircles, so tearDown can destroy
     * each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        // Port 0 lets the system pick a free port, and the returned url fills all three server
        // slots below.
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        // Taps within 100 ms of the last one are dropped: no tap came before this test.
        Util.lastClickTime = 0;
        // As in a new process: the app's services take this test's application.
        AuthClient.instance = null;
        CollectionService.instance = null;
        ContentApi.instance = null;
        ContentClient.instance = null;
        DiscoveryService.instance = null;
        FollowApi.instance = null;
        VoteService.instance = null;
        // Tests start signed out; the first follow tap in directoryFollowedAndRecommended depends
        // on this to reach the login screen.
        AccountUtils.clearUserInfo(app);
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        // App info comes from the seeded menus entry, the same data openAccounts reads its grid
        // entry from.
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus")).appInfo);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Closed screens let go of their image loads before the next test.
        opened.forEach(ActivityController::destroy);
        host.destroy();
        // followedCircles replaces appExist to turn circles on, so clearing it keeps circle tabs
        // out of later tests.
        AppConfigManager.appExist = null;
        AccountUtils.clearUserInfo(app);
        // Any token set during the test does not carry into the next one.
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /** B6: the directory lists the recommended accounts; following needs an account; the followed page then shows it. */
    @Test
    public void directoryFollowedAndRecommended() {
        GarriViaFragment accounts = openAccounts();
        // Pager pages in order: directory at 0, followed at 1, recommended at 2, the indexes
        // discovery() takes.
        assertEquals(3, accounts.adapter.getCount());
        SubscribeFragment directory = (SubscribeFragment) accounts.adapter.getFragment(0);
        // Seed: three categories on the left and one account under the first.
        await(() -> directory.rightAdapter.getItemCount() == 1 && directory.leftAdapter.getItemCount() == 3);
        assertEquals("城市早知道", directory.rightAdapter.getItem(0).name);

        // Signed out, so the follow tap opens phone login instead of following.
        view(directory.rightAdapter, 0, R.id.llAttention).performClick();
        next(com.drabetro.client.ui.login.PhoneLoginActivity.class);
        signIn(app, backend, "u1001");
        // The same tap after signing in now follows the account.
        view(directory.rightAdapter, 0, R.id.llAttention).performClick();
        await(() -> directory.rightAdapter.getItem(0).isFollow);
        assertEquals("已关注", text(view(directory.rightAdapter, 0, R.id.tvAttention)));

        RMDiscoveryFragment followed = discovery(accounts, 1);
        await(() -> followed.followAdapter.getItemCount() == 1);
        // The account followed from the directory is mp02, and its news fills the page with four
        // items.
        assertEquals("mp02", followed.followAdapter.getItem(0).id);
        assertEquals(4, followed.newsAdapter.getData().size());
        RMDiscoveryFragment recommended = discovery(accounts, 2);
        // The recommended page loads after the follow, so it already shows the account as
        // followed.
        assertTrue(recommended.followAdapter.getItem(0).isFollow);
        assertEquals(4, recommended.newsAdapter.getData().size());
    }

    /**
     * Following: a follow from the recommended accounts shows in the directory and on the followed
     * page; unfollowing under my follows takes the row away and leaves the followed page empty.
     */
    @Test
    public void followRules() {
        signIn(app, backend, "u1001");
        GarriViaFragment accounts = openAccounts();
        SubscribeFragment directory = (SubscribeFragment) accounts.adapter.getFragment(0);
        await(() -> directory.rightAdapter.getItemCount() == 1);
        RMDiscoveryFragment followed = discovery(accounts, 1);
        // Signed in but following nobody, so the followed page shows its NO_SUBSCRIBE empty state.
        assertEquals(LoadingView.Type.NO_SUBSCRIBE, followed.binding.loadingView.mType);
        RMDiscoveryFragment recommended = discovery(accounts, 2);
        // A follow from the recommended page must show up in the directory and on the followed
        // page as well.
        view(recommended.followAdapter, 0, R.id.txtAttention).performClick();
        await(() -> recommended.followAdapter.getItem(0).isFollow);
        assertTrue(directory.rightAdapter.getItem(0).isFollow);
        await(() -> followed.followAdapter.getItemCount() == 1);

        // Left row 0 is the my-follows category; waiting on selectedIndex and loading together
        // ensures its reload has finished.
        row(directory.leftAdapter, 0).performClick();
        await(() -> directory.selectedIndex == 0 && !directory.loading);
        assertEquals(1, directory.rightAdapter.getItemCount());
        view(directory.rightAdapter, 0, R.id.llAttention).performClick();
        // Unfollowing there drops the row, and the empty list shows RM_ATTENTION; the other two
        // pages then update to match.
        await(() -> directory.rightAdapter.getItemCount() == 0);
        assertEquals(LoadingView.Type.RM_ATTENTION, directory.binding.loadingView.mType);
        await(() -> !recommended.followAdapter.getItem(0).isFollow);
        await(() -> followed.binding.loadingView.mType == LoadingView.Type.NO_SUBSCRIBE);
    }

    /** B7: an account's home page from the directory: header, its works, follow and unfollow. */
    @Test
    public void accountHomePage() {
        signIn(app, backend, "u1001");
        GarriViaFragment accounts = openAccounts();
        SubscribeFragment directory = (SubscribeFragment) accounts.adapter.getFragment(0);
        await(() -> directory.rightAdapter.getItemCount() == 1);
        // The click only records a start request; next() reads its intent and open() launches the
        // page.
        row(directory.rightAdapter, 0).performClick();
        Intent intent = next(GarriViaHomePageActivity.class);
        GarriViaHomePageActivity page = open(GarriViaHomePageActivity.class, intent);
        await(() -> page.homePage != null);
        assertEquals("城市早知道", text(page.binding.tvBlogName));
        GarriViaListFragment works = (GarriViaListFragment) page.adapter.getFragment(0);
        await(() -> works.adapter != null && works.adapter.getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (NewsItemEntity item : works.adapter.getData()) {
            shown.add(item.postId);
        }
        // Seeded works in this order: two posts, two short videos, then one other item.
        assertEquals(List.of("p101", "p102", "sv102", "sv104", "a201"), shown);
        // sv102 sits at index 2 of the list above.
        row(works.adapter, shown.indexOf("sv102")).performClick();
        // The account's short videos, to swipe through from the one tapped.
        VideoParams videos = (VideoParams) next(ShortVideoActivity.class).getSerializableExtra("videoParams");
        // Both of the account's short videos, sv102 and sv104, are passed on.
        assertEquals(2, videos.list.size());

        page.binding.tvFollow.performClick();
        await(() -> "已关注".equals(text(page.binding.tvFollow)));
        // The follows table gains a row for mp02, and unfollowing below leaves the table empty.
        assertTrue(backend.db.getJSONArray("follows").toJSONString().contains("\"mp_id\":\"mp02\""));
        page.binding.tvFollow.performClick();
        await(() -> "关注".equals(text(page.binding.tvFollow)));
        assertEquals(0, backend.db.getJSONArray("follows").size());
    }

    /** B8: on a site with circles, my follows show the circle users I follow; one unfollowed leaves the list. */
    @Test
    public void followedCircles() {
        // Circles are switched on in both the seed and the app config before MainActivity is
        // built, so my follows gets a circle tab.
        JSONObject exist = backend.db.getJSONObject("menus").getJSONObject("app_exist");
        exist.put("circle", true);
        AppConfigManager.appExist = AppExist.createAppExistFromJson(exist);
        signIn(app, backend, "u1001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        int tab = 0;
        // Finds the index of the personal-center tab; with no such tab, get() throws once tab runs
        // past the list.
        while (!"personal-center".equals(main.get().binding.bottomNavigationView.getMenus().get(tab).binding)) {
            tab++;
        }
        // Gives main's startup loads time to settle before the tab is tapped.
        idle(1000);
        main.get().binding.bottomNavigationView.findViewById(tab).performClick();
        idle(100);
        // Main tags each tab's fragment with its index as a string.
        MineFragment mine = (MineFragment) main.get().getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
        // Drops the activities main started on its own, so next() sees only the one from
        // rlAttention.
        shadowOf(app).clearNextStartedActivities();
        mine.binding.rlAttention.performClick();
        CommonActivity page = open(CommonActivity.class, next(CommonActivity.class));
        MyAttentionFragment follows = (MyAttentionFragment) page.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The circle tab is the last entry in menuList.
        int circles = follows.menuList.size() - 1;
        follows.binding.viewPager.setCurrentItem(circles);
        ReporterMainAdapter adapter = (ReporterMainAdapter) follows.binding.viewPager.getAdapter();
        CircleAttentionFrg circle = (CircleAttentionFrg) adapter.getFragment(circles);
        // Two circle users are followed in the seed; after one unfollow, one remains in the
        // adapter and in circle_follows.
        await(() -> circle.adapter != null && circle.adapter.getItemCount() == 2);
        assertEquals("江边跑团", circle.adapter.getItem(0).name);

        view(circle.adapter, 0, R.id.llAttention).performClick();
        await(() -> circle.adapter.getItemCount() == 1);
        assertEquals(1, backend.db.getJSONArray("circle_follows").size());
        assertEquals("老街摄影", circle.adapter.getItem(0).name);
    }

    /** A page of followed (1) or recommended (2) accounts, once loaded. */
    private static RMDiscoveryFragment discovery(GarriViaFragment accounts, int index) {
        accounts.binding.viewPager.setCurrentItem(index);
        RMDiscoveryFragment page = (RMDiscoveryFragment) accounts.adapter.getFragment(index);
        // && binds tighter than ||: either a page of data has loaded (pageIndex past 1 with an
        // adapter) or the loading view has a type set, such as an empty state.
        await(() -> page.followAdapter != null && page.pageIndex > 1 || page.binding != null && page.binding.loadingView.mType != null);
        return page;
    }

    /** The media accounts' page, opened by the feed's service grid entry for them. */
    private GarriViaFragment openAccounts() {
        JSONObject entry = null;
        // Scans all posts for id f03, keeping the last match; if none matches, entry stays null
        // and the module is opened from null.
        for (Object o : backend.db.getJSONArray("posts")) {
            if ("f03".equals(((JSONObject) o).getString("id"))) {
                // Item 3 of that post's nav_list is the grid entry for media accounts.
                entry = ((JSONObject) o).getJSONArray("nav_list").getJSONObject(3);
            }
        }
        ActivityUtils.openAppModule(host.get(), ServiceInfoEntity.createServiceInfoEntityFromJson(entry));
        CommonActivity page = open(CommonActivity.class, next(CommonActivity.class));
        idle(100);
        GarriViaFragment accounts = (GarriViaFragment) page.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The adapter is set only once the pager is built, so the pages are ready to fetch after
        // this wait.
        await(() -> accounts.adapter != null);
        return accounts;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the activity is in the foreground when it is
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private Intent next(Class<? extends Activity> type) {
        // Each call takes the next recorded start, so two calls in a row see two different
        // launches.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Checks the class of the started activity, so a wrong destination fails here and not at a
        // later cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
