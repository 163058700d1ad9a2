/*
 * Tests the Flutter modules opened from service entries, playing the Dart side through the
 * engine's DartExecutor: handleMessageFromDart sends a call from Dart and callsToDart records what
 * the app sent to Dart. setUp starts a BackendServer on a free port, saves its URL as the app's
 * servers, sets up the network and saves an anonymous account. openModule goes through
 * ActivityUtils.openAppModule, builds the started CommonActivity and idles the looper so the
 * module fragment is attached. Every answer the bridge gives lands in replies, and SwipeEvents
 * land in swipes while the test is registered on EventBus.
 */
package com.drabetro.client.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.player.PlayerActivity;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.LoginEvent;
import app.event.SwipeEvent;
import backend.BackendServer;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

/**
 * The Flutter modules (F1, F2): opened from a service entry as the app opens them, with the Flutter
 * engine's stand-in playing the Dart side of the method channel.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterModuleTest {
    /**
     * Every call from Dart in these tests goes through this channel name, the full-screen page's
     * included.
     */
    private static final String CIRCLE = "circle.flutter.module.method.channel/plugin";
    private BackendServer backend;
    private Application app;
    private AppCompatActivity host;
    /**
     * Answers in arrival order across all calls of one test, so replies.get(n) is the n-th answer
     * given.
     */
    private final List<Object> replies = new ArrayList<>();
    /**
     * Filled by onSwipe only while this instance is registered on the default EventBus, which only
     * bridgeSharesAndReportsSwipes does.
     */
    private final List<SwipeEvent> swipes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        // Port 0 lets the server pick a free port; the returned URL fills all three server slots.
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        // An anonymous account is saved before any module opens, so the first account sent to Dart
        // carries no alias.
        signIn("anonymous");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Also runs for tests that never registered this instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSwipe(SwipeEvent event) {
        swipes.add(event);
    }

    @Test
    public void circleEntryOpensTheModuleWhoseCallsTheBridgeAnswers() {
        ActivityController<CommonActivity> controller = openModule("circle");
        // The cast expects the CommonActivity's current fragment to be a LocalFlutterFragment.
        LocalFlutterFragment fragment = (LocalFlutterFragment) controller.get().currentFragment;
        DartExecutor dart = fragment.flutterFragment.getFlutterEngine().getDartExecutor();

        assertEquals("circle", dart.entrypoint.dartEntrypointFunctionName);
        // Opening sends openPage to Dart first, with topStyle "1" for the embedded page; the
        // full-screen page sends "2".
        assertEquals("openPage", dart.callsToDart.get(0).method);
        assertEquals("1", dart.callsToDart.get(0).argument("topStyle"));
        // init is answered with a map whose topStyle is "0", not the "1" that openPage carried.
        dart.handleMessageFromDart(CIRCLE, new MethodCall("init", null), replies::add);
        assertEquals("0", ((Map<?, ?>) replies.get(0)).get("topStyle"));

        // pushVideoPlayerPage takes the bare URL as its argument and passes it on as
        // PlayerActivity's videoUrl extra.
        dart.handleMessageFromDart(CIRCLE, new MethodCall("pushVideoPlayerPage", "http://127.0.0.1/v.mp4"), replies::add);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", player.getStringExtra("videoUrl"));
    }

    @Test
    public void pushPageOpensTheModuleFullScreen() {
        LocalFlutterFragment fragment = (LocalFlutterFragment) openModule("circle").get().currentFragment;
        DartExecutor inPage = fragment.flutterFragment.getFlutterEngine().getDartExecutor();
        // From the embedded module pushPage answers true and starts an activity, which the test
        // builds next.
        inPage.handleMessageFromDart(CIRCLE, new MethodCall("pushPage", "/post?id=7"), replies::add);
        assertEquals(true, replies.get(0));

        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started intent is built into a real LocalFlutterActivity, whose engine must run the
        // circle entrypoint with the pushed route as its initial route.
        LocalFlutterActivity activity = Robolectric.buildActivity(LocalFlutterActivity.class, intent).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        assertEquals("circle", dart.entrypoint.dartEntrypointFunctionName);
        assertEquals("/post?id=7", dart.initialRoute);
        MethodCall open = dart.callsToDart.get(0);
        assertEquals("openPage", open.method);
        // The full-screen page sends topStyle "2" and its module's title.
        assertEquals("2", open.argument("topStyle"));
        assertEquals("圈子", open.argument("title"));
        // onResumed shows up as the second call to Dart only after a second of looper time has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("onResumed", dart.callsToDart.get(1).method);

        // A full-screen page pushes no further page; Dart closes it.
        dart.handleMessageFromDart(CIRCLE, new MethodCall("pushPage", "/post?id=8"), replies::add);
        // The second pushPage is refused with false, pushCount stays 1 and no activity starts.
        assertEquals(false, replies.get(1));
        assertEquals(1, activity.channelHandler.pushCount);
        assertNull(shadowOf(app).getNextStartedActivity());
        dart.handleMessageFromDart(CIRCLE, new MethodCall("closeFlutter", null), replies::add);
        // closeFlutter from Dart finishes the full-screen activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachModuleRunsItsOwnEntrypoint() {
        // Each pair is a service buildInAppId and the Dart entrypoint its module must run.
        String[][] modules = {{"circle", "circle"}, {"wzList", "askPolitics"}, {"dejin", "report"}, {"fazak", "legalAid"}};
        for (String[] module : modules) {
            // Every pass opens a further CommonActivity through openModule; earlier ones stay
            // open.
            LocalFlutterFragment fragment = (LocalFlutterFragment) openModule(module[0]).get().currentFragment;
            assertEquals(module[1], fragment.flutterFragment.getFlutterEngine().getDartExecutor().entrypoint.dartEntrypointFunctionName);
        }
        // The full-screen page titles its module; an unknown channel is the report module.
        LocalFlutterActivity legalAid = Robolectric.buildActivity(LocalFlutterActivity.class,
                new Intent(app, LocalFlutterActivity.class).putExtra("channelName", "com.st.app/legal_aid")).setup().get();
        // A full-screen activity given only a channelName extra takes its entrypoint and title
        // from that name: legal_aid gives legalAid and 问答.
        assertEquals("legalAid", legalAid.getFlutterEngine().getDartExecutor().entrypoint.dartEntrypointFunctionName);
        assertEquals("问答", legalAid.title);
        LocalFlutterActivity report = Robolectric.buildActivity(LocalFlutterActivity.class,
                new Intent(app, LocalFlutterActivity.class).putExtra("channelName", "com.st.app/report")).setup().get();
        assertEquals("report", report.getFlutterEngine().getDartExecutor().entrypoint.dartEntrypointFunctionName);
    }

    @Test
    public void resumeAndPauseAndAccountChangesReachDart() {
        ActivityController<CommonActivity> controller = openModule("circle");
        LocalFlutterFragment fragment = (LocalFlutterFragment) controller.get().currentFragment;
        DartExecutor dart = fragment.flutterFragment.getFlutterEngine().getDartExecutor();
        // Calls made while opening are cleared, so the indexes below count from the first call
        // after the open.
        dart.callsToDart.clear();

        // After 500 ms Dart has got onResumed, then changeAccount for the anonymous account, whose
        // map has no alias key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("onResumed", dart.callsToDart.get(0).method);
        assertEquals("changeAccount", dart.callsToDart.get(1).method);
        assertFalse(((Map<?, ?>) dart.callsToDart.get(1).arguments).containsKey("alias"));
        controller.pause();
        assertEquals("onPaused", dart.callsToDart.get(2).method);

        // The account goes again only when the token changed, with the user's profile once signed in.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Resuming with an unchanged token adds only onResumed: onResumed, changeAccount,
        // onPaused, onResumed make 4.
        assertEquals(4, dart.callsToDart.size());
        // signIn issues a new token, so the next resume must send changeAccount again.
        String token = signIn("u1001");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the pause and resume, calls 4 and 5 are onPaused and onResumed, so the new
        // changeAccount is call 6.
        Map<?, ?> account = (Map<?, ?>) dart.callsToDart.get(6).arguments;
        assertEquals("changeAccount", dart.callsToDart.get(6).method);
        assertEquals("读者小林", account.get("alias"));
        assertEquals(token, account.get("token"));

        // A sign-in reopens a full-screen module with the account.
        LocalFlutterActivity activity = Robolectric.buildActivity(LocalFlutterActivity.class,
                new Intent(app, LocalFlutterActivity.class).putExtra("channelName", CIRCLE)).setup().get();
        // The list is held by reference, so calls sent after the LoginEvent appear at its end.
        List<MethodCall> calls = activity.getFlutterEngine().getDartExecutor().callsToDart;
        EventBus.getDefault().post(new LoginEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("openPage", calls.get(calls.size() - 1).method);
        // The openPage sent after the LoginEvent carries the id of the account signIn saved.
        assertEquals("u1001", calls.get(calls.size() - 1).argument("member_id"));
    }

    @Test
    public void bridgeSharesAndReportsSwipes() {
        // Registering lets onSwipe collect the SwipeEvents the bridge posts; tearDown unregisters.
        EventBus.getDefault().register(this);
        LocalFlutterFragment fragment = (LocalFlutterFragment) openModule("circle").get().currentFragment;
        DartExecutor dart = fragment.flutterFragment.getFlutterEngine().getDartExecutor();

        // A circle's own info replaces the share fields Dart sent beside it.
        HashMap<String, Object> share = new HashMap<>();
        share.put("alias", "旧标题");
        share.put("url", "http://127.0.0.1/old");
        share.put("image_list", "a.jpg,b.jpg");
        share.put("type", "circle");
        share.put("data", "{\"circleInfo\":{\"alias\":\"城市圈\",\"avatar\":\"c.jpg\",\"share_link\":\"http://127.0.0.1/c1\",\"desc\":\"本地圈子\"}}");
        // The data field is a JSON string, not a map; its circleInfo alias, avatar and share_link
        // become the sheet's title, thumb and shareUrl.
        dart.handleMessageFromDart(CIRCLE, new MethodCall("share", share), replies::add);
        Intent sheet = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), sheet.getComponent().getClassName());
        ShareParams params = (ShareParams) sheet.getSerializableExtra("shareParams");
        assertEquals("城市圈", params.title);
        assertEquals("c.jpg", params.thumb);
        assertEquals("http://127.0.0.1/c1", params.shareUrl);

        // A horizontal drag of more than 30 reports its direction; popPage and unknown calls answer.
        drag(dart, 100, 150);
        drag(dart, 100, 120);
        drag(dart, 100, 60);
        assertEquals(2, swipes.size());
        assertFalse(swipes.get(0).directionLeft);
        assertTrue(swipes.get(1).directionLeft);
        dart.handleMessageFromDart(CIRCLE, new MethodCall("popPage", null), replies::add);
        dart.handleMessageFromDart(CIRCLE, new MethodCall("unknown", null), replies::add);
        // With replies in arrival order, these indexes hold only if the share and drag calls added
        // no answer before popPage's false and the unknown call's null.
        assertEquals(false, replies.get(0));
        assertNull(replies.get(1));
    }

    /** Opens the module as a service entry does, and shows the page it opened. */
    private ActivityController<CommonActivity> openModule(String buildInAppId) {
        // A bare entry with just the fields given here; the title and postId c1 are the same for
        // every module.
        ServiceInfoEntity item = new ServiceInfoEntity();
        item.buildInAppId = buildInAppId;
        item.title = "模块";
        item.postId = "c1";
        ActivityUtils.openAppModule(host, item);
        // openAppModule starts from host, so the intent is read from host's shadow rather than the
        // application's.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class, intent).setup();
        // Idling runs the fragment commit and the first calls to Dart before the caller reads
        // currentFragment.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Saves the account as sign-in does, with a token of the backend; returns the token. */
    private String signIn(String userId) {
        UserInfo user = new UserInfo();
        user.userId = userId;
        // Only u1001 gets the alias resumeAndPauseAndAccountChangesReachDart expects; every other
        // id is saved with the guest alias.
        user.alias = "u1001".equals(userId) ? "读者小林" : "游客";
        user.token = backend.issueToken(userId);
        AccountUtils.saveUserInfo(app, user);
        return user.token;
    }

    /**
     * Sends one horizontal drag as Dart would: start at start, then update and end both at end,
     * each with zero velocity.
     */
    private void drag(DartExecutor dart, double start, double end) {
        String[] methods = {"onHorizontalDragStart", "onHorizontalDragUpdate", "onHorizontalDragEnd"};
        double[] offsets = {start, end, end};
        for (int i = 0; i < 3; i++) {
            HashMap<String, Object> args = new HashMap<>();
            args.put("offsetX", offsets[i]);
            args.put("velocityX", 0.0);
            dart.handleMessageFromDart(CIRCLE, new MethodCall(methods[i], args), replies::add);
        }
    }
}
