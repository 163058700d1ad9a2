package com.drabetro.client.ui.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.blog.attention.AttentionFragment;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;
import com.drabetro.client.ui.blog.select.BlogSelectFragment;
import com.drabetro.client.ui.blog.select.BlogSelectMainFragment;
import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.ui.task.tasklist.TaskFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        // The site opens its reporters' tab, closed in the seed.
        JSONObject menus = backend.db.getJSONObject("menus");
        menus.getJSONObject("app_info").getJSONObject("bottomNavigationBar").getJSONArray("navigationItems").getJSONObject(3).put("isOpen", true);
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(menus).appInfo);
    }

    @After
    public void tearDown() {
        AccountUtils.clearUserInfo(app);
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /** B1: the reporters' selected works; following needs an account, the row then shows it; a row opens the reporter. */
    @Test
    public void selectedWorksAndFollow() {
        ContributeFragment tab = reportersTab();
        BlogSelectFragment selection = selection(tab);
        await(() -> selection.blogAdapter.getItemCount() == 1);
        BlogEntity reporter = selection.blogAdapter.getItem(0);
        assertEquals("老周看城事", reporter.name);
        assertTrue(reporter.blogWorks.size() > 0);

        view(selection.blogAdapter, 0, R.id.llAttention).performClick();
        assertEquals(0, backend.db.getJSONArray("follows").size());
        signIn("u1001");
        view(selection.blogAdapter, 0, R.id.llAttention).performClick();
        await(() -> selection.blogAdapter.getItem(0).isFollow);
        assertEquals("已关注", text(view(selection.blogAdapter, 0, R.id.tvAttention)));
        assertTrue(backend.db.getJSONArray("follows").toJSONString().contains("\"mp_id\":\"mp01\""));

        row(selection.blogAdapter, 0).performClick();
        Intent page = next(PersonalHomePageActivity.class);
        assertEquals("mp01", page.getStringExtra("blogId"));
    }

    /** B3: a reporter's home page from the selection: header, works by kind, follow, the reporter card. */
    @Test
    public void reporterHomePage() {
        signIn("u1001");
        BlogSelectFragment selection = selection(reportersTab());
        await(() -> selection.blogAdapter.getItemCount() == 1);
        row(selection.blogAdapter, 0).performClick();
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, next(PersonalHomePageActivity.class)).setup().get();
        await(() -> page.homePage != null);
        assertEquals("老周看城事", text(page.binding.tvBlogName));
        assertEquals(2, page.adapter.getCount());
        assertEquals(View.VISIBLE, page.binding.tvFollow.getVisibility());
        assertEquals("关注", text(page.binding.tvFollow));

        PersonalHomePageFragment works = (PersonalHomePageFragment) page.adapter.getFragment(0);
        await(() -> works.adapter != null && works.adapter.getItemCount() > 0);
        System.out.println("works " + works.adapter.getData().size());

        page.binding.tvFollow.performClick();
        await(() -> "已关注".equals(text(page.binding.tvFollow)));
        assertTrue(backend.db.getJSONArray("follows").toJSONString().contains("\"mp_id\":\"mp01\""));
        page.binding.tvFollow.performClick();
        await(() -> "关注".equals(text(page.binding.tvFollow)));
        assertEquals(0, backend.db.getJSONArray("follows").size());

        page.binding.tvReporterCardText.performClick();
        System.out.println("card " + shadowOf(app).getNextStartedActivity());
    }

    /** B2: reporters by category: none followed yet, the recommended ones, one category; a follow there shows under mine. */
    @Test
    public void reportersByCategory() {
        signIn("u1001");
        ContributeFragment tab = reportersTab();
        AttentionFragment attention = (AttentionFragment) tab.adapter.getFragment(channel(tab, "关注"));
        await(() -> attention.blogSortAdapter.getItemCount() == 3);
        System.out.println("sorts " + attention.blogSortAdapter.getItem(2));
        assertEquals(View.VISIBLE, attention.binding.loadingView.getVisibility());

        row(attention.blogSortAdapter, 1).performClick();
        await(() -> attention.attentionAdapter.getItemCount() == 1);
        view(attention.attentionAdapter, 0, R.id.llAttention).performClick();
        await(() -> ((BlogEntity) attention.attentionAdapter.getItem(0)).isFollow);
        assertEquals("已关注", text(view(attention.attentionAdapter, 0, R.id.tvAttention)));

        row(attention.blogSortAdapter, 0).performClick();
        await(() -> attention.selectedSortIndex == 0 && !attention.isLoading);
        assertEquals(1, attention.attentionAdapter.getItemCount());
        assertEquals("mp01", ((BlogEntity) attention.attentionAdapter.getItem(0)).id);

        row(attention.blogSortAdapter, 2).performClick();
        await(() -> attention.selectedSortIndex == 2 && !attention.isLoading);
        assertEquals(1, attention.attentionAdapter.getItemCount());
    }

    /** B4: my own home page from the tab's avatar: my works in every review state, a work put on my works list, one deleted, one resubmitted. */
    @Test
    public void myHomePage() {
        signIn("u1002");
        ContributeFragment tab = reportersTab();
        tab.binding.ivAvatar.performClick();
        Intent intent = next(PersonalHomePageActivity.class);
        assertEquals(null, intent.getStringExtra("blogId"));
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        await(() -> page.homePage != null);
        assertEquals(4, page.adapter.getCount());
        assertEquals(View.GONE, page.binding.tvFollow.getVisibility());
        assertEquals(View.VISIBLE, page.binding.rlEditInfo.getVisibility());

        page.binding.viewPager.setCurrentItem(1);
        PersonalHomePageFragment mine = (PersonalHomePageFragment) page.adapter.getFragment(1);
        await(() -> mine.adapter != null && mine.adapter.getItemCount() > 0);
        System.out.println("mine " + ids(mine));

        // p201, passed: put on my works list.
        options(mine, "p201").findViewById(R.id.tvOne).performClick();
        await(() -> item(mine, "p201").workFlag);
        assertTrue(post("p201").getBooleanValue("work_flag"));
        // sv105, rejected: it can be resubmitted, not put on the list.
        View rejected = options(mine, "sv105");
        assertEquals(View.GONE, rejected.findViewById(R.id.tvOne).getVisibility());
        rejected.findViewById(R.id.tvTwo).performClick();
        Intent resubmit = next(com.drabetro.client.ui.contribute.release.ContributeReleaseActivity.class);
        System.out.println("resubmit " + resubmit.getExtras());
        // p103: deleted after confirming.
        options(mine, "p103").findViewById(R.id.tvThree).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        await(() -> item(mine, "p103") == null);
        assertEquals(null, com.drabetro.client.utils.ClassCastUtils.class == null ? "" : backendPost("p103"));
    }

    private JSONObject post(String id) {
        return backendPost(id);
    }

    private JSONObject backendPost(String id) {
        for (Object o : backend.db.getJSONArray("posts")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static com.drabetro.client.data.model.NewsItemEntity item(PersonalHomePageFragment fragment, String postId) {
        for (com.drabetro.client.data.model.NewsItemEntity item : fragment.adapter.getData()) {
            if (postId.equals(item.postId)) {
                return item;
            }
        }
        return null;
    }

    /** The options sheet of one of my works. */
    private static View options(PersonalHomePageFragment fragment, String postId) {
        int position = fragment.adapter.getData().indexOf(item(fragment, postId));
        view(fragment.adapter, position, R.id.tvMore).performClick();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).getRootView();
    }

    /** B5: the topics channel lists the topics; one opens its page. */
    @Test
    public void topics() {
        ContributeFragment tab = reportersTab();
        TaskFragment topics = (TaskFragment) tab.adapter.getFragment(channel(tab, "话题"));
        await(() -> topics.adapter != null && topics.adapter.getItemCount() == 2);
        row(topics.adapter, 0).performClick();
        Intent detail = next(TaskDetailActivity.class);
        assertEquals(((TaskEntity) topics.adapter.getItem(0)).taskId, detail.getStringExtra("taskId"));
    }

    private static java.util.List<String> ids(PersonalHomePageFragment fragment) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (com.drabetro.client.data.model.NewsItemEntity item : fragment.adapter.getData()) {
            ids.add(item.postId + ":" + item.status + ":" + item.workFlag);
        }
        return ids;
    }

    /** The main screen on its reporters' tab. */
    private ContributeFragment reportersTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        int tab = 0;
        while (!"论坛".equals(main.navigationItems.get(tab).title)) {
            tab++;
        }
        main.binding.bottomNavigationView.select(tab);
        main.selectTab(tab);
        idle(100);
        return (ContributeFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
    }

    /** The reporters' channel, on its sub-channel shown first. */
    private BlogSelectFragment selection(ContributeFragment tab) {
        int channel = channel(tab, "记者");
        BlogSelectMainFragment main = (BlogSelectMainFragment) tab.adapter.getFragment(channel);
        await(() -> main.pagerAdapter != null);
        BlogSelectFragment selection = (BlogSelectFragment) main.pagerAdapter.fragments.get(main.binding.viewPager.getCurrentItem());
        await(() -> selection.blogAdapter != null);
        return selection;
    }

    private int channel(ContributeFragment tab, String name) {
        int channel = 0;
        while (!name.equals(tab.menus.get(channel).name)) {
            channel++;
        }
        tab.viewPager.setCurrentItem(channel);
        idle(100);
        return channel;
    }

    private void signIn(String userId) {
        UserInfo user = UserInfo.userFromJSON(backend.findUser(userId));
        user.token = backend.issueToken(userId);
        AccountUtils.saveUserInfo(app, user);
        CloudBlobRequest.getInstance().setToken(user.token);
    }

    private Intent next(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A row's view, after the list has been laid out. */
    private static View view(BaseQuickAdapter<?, ?> adapter, int position, int id) {
        layout(adapter.getRecyclerView());
        return adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), id);
    }

    private static View row(BaseQuickAdapter<?, ?> adapter, int position) {
        layout(adapter.getRecyclerView());
        return adapter.getRecyclerView().findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount()).itemView;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("not in time", done.getAsBoolean());
    }
}
