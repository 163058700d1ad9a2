/*
 * Runs the reporters' tab screens against a local BackendServer seeded with DEFAULT_SEED, reading
 * results both from the UI and from the server's db. setUp clears the service singletons and the
 * saved account so the clients are built for this test's server, and open records every activity
 * controller so tearDown can destroy them. The helpers walk the app as a user would: reportersTab
 * finds the tab titled 论坛 and taps it, channel switches the pager to a named channel, and
 * selection, attention, reporterPage, myPage and works wait with await until their lists have
 * loaded. next takes each started activity from the application's shadow and checks its class.
 */
package com.drabetro.client.ui.blog;

import static com.drabetro.client.Accounts.signIn;
import static com.drabetro.client.MainLooper.await;
import static com.drabetro.client.MainLooper.idle;
import static com.drabetro.client.Views.layout;
import static com.drabetro.client.Views.row;
import static com.drabetro.client.Views.text;
import static com.drabetro.client.Views.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.BlogSortEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;
import com.drabetro.client.ui.blog.select.BlogSelectFragment;
import com.drabetro.client.ui.blog.select.BlogSelectMainFragment;
import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.ui.task.tasklist.TaskFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.view.LoadingView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
 * Reporters against the backend stand-in, from the reporters' tab of the main screen (a
 * content-module tab, whose channels are followed reporters, reporters' selected works and topics):
 * following, their home pages, one's own home page, the topics; then the rules kept there.
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterJobsTest {
    private BackendServer backend;
    private Application app;
    private MainActivity main;
    /**
     * Controllers of every activity built through open, destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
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
        AccountUtils.clearUserInfo(app);
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        // The app info is read from the seed's menus record and saved before any screen opens.
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus")).appInfo);
    }

    @After
    public void tearDown() {
        // Closed screens let go of their image loads before the next test.
        opened.forEach(ActivityController::destroy);
        AccountUtils.clearUserInfo(app);
        // Clears the token Accounts.signIn gave CloudBlobRequest, so it does not carry into the
        // next test.
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /** B1: the reporters' selected works; following needs an account, the row then shows it; a row opens the reporter. */
    @Test
    public void selectedWorksAndFollow() {
        BlogSelectFragment selection = selection(reportersTab());
        // The first sub-channel shown lists one reporter, with six works.
        await(() -> selection.blogAdapter.getItemCount() == 1);
        BlogEntity reporter = selection.blogAdapter.getItem(0);
        assertEquals("老周看城事", reporter.name);
        assertEquals(6, reporter.blogWorks.size());

        // Without an account the follow tap writes nothing to the server's follows.
        view(selection.blogAdapter, 0, R.id.llAttention).performClick();
        assertEquals(0, backend.db.getJSONArray("follows").size());
        signIn(app, backend, "u1001");
        view(selection.blogAdapter, 0, R.id.llAttention).performClick();
        // view() lays the list out again on each call, so the rebound row shows the new follow
        // text.
        await(() -> selection.blogAdapter.getItem(0).isFollow);
        assertEquals("已关注", text(view(selection.blogAdapter, 0, R.id.tvAttention)));
        assertTrue(backend.db.getJSONArray("follows").toJSONString().contains("\"mp_id\":\"mp01\""));

        row(selection.blogAdapter, 0).performClick();
        // A row opens PersonalHomePageActivity with the reporter's id as blogId.
        assertEquals("mp01", next(PersonalHomePageActivity.class).getStringExtra("blogId"));

        // The other category has reporters of its own: none.
        BlogSelectMainFragment reporters = (BlogSelectMainFragment) selection.getParentFragment();
        // selection() read the pager's current page, which is not 0 here; page 0 ends on
        // NO_CONTENT with an empty list.
        reporters.binding.viewPager.setCurrentItem(0);
        BlogSelectFragment other = (BlogSelectFragment) reporters.pagerAdapter.fragments.get(0);
        await(() -> other.binding.loadingView.mType == LoadingView.Type.NO_CONTENT);
        assertEquals(0, other.blogAdapter.getItemCount());
    }

    /** B2: reporters by category: none followed yet, the recommended ones, one category; a follow there shows under mine. */
    @Test
    public void reportersByCategory() {
        signIn(app, backend, "u1001");
        AttentionFragment attention = attention(reportersTab());
        // Index 2 is checked against the seed's third category.
        assertEquals("城建", ((BlogSortEntity) attention.blogSortAdapter.getItem(2)).alias);
        assertEquals(View.VISIBLE, attention.binding.loadingView.getVisibility());

        // sort taps a category row and waits until it is selected and no load runs; category 1
        // holds one reporter.
        sort(attention, 1);
        assertEquals(1, attention.attentionAdapter.getItemCount());
        view(attention.attentionAdapter, 0, R.id.llAttention).performClick();
        await(() -> ((BlogEntity) attention.attentionAdapter.getItem(0)).isFollow);
        assertEquals("已关注", text(view(attention.attentionAdapter, 0, R.id.tvAttention)));

        // After the follow, categories 0 and 2 both list mp01 first.
        sort(attention, 0);
        assertEquals("mp01", ((BlogEntity) attention.attentionAdapter.getItem(0)).id);
        sort(attention, 2);
        assertEquals("mp01", ((BlogEntity) attention.attentionAdapter.getItem(0)).id);
    }

    /** B3: a reporter's home page: header, its works list and its works by kind, follow, the reporter card. */
    @Test
    public void reporterHomePage() {
        signIn(app, backend, "u1001");
        PersonalHomePageActivity page = reporterPage(selection(reportersTab()));
        assertEquals("老周看城事", text(page.binding.tvBlogName));
        assertEquals("6", text(page.binding.tvWorksNum));
        // Two pages: index 0 lists only v201, index 1 all six works.
        assertEquals(2, page.adapter.getCount());
        assertEquals(List.of("v201"), ids(works(page, 0)));
        PersonalHomePageFragment all = works(page, 1);
        assertEquals(6, all.adapter.getItemCount());
        // tvTwo narrows all works to one kind, leaving only p201.
        all.binding.tvTwo.performClick();
        await(() -> ids(all).equals(List.of("p201")));

        assertEquals("关注", text(page.binding.tvFollow));
        // Each tap toggles the follow, checked on the server: one follow row for mp01, then none.
        page.binding.tvFollow.performClick();
        await(() -> "已关注".equals(text(page.binding.tvFollow)));
        assertTrue(backend.db.getJSONArray("follows").toJSONString().contains("\"mp_id\":\"mp01\""));
        page.binding.tvFollow.performClick();
        await(() -> "关注".equals(text(page.binding.tvFollow)));
        assertEquals(0, backend.db.getJSONArray("follows").size());

        page.binding.tvReporterCardText.performClick();
        // The reporter card opens the share sheet with the reporter's name as its title.
        ShareParams card = (ShareParams) next(ShareDialogActivity.class).getSerializableExtra("shareParams");
        assertEquals("老周看城事", card.title);
    }

    /** B4: my own home page from the tab's avatar: my works in every review state; one put on my works list, one resubmitted, one deleted. */
    @Test
    public void myHomePage() {
        signIn(app, backend, "u1002");
        PersonalHomePageActivity page = myPage(reportersTab());
        // One's own page has four pages, no follow button and a visible edit area.
        assertEquals(4, page.adapter.getCount());
        assertEquals(View.GONE, page.binding.tvFollow.getVisibility());
        assertEquals(View.VISIBLE, page.binding.rlEditInfo.getVisibility());
        PersonalHomePageFragment mine = works(page, 1);
        assertEquals(List.of("v201", "p201", "p103", "f04", "sv101", "sv103", "sv105"), ids(mine));

        // tvOne on p201 must set workFlag on the list item and work_flag on the server's post.
        options(mine, "p201").findViewById(R.id.tvOne).performClick();
        await(() -> item(mine, "p201").workFlag);
        assertTrue(post("p201").getBooleanValue("work_flag"));

        // tvTwo starts ContributeReleaseActivity with contributeType 3 for sv105 at once; for
        // p201, type 1, the intent appears only after the looper runs, hence the await with peek
        // before next takes it.
        options(mine, "sv105").findViewById(R.id.tvTwo).performClick();
        assertEquals(3, next(ContributeReleaseActivity.class).getIntExtra("contributeType", 0));
        options(mine, "p201").findViewById(R.id.tvTwo).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent article = next(ContributeReleaseActivity.class);
        assertEquals(1, article.getIntExtra("contributeType", 0));

        options(mine, "p103").findViewById(R.id.tvThree).performClick();
        // Delete asks first; the dialog's right button confirms, then the post leaves both the
        // list and the server and the toast reads 删除成功.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        await(() -> item(mine, "p103") == null);
        assertEquals(null, post("p103"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** B5: the topics channel lists the topics; one opens its page. */
    @Test
    public void topics() {
        ContributeFragment tab = reportersTab();
        TaskFragment topics = (TaskFragment) tab.adapter.getFragment(channel(tab, "话题"));
        // The adapter can be null until the channel's fragment builds it, so await checks both.
        await(() -> topics.adapter != null && topics.adapter.getItemCount() == 2);
        row(topics.adapter, 1).performClick();
        Intent detail = next(TaskDetailActivity.class);
        // The row at index 1 opens TaskDetailActivity with that topic's taskId.
        assertEquals(((TaskEntity) topics.adapter.getItem(1)).taskId, detail.getStringExtra("taskId"));
    }

    /**
     * Following: a follow made on a reporter's page shows on every list of that reporter; unfollowing
     * under my follows takes the row away.
     */
    @Test
    public void followRules() {
        signIn(app, backend, "u1001");
        ContributeFragment tab = reportersTab();
        AttentionFragment attention = attention(tab);
        // Category 1 is selected first so attention's list already holds mp01 before the follow.
        sort(attention, 1);
        BlogSelectFragment selection = selection(tab);
        PersonalHomePageActivity page = reporterPage(selection);
        page.binding.tvFollow.performClick();
        // The follow made on the reporter's page reaches both lists without a reload.
        await(() -> selection.blogAdapter.getItem(0).isFollow);
        assertTrue(((BlogEntity) attention.attentionAdapter.getItem(0)).isFollow);

        sort(attention, 0);
        // Category 0 then lists only mp01; unfollowing there removes the row, empties the server's
        // follows and clears the selection's flag.
        assertEquals(1, attention.attentionAdapter.getItemCount());
        view(attention.attentionAdapter, 0, R.id.llAttention).performClick();
        await(() -> attention.attentionAdapter.getItemCount() == 0);
        assertEquals(0, backend.db.getJSONArray("follows").size());
        assertFalse(selection.blogAdapter.getItem(0).isFollow);
    }

    /**
     * My works: the works list holds only the works put on it, those first on my list of all; a
     * passed work alone can be put on it, one waiting for review cannot be resubmitted.
     */
    @Test
    public void myWorksRules() {
        // A copy of sv101 with id w900 and status 10 is added to the server's posts before
        // sign-in, so the lists load it.
        JSONObject waiting = (JSONObject) post("sv101").clone();
        waiting.put("id", "w900");
        waiting.put("status", 10);
        backend.db.getJSONArray("posts").add(waiting);
        signIn(app, backend, "u1002");
        PersonalHomePageActivity page = myPage(reportersTab());
        PersonalHomePageFragment works = works(page, 0);
        assertEquals(List.of("v201"), ids(works));
        PersonalHomePageFragment mine = works(page, 1);

        // p201 offers both options.
        View passed = options(mine, "p201");
        assertEquals(View.VISIBLE, passed.findViewById(R.id.tvOne).getVisibility());
        assertEquals(View.VISIBLE, passed.findViewById(R.id.tvTwo).getVisibility());
        passed.findViewById(R.id.tvOne).performClick();
        await(() -> item(mine, "p201").workFlag);
        // v201, already on the works list, offers 移除作品 on tvOne.
        View onList = options(mine, "v201");
        assertEquals("移除作品", text(onList.findViewById(R.id.tvOne)));
        onList.findViewById(R.id.tvOne).performClick();
        await(() -> !item(mine, "v201").workFlag);
        // The lists do not reload by themselves, so refreshContent runs before each await: p201
        // becomes the only listed work and first among mine.
        works.refreshContent();
        await(() -> ids(works).equals(List.of("p201")));
        mine.refreshContent();
        await(() -> "p201".equals(ids(mine).get(0)));

        View inReview = options(mine, "w900");
        assertEquals(View.GONE, inReview.findViewById(R.id.tvOne).getVisibility());
        assertEquals(View.GONE, inReview.findViewById(R.id.tvTwo).getVisibility());
        // sv105 offers resubmission but not listing.
        View rejected = options(mine, "sv105");
        assertEquals(View.GONE, rejected.findViewById(R.id.tvOne).getVisibility());
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.tvTwo).getVisibility());
    }

    /** The main screen on its reporters' tab, as a tap on it opens it. */
    private ContributeFragment reportersTab() {
        // Each call opens a further MainActivity and overwrites main, while opened keeps every
        // controller.
        main = open(MainActivity.class, new Intent(app, MainActivity.class));
        int tab = 0;
        // The bottom tab is found by title; with no 论坛 menu, get runs past the end and throws.
        while (!"论坛".equals(main.binding.bottomNavigationView.getMenus().get(tab).title)) {
            tab++;
        }
        // A moment after the start, as a tap is (taps within 100 ms of another are dropped).
        idle(1000);
        // The bottom bar's item view id is its index, and the tab's fragment is tagged with that
        // index as a string.
        main.binding.bottomNavigationView.findViewById(tab).performClick();
        idle(100);
        return (ContributeFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
    }

    /** The reporters' channel, on the sub-channel it shows first. */
    private BlogSelectFragment selection(ContributeFragment tab) {
        BlogSelectMainFragment reporters = (BlogSelectMainFragment) tab.adapter.getFragment(channel(tab, "记者"));
        // await idles the looper until pagerAdapter is set.
        await(() -> reporters.pagerAdapter != null);
        BlogSelectFragment selection = (BlogSelectFragment) reporters.pagerAdapter.fragments.get(reporters.binding.viewPager.getCurrentItem());
        await(() -> selection.blogAdapter != null && selection.blogAdapter.getItemCount() == 1);
        return selection;
    }

    /** The followed reporters' channel, with its categories loaded. */
    private AttentionFragment attention(ContributeFragment tab) {
        AttentionFragment attention = (AttentionFragment) tab.adapter.getFragment(channel(tab, "关注"));
        // Ready once all three categories are shown and no load runs.
        await(() -> attention.blogSortAdapter.getItemCount() == 3 && !attention.isLoading);
        return attention;
    }

    private static void sort(AttentionFragment attention, int index) {
        row(attention.blogSortAdapter, index).performClick();
        // Waits for the tapped index to be selected and its load to finish.
        await(() -> attention.selectedSortIndex == index && !attention.isLoading);
    }

    /** The home page of the selection's reporter, as its row opens it. */
    private PersonalHomePageActivity reporterPage(BlogSelectFragment selection) {
        row(selection.blogAdapter, 0).performClick();
        PersonalHomePageActivity page = open(PersonalHomePageActivity.class, next(PersonalHomePageActivity.class));
        await(() -> page.homePage != null);
        return page;
    }

    /** My own home page, as the tab's avatar opens it. */
    private PersonalHomePageActivity myPage(ContributeFragment tab) {
        tab.binding.ivAvatar.performClick();
        Intent intent = next(PersonalHomePageActivity.class);
        // One's own page is opened without a blogId extra.
        assertNull(intent.getStringExtra("blogId"));
        PersonalHomePageActivity page = open(PersonalHomePageActivity.class, intent);
        await(() -> page.homePage != null);
        return page;
    }

    /** A tab of a home page, once its list has loaded. */
    private static PersonalHomePageFragment works(PersonalHomePageActivity page, int index) {
        page.binding.viewPager.setCurrentItem(index);
        PersonalHomePageFragment works = (PersonalHomePageFragment) page.adapter.getFragment(index);
        // Waits for at least one item, so a tab whose list stays empty fails with "not in time".
        await(() -> works.adapter != null && works.adapter.getItemCount() > 0);
        return works;
    }

    private static List<String> ids(PersonalHomePageFragment works) {
        List<String> ids = new ArrayList<>();
        for (NewsItemEntity item : works.adapter.getData()) {
            ids.add(item.postId);
        }
        return ids;
    }

    private static NewsItemEntity item(PersonalHomePageFragment works, String postId) {
        for (NewsItemEntity item : works.adapter.getData()) {
            if (postId.equals(item.postId)) {
                return item;
            }
        }
        // null when the post is absent, which myHomePage waits for after the delete.
        return null;
    }

    /** The options sheet of one of my works, opened by its more button. */
    private static View options(PersonalHomePageFragment works, String postId) {
        // indexOf gives -1 for a missing id, and view then adds the header count to it.
        view(works.adapter, ids(works).indexOf(postId), R.id.tvMore).performClick();
        // The sheet's root is reached through its tvCancel view, so the latest dialog must have
        // one.
        return ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).getRootView();
    }

    private JSONObject post(String id) {
        // Reads the server's own record, null once it is deleted.
        return backend.db.getJSONArray("posts").stream().map(o -> (JSONObject) o)
                .filter(post -> id.equals(post.getString("id"))).findFirst().orElse(null);
    }

    private int channel(ContributeFragment tab, String name) {
        int channel = 0;
        // Selecting the page, then 100 ms of looper time, lets the channel's fragment be created
        // before getFragment reads it.
        while (!name.equals(tab.menus.get(channel).name)) {
            channel++;
        }
        tab.viewPager.setCurrentItem(channel);
        idle(100);
        return channel;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private Intent next(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity is taken
        // only once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
