/*
 * Signed-in flows through the task centre, points history, level page, honours, activity sign-ups
 * and a reporting module's topics, run against a local backend started fresh for each test. setUp
 * resets the app's singletons, points the server settings at that backend and saves user u1001
 * with a token the backend issued. Each test then reaches its screen by clicking through the main
 * screen. nextIntent and next build the next screen from the Intent the app actually started, and
 * await keeps idling the main looper until the asynchronous answers show up in the views.
 */
package com.drabetro.client.ui.taskcenter;

import static com.drabetro.client.Views.layout;
import static com.drabetro.client.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.activity.ActivityFragment;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.ui.honor.HonorFragment;
import com.drabetro.client.ui.integral.IntegralActivity;
import com.drabetro.client.ui.level.MyGradeActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailActivity;
import com.drabetro.client.ui.task.taskdetail.TaskDetailAdapter;
import com.drabetro.client.ui.task.taskdetail.TaskDetailFragment;
import com.drabetro.client.ui.task.tasklist.TaskFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.view.TaskCenterView;
import com.lorsatec.www.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.AccountApi;
import app.api.AuthClient;
import app.api.ContentApi;
import app.api.DataApi;
import app.api.IntegralHolder;
import app.api.ListHolder;
import app.api.NoticeHolder;
import app.api.SessionHolder;
import app.api.TaskApi;
import app.api.TaskCenterHolder;
import app.api.VoteService;
import app.config.AppConfigManager;
import app.event.ValueEvent;
import app.ui.dialog.LevelUpgradeDialog;
import app.ui.dialog.RewardDescriptionDialog;
import app.ui.dialog.SignHintDialog;
import backend.BackendServer;

/**
 * Tasks, points, levels, honours and activities (T1 to T6) against the backend stand-in, from the
 * personal-centre tab of the main screen as a signed-in reader reaches them, and the topics (B5)
 * from a service's reporting module.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Started on a free port with the default seed; tests read and change its db and user records
     * directly to set the scene.
     */
    private BackendServer backend;
    private Application app;
    /**
     * The backend's own record for u1001, not a copy: puts on it change what the server answers,
     * and reads of it show what the server has stored.
     */
    private JSONObject reader;
    /**
     * Filled by onValue from the default EventBus, in order of posting; only the sharing task's
     * event is checked.
     */
    private final List<ValueEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        // Port 0 lets the server pick a free port; the returned base URL is used for every server
        // address below.
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        // As in a new process: the app's singletons take this test's application.
        AccountApi.instance = null;
        AuthClient.instance = null;
        DataApi.instance = null;
        NoticeHolder.instance = null;
        ContentApi.instance = null;
        VoteService.instance = null;
        TaskApi.instance = null;
        TaskCenterHolder.instance = null;
        IntegralHolder.instance = null;
        SessionHolder.instance = null;
        ListHolder.instance = null;
        // The last tap's time, on a clock that starts again with each test.
        Util.lastClickTime = 0;
        // Must come before initNetwork, so that the network layer is built against this backend's
        // URL and not an earlier test's.
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        // The app info comes from the seeded menus, the same data the main screen's bottom tabs
        // are later built from.
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus")).appInfo);
        reader = backend.findUser("u1001");
        UserInfo user = UserInfo.userFromJSON(reader);
        // A token the backend accepts, so that requests made as this user are not refused as a
        // guest's.
        user.token = backend.issueToken("u1001");
        // Clearing first means nothing from an earlier test's saved user is left over.
        AccountUtils.clearUserInfo(app);
        AccountUtils.saveUserInfo(app, user);
        CloudBlobApplication.initNetwork(app);
        // Registered last, after the network is set up; events posted before this point are not
        // collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus lives as long as the process, so without this, later tests' events would
        // also go to this instance.
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onValue(ValueEvent event) {
        events.add(event);
    }

    /** T1: the task centre signs in by itself, once a day; the points and the streak show. */
    @Test
    public void taskCentreSignsInOnceADay() {
        // Signed in on the six days before: today is the seventh, the week's biggest reward.
        reader.put("sign_in", signIn(LocalDate.now().minusDays(1), 6));
        // The seed's record ends on yesterday with 6 days, so today's automatic sign-in makes the
        // streak 7 and hits the week's top reward.
        ActivityController<TaskCenterActivity> controller = openTaskCenter();
        TaskCenterActivity center = controller.get();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignHintDialog);
        SignHintDialog hint = (SignHintDialog) ShadowDialog.getLatestDialog();
        // The hint text says a 7-day run; the hint shows 10 points for that day.
        assertEquals("已连续签到7天", text(hint.binding.tvSign));
        assertEquals("10积分", text(hint.binding.tvIntegral));
        // 130 is the seeded 120 plus those 10, which is why the balance shown and the stored
        // integral both read 130.
        await(() -> "130".equals(text(center.binding.tvIntegral)));
        assertEquals("已签到7天", text(center.binding.signedInView.findViewById(R.id.tvContinuousSignIn)));
        assertEquals(130, reader.getIntValue("integral"));
        hint.binding.tvGotIt.performClick();
        assertFalse(hint.isShowing());

        // A second sign-in that day adds nothing, and coming back reloads without signing in again.
        ((TaskCenterContract.ITaskCenterPresenter) center.presenter).signIn();
        // Cleared so that the next await proves a reload filled the field again, and does not just
        // pass on the old text.
        center.binding.tvIntegral.setText("");
        // Pausing and resuming reloads the centre; the sign-in record already holds today, so no
        // new sign-in happens.
        controller.pause().resume();
        await(() -> "130".equals(text(center.binding.tvIntegral)));
        assertEquals(130, reader.getIntValue("integral"));
        // Still the same dialog object: neither the direct signIn() nor the reload opened a second
        // hint.
        assertSame(hint, ShadowDialog.getLatestDialog());
    }

    /** T1: each task's button leads to its action; a task done has none, and its points count. */
    @Test
    public void tasksLeadToTheirActions() {
        // Today is already signed in, so no hint dialog opens and the balance stays at the seed's
        // value until a task is finished.
        reader.put("sign_in", signIn(LocalDate.now(), 1));
        ActivityController<TaskCenterActivity> controller = openTaskCenter();
        TaskCenterActivity center = controller.get();
        await(() -> row(center.binding.dailyTask, "分享内容") != null);
        // Child 0 of a task card is its header; row() starts from child 1 for this reason.
        assertEquals(app.getString(R.string.newbie_task), text(center.binding.newUserTask.getChildAt(0)));
        View read = row(center.binding.dailyTask, "阅读文章");
        // Times done today out of the daily cap, then progress within one round out of the length
        // a round needs.
        assertEquals("今天0/2次", text(read.findViewById(R.id.tvTaskTimes)));
        assertEquals("0/1分钟", text(read.findViewById(R.id.tvPerTaskTimes)));
        assertEquals("积分+5", text(read.findViewById(R.id.tvIntegralValue)));
        // The reading task gives points only, so its second value field is hidden.
        assertEquals(View.GONE, read.findViewById(R.id.tvBlogValue).getVisibility());

        state(center.binding.dailyTask, "邀请好友注册").performClick();
        Intent invite = nextIntent(LinkActivity.class);
        // The invite task opens a web page on the H5 domain saved in setUp, with a path fixed by
        // the task.
        assertEquals(SwitchServerUtils.getH5Domain(app) + "/davmu/invite", invite.getStringExtra("linkUrl"));
        state(center.binding.newUserTask, "完善个人资料").performClick();
        nextIntent(UserInfoActivity.class);

        // Turning push on in the settings finishes that task, seen on coming back.
        state(center.binding.newUserTask, "开启消息推送").performClick();
        // The settings screen is built from the Intent the task's button started; turning push on
        // there is what sets push_open on the server.
        Robolectric.buildActivity(SettingActivity.class, nextIntent(SettingActivity.class)).setup();
        await(() -> reader.getBooleanValue("push_open"));
        controller.pause().resume();
        await(() -> app.getString(R.string.finished).equals(text(state(center.binding.newUserTask, "开启消息推送"))));
        // A finished task's button shows the finished text and has no listener, so tapping it does
        // nothing.
        assertFalse(state(center.binding.newUserTask, "开启消息推送").hasOnClickListeners());
        // 130 is the seed's 120 plus the push task's 10 points, picked up by the reload.
        assertEquals("130", text(center.binding.tvIntegral));

        // Sharing goes back to the news to share from there.
        state(center.binding.dailyTask, "分享内容").performClick();
        // The sharing task posts one ValueEvent with value 0 and closes the centre, rather than
        // opening a screen of its own.
        assertEquals(0, events.get(0).value);
        assertTrue(center.isFinishing());
    }

    /** Reading time reported in the background earns the reading task's points, with a tip. */
    @Test
    public void readingEarnsPointsWithATip() {
        // Two reports for different items, with the flag false and then true; the tip toast is
        // awaited only after both have been sent.
        TaskApi.getInstance(app).reportReadDuration("", false, 45, "p101", null);
        TaskApi.getInstance(app).reportReadDuration("", true, 20, "c501", null);
        await(() -> ShadowToast.getLatestToast() != null);
        // The tip is the app's own toast view; the toast() helper reads text from that view or
        // falls back to plain toast text.
        assertEquals("阅读文章完成，积分+5", toast());
        // 125 is the seeded 120 plus the reading task's 5.
        assertEquals(125, reader.getIntValue("integral"));

        // Marked as signed in today, so opening the centre does not add sign-in points on top.
        reader.put("sign_in", signIn(LocalDate.now(), 1));
        TaskCenterActivity center = openTaskCenter().get();
        await(() -> row(center.binding.dailyTask, "阅读文章") != null);
        // The round finished in the background counts toward today's 2 allowed rounds.
        assertEquals("今天1/2次", text(row(center.binding.dailyTask, "阅读文章").findViewById(R.id.tvTaskTimes)));
    }

    /** T2: the balance and the history, newest first, from the task centre's points. */
    @Test
    public void pointsAndHistory() {
        TaskCenterActivity center = openTaskCenter().get();
        // No sign-in record is set, so opening the centre signs in and adds 2 to the seed's 120.
        await(() -> "122".equals(text(center.binding.tvIntegral)));
        center.binding.tvIntegral.performClick();
        IntegralActivity points = next(IntegralActivity.class);
        // Balance and history are loaded separately, so the wait is for both: the 122 total and
        // the four history rows.
        await(() -> "122".equals(text(points.binding.tvTotalIntegral)) && points.adapter.getItemCount() == 4);
        // INVISIBLE rather than GONE: the expiring-points line is hidden but still takes up its
        // space.
        assertEquals(View.INVISIBLE, points.binding.tvExpiredIntegral.getVisibility());
        // A RecyclerView makes no child views until it is laid out, so getChildAt would return
        // null without this.
        layout(points.binding.recyclerView);
        View newest = points.binding.recyclerView.getChildAt(0);
        assertEquals("签到", text(newest.findViewById(R.id.tvTaskName)));
        assertEquals("+2", text(newest.findViewById(R.id.tvIntegralOperator)));
        // Gains are drawn in the theme colour and spending in the primary text colour; the
        // sign-in's +2 is the newest entry.
        assertEquals(ContextCompat.getColor(app, R.color.themeColor), ((TextView) newest.findViewById(R.id.tvIntegralOperator)).getCurrentTextColor());
        // Index 2 is the third row newest first, a spend of 20 points.
        View spent = points.binding.recyclerView.getChildAt(2);
        assertEquals("-20", text(spent.findViewById(R.id.tvIntegralOperator)));
        assertEquals(ContextCompat.getColor(app, R.color.primaryText), ((TextView) spent.findViewById(R.id.tvIntegralOperator)).getCurrentTextColor());
    }

    /** T3: the points mall opens as a web page. */
    @Test
    public void pointsMall() {
        // The mall row opens a titled web page; only the https scheme of its URL is checked.
        openMineTab().binding.rlIntegral.performClick();
        Intent mall = nextIntent(LinkActivity.class);
        assertEquals(app.getString(R.string.points_mall), mall.getStringExtra("title"));
        assertTrue(mall.getStringExtra("linkUrl").startsWith("https://"));
    }

    /** T4: level, progress and privileges; the sign-in's growth reaching a level is announced once. */
    @Test
    public void levelMovesWithGrowth() {
        // 199 sits one short of the 200 that ends Lv2, so one sign-in's growth is enough to level
        // up.
        reader.getJSONObject("degree_info").put("value", 199);
        openMineTab().binding.rlDegreeInfo.performClick();
        MyGradeActivity grade = next(MyGradeActivity.class);
        await(() -> "199/200".equals(text(grade.binding.tvLevelProgress)));
        assertEquals("Lv  2", text(grade.binding.tvLevel));
        assertEquals("见习读者", text(grade.binding.tvDegreeName));
        assertEquals("再获得1成长值升级到Lv3", text(grade.binding.tvUpgradeToNextLevel));
        // Reaching the level page without crossing a level boundary shows no upgrade dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LevelUpgradeDialog);
        // The privilege view holds a single row, and the privileges are its children: the first
        // unlocked, the second locked.
        ViewGroup privileges = (ViewGroup) grade.binding.userPrivilegeView.getChildAt(0);
        assertEquals(2, privileges.getChildCount());
        assertEquals(View.GONE, privileges.getChildAt(0).findViewById(R.id.ivLock).getVisibility());
        assertEquals(View.VISIBLE, privileges.getChildAt(1).findViewById(R.id.ivLock).getVisibility());
        // Tapping a locked privilege opens its description dialog.
        privileges.getChildAt(1).performClick();
        RewardDescriptionDialog reward = (RewardDescriptionDialog) ShadowDialog.getLatestDialog();
        assertEquals("评论置顶", text(reward.binding.tvPrivilegeName));
        reward.binding.ivClose.performClick();

        // Doing tasks: the task centre signs in, and its growth reaches the next level.
        grade.binding.tvDoTask.performClick();
        // The do-tasks button closes the level page and starts the task centre; the centre's own
        // sign-in is what adds the growth.
        assertTrue(grade.isFinishing());
        // Waiting for the sign-in hint ensures the sign-in request has been answered before the
        // level page is opened again.
        Robolectric.buildActivity(TaskCenterActivity.class, nextIntent(TaskCenterActivity.class)).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignHintDialog);
        // A new level page sees growth 200, crosses into Lv3 and announces it once.
        MyGradeActivity upgraded = Robolectric.buildActivity(MyGradeActivity.class, new Intent(app, MyGradeActivity.class)).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof LevelUpgradeDialog);
        assertEquals("资深读者", text(((LevelUpgradeDialog) ShadowDialog.getLatestDialog()).binding.tvLevel));
        assertEquals("Lv  3", text(upgraded.binding.tvLevel));
        // 200 is the new growth and 500 the next level's bound.
        assertEquals("200/500", text(upgraded.binding.tvLevelProgress));
        Dialog announced = ShadowDialog.getLatestDialog();
        announced.dismiss();
        // Opening the level page a third time must not announce Lv3 again.
        MyGradeActivity again = Robolectric.buildActivity(MyGradeActivity.class, new Intent(app, MyGradeActivity.class)).setup().get();
        await(() -> "Lv  3".equals(text(again.binding.tvLevel)));
        // The latest dialog is still the one dismissed above, which proves no new upgrade dialog
        // was shown.
        assertSame(announced, ShadowDialog.getLatestDialog());
    }

    /** T5: my honours, and sharing one shows its certificate poster. */
    @Test
    public void honoursAndTheirCertificate() {
        // Honours open in the shared CommonActivity, which hosts the fragment in its flContent
        // container.
        openMineTab().binding.rlMyHonor.performClick();
        CommonActivity common = next(CommonActivity.class);
        HonorFragment honors = (HonorFragment) fragment(common);
        // The two honours come from the server, so the adapter is empty until the answer arrives.
        await(() -> honors.adapter.getItemCount() == 2);
        layout(honors.binding.rvHonor);
        assertEquals("优秀通讯员", text(honors.binding.rvHonor.getChildAt(0).findViewById(R.id.tvTitle)));
        honors.binding.rvHonor.getChildAt(0).performClick();
        ShareDialogActivity share = next(ShareDialogActivity.class);
        // Sharing an honour shows the honour poster layout in the share screen, filled with that
        // honour's title.
        assertEquals(View.VISIBLE, share.binding.rlReporterHonorPoster.getRoot().getVisibility());
        assertEquals("优秀通讯员", text(share.binding.rlReporterHonorPoster.tvHonorTitle));
    }

    /** T6: my activity sign-ups, each opening its form page. */
    @Test
    public void myActivities() {
        // Activity sign-ups open in the same CommonActivity container as honours, with a different
        // fragment.
        openMineTab().binding.rlMyActivity.performClick();
        CommonActivity common = next(CommonActivity.class);
        ActivityFragment activities = (ActivityFragment) fragment(common);
        await(() -> activities.adapter.getItemCount() == 1);
        // The one seeded sign-up is checked on the adapter's data before any view is laid out.
        assertEquals("社区志愿者招募", activities.adapter.getItem(0).title);
        layout(activities.binding.rvActivity);
        activities.binding.rvActivity.getChildAt(0).performClick();
        Intent form = nextIntent(LinkActivity.class);
        // The form link is built on the backend's base URL.
        assertEquals(backend.url() + "/form/signup", form.getStringExtra("linkUrl"));
    }

    /** B5: the topics (tasks) of a service's reporting module; one opens with its header and works. */
    @Test
    public void topicsAndTheirWorks() throws Exception {
        // Only the fields openAppModule reads are set: the built-in app id picks the reporting
        // module, and the groups become its tabs.
        ServiceInfoEntity service = new ServiceInfoEntity();
        service.buildInAppId = "mp_main_reporter";
        service.groups = new ArrayList<>();
        // A single nav group with the topic slug, so the module's first and only page is the topic
        // list.
        service.groups.add(MenuEntity.createMenuEntityFromJson(JSONObject.parseObject("{\"id\": \"23\", \"name\": \"话题\", \"type\": \"nav\", \"slug\": \"mp_topic\"}")));
        // As the service page's item does, from the main screen.
        ActivityUtils.openAppModule(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get(), service);
        // The module opens in a CommonActivity; its fragment is found in flContent.
        ContributeFragment module = (ContributeFragment) fragment(next(CommonActivity.class));
        // Lets the module's pager attach its page fragments before fragments.get(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 is a TaskFragment, because the only group carries the topic slug.
        TaskFragment topics = (TaskFragment) module.adapter.fragments.get(0);
        await(() -> topics.adapter != null && topics.adapter.getItemCount() == 2);
        layout(topics.binding.recyclerView);
        // The first topic has two works, the same number the detail header shows below.
        assertEquals("2作品", text(topics.binding.recyclerView.getChildAt(0).findViewById(R.id.tvBlogSum)));
        topics.binding.recyclerView.getChildAt(0).performClick();
        TaskDetailActivity detail = next(TaskDetailActivity.class);
        // The tapped row passes its topic id in the Intent, and the detail screen keeps it.
        assertEquals("t01", detail.taskId);
        await(() -> "城市随手拍".equals(text(detail.binding.tvTaskName)));
        assertEquals("拍下你身边的城市", text(detail.binding.tvBrief));
        assertEquals("2", text(detail.binding.tvPhotographerWorks));
        assertEquals(View.VISIBLE, detail.binding.llPublish.getVisibility());
        // Taking part: a video from the gallery goes to the release screen under this topic.
        detail.onPermissionsGranted(0, new ArrayList<>());
        // With permission granted, the detail screen asks for a video from the gallery and waits
        // for the result.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        File video = new File(app.getCacheDir(), "clip.mp4");
        // A 1024-byte file is enough to stand as the picked video; only its path is checked later.
        Files.write(video.toPath(), new byte[1024]);
        // Returning the file's Uri with RESULT_OK makes the detail screen start the release
        // screen.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        BlogReleaseActivity release = next(BlogReleaseActivity.class);
        // The release screen gets the picked file's path and shows the topic it is posted under.
        assertEquals(video.getPath(), release.videoPath);
        assertEquals("城市随手拍", text(release.binding.tvTaskName));
        // Page 0 of the detail pager lists the newest works, loaded on their own after the header.
        TaskDetailFragment newest = (TaskDetailFragment) ((TaskDetailAdapter) detail.binding.viewPager.getAdapter()).getItem(0);
        await(() -> newest.adapter.getItemCount() == 2);
        assertEquals("清晨的江边步道", newest.adapter.getItem(0).title);
    }

    /**
     * Enters the task centre the way a reader does, via the sign-in row in the personal-centre
     * tab, and builds the centre from the Intent that row started.
     */
    private ActivityController<TaskCenterActivity> openTaskCenter() {
        openMineTab().binding.llTaskSignIn.performClick();
        return Robolectric.buildActivity(TaskCenterActivity.class, nextIntent(TaskCenterActivity.class)).setup();
    }

    /**
     * For example, (yesterday, 6) gives a record whose next daily sign-in makes a 7-day streak,
     * and (today, 1) means today's sign-in is already done.
     */
    private static JSONObject signIn(LocalDate date, int days) {
        JSONObject sign = new JSONObject();
        sign.put("date", date.toString());
        sign.put("days", days);
        return sign;
    }

    /** The row of the named task in a task card. */
    private static View row(TaskCenterView card, String name) {
        // Starts at 1 to skip the card's header in child 0.
        for (int i = 1; i < card.getChildCount(); i++) {
            if (name.equals(text(card.getChildAt(i).findViewById(R.id.tvTaskName)))) {
                return card.getChildAt(i);
            }
        }
        // Null until the task list has loaded, which is what the awaits on row(...) != null wait
        // for.
        return null;
    }

    /**
     * Assumes the named row exists; callers first await row(...) != null, or reach it after such
     * an await.
     */
    private static View state(TaskCenterView card, String name) {
        return row(card, name).findViewById(R.id.tvTaskState);
    }

    /**
     * Builds a new main screen each time, so every test starts from a fresh main screen.
     */
    private MineFragment openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        int tab = 0;
        // Tabs come from the menus saved in setUp; the personal-centre tab is found by its
        // binding, not by position, and is assumed to be present.
        while (!"personal-center".equals(main.binding.bottomNavigationView.getMenus().get(tab).binding)) {
            tab++;
        }
        // Tab buttons use the tab's index as their view id.
        main.binding.bottomNavigationView.findViewById(tab).performClick();
        // The fragment transaction for the tab runs on the main looper, so it has to be idled
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Tab fragments are tagged with the tab's index as a string.
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
        assertTrue(mine.isVisible());
        // Drops the activities started while the main screen was set up, so nextIntent sees only
        // what the tab's clicks start.
        shadowOf(app).clearNextStartedActivities();
        return (MineFragment) mine;
    }

    /**
     * CommonActivity hosts its fragment in flContent.
     */
    private static Fragment fragment(CommonActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** The next screen the app starts, as the app's own Intent asks for it. */
    private Intent nextIntent(Class<? extends Activity> type) {
        // A one-slot array, because the lambda can assign only to an effectively final local.
        Intent[] started = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Each poll takes one started Intent; Intents for other screens are dropped, so only
            // the first match of the type is kept.
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Builds and sets up the screen from the app's own Intent, so its extras are exactly what the
     * app passed.
     */
    private <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** The text of the latest toast, plain or the app's own. */
    private static String toast() {
        // Fails at once rather than returning null when no toast has been shown.
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // The app's own toasts carry a custom view with a textView; plain toasts have no view and
        // use the shadow's stored text.
        if (toast.getView() != null) {
            return text(toast.getView().findViewById(R.id.textView));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    private static void await(BooleanSupplier done) {
        // Ten seconds of wall-clock time, since the answers come from a real server on another
        // thread.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs whatever has been posted, including network callbacks, before the condition is
            // checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short sleep gives the server thread time to answer without spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more at the end, so a timeout fails with this message instead of letting the
        // test go on.
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
