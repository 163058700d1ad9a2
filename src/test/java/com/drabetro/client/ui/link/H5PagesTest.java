/*
 * Drives the app's web screens end to end under Robolectric against a BackendServer started on a
 * local port for each test. The tests start a screen through the app's own helpers, then feed its
 * web clients and bridges the calls that the served HTML carries. They check the intents started,
 * the URLs loaded and the JavaScript the app evaluated. setUp points the app's server addresses at
 * the backend and resets account and location state; tearDown destroys the screens still listed in
 * opened and clears static state. page, bridgeCall and link pull calls and addresses out of the
 * served HTML line by line, while lastJs and answer read back what the app handed to the page.
 */
package com.drabetro.client.ui.link;

import static com.drabetro.client.Accounts.signIn;
import static com.drabetro.client.MainLooper.await;
import static com.drabetro.client.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.live.detail.LiveDetailActivity;
import com.drabetro.client.ui.live.search.SearchLiveFragment;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.ui.search.SearchActivity;
import com.drabetro.client.ui.search.adapter.SearchMainAdapter;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.taskcenter.TaskCenterActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.Helper.LocationHelper;
import com.drabetro.client.utils.Helper.OrderStatusHelper;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.view.HeaderView;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;
import com.pelvator.jsbridge.GdyBridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.config.WebUrls;
import app.ui.dialog.CameraAlbumDialog;
import app.ui.dialog.CommonDialog;
import backend.BackendServer;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Articles, H5 pages, the JS bridge, paying in a page and live pages, against the backend stand-in.
 * Robolectric's WebView runs no JavaScript: a page's calls to the bridge are made here as the
 * stand-in's page makes them (taken from the served page), and what the app evaluates in the page
 * is read back.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {
    /**
     * Built fresh from DEFAULT_SEED in every setUp, so each test starts from the same data; tests
     * also edit backend.db and read sessions directly.
     */
    private BackendServer backend;
    /**
     * Base address returned by start(0); all expected URLs are built from it.
     */
    private String url;
    private Application app;
    /**
     * A bare resumed activity the app's helpers start screens from; its shadow records the intents
     * those helpers start.
     */
    private AppCompatActivity host;
    /** The pages opened, closed at the end so that none hears the next test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        AccountUtils.clearUserInfo(app);
        // All three server addresses point at the one backend.
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        LocationHelper.locationHelper = null;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // Screens go through pause, stop and destroy in that order, which is also what makes
            // reading and watching time get reported.
            controller.pause().stop().destroy();
        }
        // Static flags and the request singleton outlive a test, so they are reset here rather
        // than left for the next one.
        OrderStatusHelper.setOrderFinish(false);
        AccountUtils.clearUserInfo(app);
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /** N2: an article from the feed: its body page, the reading time, share, links in it and back. */
    @Test
    public void readAnArticle() throws Exception {
        signIn(app, backend, "u1001");
        // Content type article routes the item to ManuscriptDetailActivity; open fails unless that
        // is the class of the next started intent.
        ActivityUtils.startDetailActivity(host, new Intent(), item("{\"post_id\":\"p101\",\"title\":\"新城区地铁线路今日开通\",\"content_type\":\"article\"}"));
        ManuscriptDetailActivity activity = open(host, ManuscriptDetailActivity.class);
        // The fragment is not there as soon as setup returns, so the test polls until the activity
        // has it.
        await(() -> activity.linkFragment != null);
        LinkFragment body = activity.linkFragment;
        assertEquals(url + "/davmu/article/p101", shadowOf(body.webView).getLastLoadedUrl());

        // Loaded, the page gets its settings.
        body.webChromeClient.onProgressChanged(body.webView, 100);
        assertEquals("javascript:HtmlSetLDMode('light')", shadowOf(body.webView).getLastEvaluatedJavascript());

        // The call text is taken from the served article page; idle(0) lets the app's posted work
        // start the share screen before next reads it.
        body.jsBridge.jsFunction(bridgeCall(page("/davmu/article/p101"), "分享"));
        idle(0);
        ShareParams share = (ShareParams) next(activity).getSerializableExtra("shareParams");
        assertEquals("p101", share.id);
        assertEquals(url + "/davmu/article/p101", share.shareUrl);

        // A link in the text opens in a page of its own.
        assertTrue(body.webViewClient.shouldOverrideUrlLoading(body.webView, url + "/davmu/nav"));
        assertEquals(url + "/davmu/nav", next(activity).getStringExtra("linkUrl"));

        // Back steps through the text's history first.
        shadowOf(body.webView).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(body.webView).getGoBackInvocations());

        // The reading time goes to the reading task when the reader leaves, not when the page loads.
        idle(500);
        assertFalse(counted("d1"));
        // The article is the last controller added by open (the share and link intents were only
        // read with next), so it is removed here to avoid being destroyed twice in tearDown.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        await(() -> counted("d1"));
    }

    /** W1: a link from the feed: its title, the page's settings, share, back through the page's history. */
    @Test
    public void browseAnH5Page() throws Exception {
        // The query string is part of the expected URL, so the screen must load the content_link
        // exactly as given.
        String link = url + "/davmu/aboutus?version=2.1.4";
        ActivityUtils.startDetailActivity(host, new Intent(), item("{\"post_id\":\"h1\",\"title\":\"关于我们\",\"content_type\":\"h5\",\"content_link\":\"" + link + "\"}"));
        LinkActivity activity = open(host, LinkActivity.class);
        assertEquals(link, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("关于我们", activity.binding.titleView.getCenterTextView().getText().toString());

        activity.chromeClient.onProgressChanged(activity.webView, 100);
        assertEquals("javascript:HtmlSetLDMode('light')", shadowOf(activity.webView).getLastEvaluatedJavascript());
        activity.chromeClient.onReceivedTitle(activity.webView, "关于我们");

        // The more view acts as share, with the page's link as the share URL and the post id as
        // the id.
        activity.binding.titleView.getMoreView().performClick();
        ShareParams share = (ShareParams) next(activity).getSerializableExtra("shareParams");
        assertEquals(link, share.shareUrl);
        assertEquals("h1", share.id);

        // First back steps through history and keeps the screen; once there is no history, back
        // finishes it.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.findViewById(R.id.tvBack).performClick();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.findViewById(R.id.tvBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** W2: the service grid's navigation as a page of tabs; its buttons open a page and a live page. */
    @Test
    public void useAnH5PageAsATab() throws Exception {
        // A service entity with these fields opens CommonActivity, which hosts a LinkFragment in
        // flContent.
        ActivityUtils.openServiceCategoryList(host, ServiceInfoEntity.createServiceInfoEntityFromJson(
                JSON.parseObject("{\"title\":\"导航\",\"category_id\":\"9\",\"relation_type\":\"4\",\"channel_app_type\":\"service\"}")));
        CommonActivity common = open(host, CommonActivity.class);
        LinkFragment tab = (LinkFragment) common.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // The tab loads the navigation URL from WebUrls rather than an address taken from the
        // entity.
        assertEquals(WebUrls.getNavUrl(app), shadowOf(tab.webView).getLastLoadedUrl());

        String page = page("/davmu/nav");
        tab.jsBridge.jsFunction(bridgeCall(page, "意见反馈"));
        Intent feedback = next(common);
        assertEquals(LinkActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(url + "/davmu/feedback", feedback.getStringExtra("linkUrl"));
        tab.jsBridge.jsFunction(bridgeCall(page, "看直播"));
        Intent live = next(common);
        assertTrue(live.getBooleanExtra("isLive", false));

        // Left, the live page reports how long it was watched.
        signIn(app, backend, "u1001");
        // Built directly rather than through open, so it is not in opened; its whole lifecycle
        // runs here.
        Robolectric.buildActivity(LinkActivity.class, live).setup().pause().stop().destroy();
        await(() -> counted("d2"));
    }

    /** W3: pages call the app: the user's data, login, share, opening a page, closing. */
    @Test
    public void pagesCallTheApp() throws Exception {
        backend.db.getJSONObject("carrier_tokens").put("carrier-token-1", "13800000001");
        JVerificationInterface.answer("carrier-token-1");
        LinkActivity collection = openPage("/davmu/collection", "我的收藏");
        String page = page("/davmu/collection");
        // The collection page's on-load call (label null) needs a signed-in user, so the app
        // brings up the auth page.
        collection.mediaBridge.jsFunction(bridgeCall(page, null));
        await(() -> JVerificationInterface.authPage != null);
        JVerificationInterface.authPage.agreement.performClick();
        JVerificationInterface.authPage.loginButton.performClick();
        // The test waits for the user-info callback; its token must be a session the backend
        // actually holds.
        await(() -> lastJs(collection.webView).startsWith("javascript:HtmlJsGetUserInfo("));
        JSONObject user = answer(collection.webView);
        assertEquals("u1001", user.getString("user_id"));
        assertTrue(backend.sessions.containsKey(user.getString("token")));

        collection.mediaBridge.jsFunction(bridgeCall(page, "新城区地铁线路今日开通"));
        Intent article = next(collection);
        assertEquals(url + "/davmu/article/p101", article.getStringExtra("linkUrl"));
        // Articles opened from the collection come with hideTitle set, unlike plain links.
        assertTrue(article.getBooleanExtra("hideTitle", false));

        LinkActivity invite = openPage("/davmu/invite", "邀请好友");
        page = page("/davmu/invite");
        // The user signed in above is reused, so the invite page's on-load call is answered at
        // once with u1001.
        invite.mediaBridge.jsFunction(bridgeCall(page, null));
        idle(0);
        assertEquals("u1001", answer(invite.webView).getString("user_id"));
        invite.mediaBridge.jsFunction(bridgeCall(page, "分享邀请"));
        idle(0);
        ShareParams share = (ShareParams) next(invite).getSerializableExtra("shareParams");
        assertEquals("邀请你一起看新闻", share.title);
        assertEquals(url + "/davmu/invite", share.shareUrl);

        LinkActivity feedback = openPage("/davmu/feedback", "意见反馈");
        // The feedback page's submit button closes the page.
        feedback.mediaBridge.jsFunction(bridgeCall(page("/davmu/feedback"), "提交"));
        assertTrue(feedback.isFinishing());
    }

    /**
     * W4: a form with a fee: Alipay takes the pay link and answers unpaid, the page goes to its
     * return page; sent home from there, back closes the pages.
     */
    @Test
    public void payInsideAPage() throws Exception {
        // A page opened under the form, used to check that back from the result page closes both
        // screens.
        LinkActivity below = openPage("/davmu/nav", "导航");
        LinkActivity form = openForm();
        WebViewClient client = shadowOf(form.webView).getWebViewClient();
        // The pay link is taken from the form's anchor; handing it to the client returns true and
        // the form then loads its result page instead of closing.
        assertTrue(client.shouldOverrideUrlLoading(form.webView, link(page("/form/signup"), "支付宝支付")));
        await(() -> (url + "/form/signup/result").equals(shadowOf(form.webView).getLastLoadedUrl()));
        assertFalse(form.isFinishing());

        // The result page's button sends the user home, after which a single back key finishes
        // both the form and the page below it.
        form.mediaBridge.jsFunction(bridgeCall(page("/form/signup/result"), "返回首页"));
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(form.isFinishing());
        assertTrue(below.isFinishing());
    }

    /** The web client: WeChat's links go to WeChat, other links the page loads itself, a cancelled payment closes the page. */
    @Test
    public void theWebClientRoutesLinks() throws Exception {
        LinkActivity form = openForm();
        WebViewClient client = shadowOf(form.webView).getWebViewClient();
        // The client starts an ACTION_VIEW intent carrying this exact link, while an ordinary
        // address returns false and starts nothing, so the web view loads it itself.
        String wechat = link(page("/form/signup"), "微信支付");
        assertTrue(client.shouldOverrideUrlLoading(form.webView, wechat));
        Intent intent = next(form);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(wechat, intent.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(form.webView, url + "/davmu/nav"));
        assertNull(shadowOf(form).getNextStartedActivity());

        // The answer PayTask gives is set before the pay link is handled; the form finishes on
        // another pass of the looper, so the test awaits it.
        PayTask.answer("6001");
        assertTrue(client.shouldOverrideUrlLoading(form.webView, link(page("/form/signup"), "支付宝支付")));
        await(form::isFinishing);
    }

    /** The bridge's other calls open the agreement, a gallery, a political reply, the apply form, the browser; home closes the pages. */
    @Test
    public void theBridgeOpensScreens() throws Exception {
        LinkActivity activity = openPage("/davmu/political", "问政");
        // These calls are written by hand as JSON: funcType names the action and parm holds its
        // argument.
        activity.mediaBridge.jsFunction("{\"funcType\":\"jsPushUserAgreement\"}");
        PrivacyActivity agreement = open(activity, PrivacyActivity.class);
        assertEquals(WebUrls.getUserAgreementUrl(app), shadowOf(agreement.webView).getLastLoadedUrl());
        activity.mediaBridge.jsFunction("{\"funcType\":\"jsPushGallery\",\"parm\":{\"id\":\"g1\"}}");
        Intent gallery = next(activity);
        assertEquals(AtlasActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("g1", ((DetailParams) gallery.getSerializableExtra("DetailParams")).postId);
        // The reply button opens a page whose linkType is politicalDetail.
        activity.mediaBridge.jsFunction(bridgeCall(page("/davmu/political"), "查看回复"));
        assertEquals("politicalDetail", next(activity).getStringExtra("linkType"));
        activity.mediaBridge.jsFunction("{\"funcType\":\"jsPushApplyForm\"}");
        // The apply form opens as a StateActivity on the apply-form URL from WebUrls.
        StateActivity form = open(activity, StateActivity.class);
        assertEquals(WebUrls.getApplyFormUrl(app), shadowOf(form.webView).getLastLoadedUrl());
        // Sent, the form gives way to the state of the application.
        form.mediaBridge.jsFunction(bridgeCall(page("/davmu/apply/form"), "提交申请"));
        // Submitting opens a second StateActivity on the state address and finishes the form.
        assertEquals(url + "/davmu/apply/state", open(form, StateActivity.class).linkUrl);
        assertTrue(form.isFinishing());
        // The address is passed through as the data of the started intent.
        activity.mediaBridge.jsFunction("{\"funcType\":\"jsOpenBrowser\",\"parm\":{\"url\":\"https://www.example.com/\"}}");
        assertEquals("https://www.example.com/", next(activity).getDataString());
        activity.mediaBridge.jsFunction("{\"funcType\":\"jsBackHome\"}");
        assertTrue(activity.isFinishing());
    }

    /** originFunction: the login state, share settings for the share button, the task centre for a signed-in user. */
    @Test
    public void theBridgesOlderEntry() throws Exception {
        LinkActivity activity = openPage("/davmu/nav", "导航");
        // originFunction reads its argument under param, where jsFunction uses parm.
        activity.mediaBridge.originFunction("{\"funcType\":\"jsGetUserInfo\"}");
        idle(0);
        // Signed out, the status handed to the page is 0; after signIn the same answer carries 1.
        assertEquals(0, answer(activity.webView).getIntValue("status"));
        // The share settings sent here replace what the more button shares, which is why the
        // description comes back in ShareParams.
        activity.mediaBridge.originFunction("{\"funcType\":\"jsSettingShare\",\"param\":{\"title\":\"导航\",\"url\":\"" + url + "/davmu/nav\",\"des\":\"常用服务\",\"thumb\":\"" + url + "/media/a.png\"}}");
        activity.binding.titleView.getMoreView().performClick();
        assertEquals("常用服务", ((ShareParams) next(activity).getSerializableExtra("shareParams")).desc);
        signIn(app, backend, "u1001");
        // A signed-in user's status goes to the page, with no login.
        activity.mediaBridge.originFunction("{\"funcType\":\"jsLogin\"}");
        idle(0);
        assertEquals(1, answer(activity.webView).getIntValue("status"));
        activity.mediaBridge.originFunction("{\"funcType\":\"jsTaskCenter\"}");
        assertEquals(TaskCenterActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** A page asks for the area: the platform's position goes to the page; with no provider on, a dialog asks for one. */
    @Test
    public void aPageAsksForTheArea() throws Exception {
        signIn(app, backend, "u1001");
        // The permission is granted up front so the request goes straight to the location manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        LinkActivity activity = openPage("/davmu/political", "问政");
        String area = bridgeCall(page("/davmu/political"), "选择地区");
        activity.mediaBridge.jsFunction(area);
        idle(0);
        // A GPS fix at 31.23, 121.47 stamped with the current time is simulated after the request,
        // then idle(0) runs the delivery.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        idle(0);
        // The area callback receives an object that includes the user's id.
        assertTrue(lastJs(activity.webView).startsWith("javascript:HtmlJsAreaActivity("));
        assertEquals("u1001", answer(activity.webView).getString("user_id"));

        // With location switched off the same call shows a CommonDialog after the clock moves on
        // 1.5 seconds.
        shadowOf(manager).setLocationEnabled(false);
        activity.mediaBridge.jsFunction(area);
        idle(1500);
        assertEquals("请打开定位服务", ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvHint.getText().toString());
    }

    /** A page's file input: the picture picked from the album goes to the page. */
    @Test
    public void aPageTakesAPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LinkActivity activity = openPage("/davmu/feedback", "意见反馈");
        List<Uri[]> chosen = new ArrayList<>();
        // chosen::add acts as the ValueCallback, so every array of URIs the app delivers is
        // collected; the params ask for one image in open mode.
        activity.chromeClient.onShowFileChooser(activity.webView, chosen::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        ((CameraAlbumDialog) ShadowDialog.getLatestDialog()).binding.tvAlbum.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The first array delivered must hold the picked URI as its first entry.
        assertEquals(picture, chosen.get(0)[0]);
    }

    /** LV1: a live item from the feed; signed out, the viewer logs in from the live page, whose token is then injected. */
    @Test
    public void watchALivePage() throws Exception {
        ActivityUtils.startDetailActivity(host, new Intent(), item("{\"post_id\":\"f25\",\"title\":\"直播预告\",\"content_type\":\"live\",\"payload\":{\"watch_url\":\"" + url + "/live/watch\"}}"));
        LiveDetailActivity live = open(host, LiveDetailActivity.class);
        GdyBridgeWebView view = live.binding.webView;
        assertEquals(url + "/live/watch", shadowOf(view).getLastLoadedUrl());
        // The interface object registered under _gdyNative is fetched from the shadow and invoked
        // through reflection, as the page would call it.
        Object gdy = shadowOf(view).getJavascriptInterface("_gdyNative");
        // A signed-out viewer gets the limited mode call once the page says it is ready.
        call(gdy, "jsFunctionReady");
        assertTrue(lastJs(view).contains("onLimitedMode"));

        backend.db.getJSONObject("carrier_tokens").put("carrier-token-2", "13800000001");
        JVerificationInterface.answer("carrier-token-2");
        // The login call is answered at once through callback id 1 with success true; the
        // backslashes are there because that answer is JSON escaped inside a string.
        call(gdy, "callNative", bridgeCall(page("/live/watch"), "登录"));
        assertTrue(lastJs(view).contains("callBackId\\\":1,\\\"data\\\":true,\\\"success\\\":true"));
        await(() -> JVerificationInterface.authPage != null);
        JVerificationInterface.authPage.agreement.performClick();
        JVerificationInterface.authPage.loginButton.performClick();
        await(() -> lastJs(view).contains("onTokenInject"));
        // The text between the first '(' and the last ')' is a JSON string literal: the first
        // parse unquotes it and the second reads the object inside it.
        JSONObject inject = JSON.parseObject(JSON.parseObject(lastJs(view).substring(lastJs(view).indexOf('(') + 1, lastJs(view).lastIndexOf(')')), String.class));
        String token = inject.getJSONArray("arg").getJSONObject(0).getString("token");
        // The injected token must map back to u1001 in the backend's live_tokens.
        assertEquals("u1001", backend.db.getJSONObject("live_tokens").getString(token));

        live.binding.titleView.getMoreView().performClick();
        assertEquals("f25", ((ShareParams) next(live).getSerializableExtra("shareParams")).id);
    }

    /** LV2: the search's live tab lists the live platform's channels; one opens as a live page. */
    @Test
    public void searchLiveChannels() throws Exception {
        // Adding a live category to the backend's search data gives the results a live tab, added
        // last.
        backend.db.getJSONObject("search").getJSONArray("categories").add(JSON.parseObject("{\"key\":\"live\",\"name\":\"直播\"}"));
        new HeaderView(host).findViewById(R.id.rlSearch).performClick();
        SearchActivity search = open(host, SearchActivity.class);
        search.binding.etSearch.setText("马拉松");
        // Calls onEditorAction directly with the search action, as the keyboard would.
        search.onEditorAction(search.binding.etSearch, EditorInfo.IME_ACTION_SEARCH, null);
        await(() -> search.binding.viewPagerContainer.getChildCount() > 0);
        ViewPager pager = (ViewPager) search.binding.viewPagerContainer.getChildAt(0);
        SearchMainAdapter adapter = (SearchMainAdapter) pager.getAdapter();
        // The last tab index is taken from the menus, which is where the added category ends up.
        int tab = adapter.menus.size() - 1;
        pager.setCurrentItem(tab);
        SearchLiveFragment fragment = (SearchLiveFragment) adapter.fragments.get(tab);
        await(() -> fragment.adapter != null && fragment.adapter.getItemCount() == 1);
        assertEquals("城市马拉松直播", fragment.adapter.getItem(0).name);

        // Measuring and laying the list out at 1080 by 1920 makes it create the row views that can
        // be clicked.
        fragment.binding.recyclerView.measure(0, 0);
        fragment.binding.recyclerView.layout(0, 0, 1080, 1920);
        fragment.binding.recyclerView.getChildAt(0).performClick();
        Intent live = next(search);
        assertEquals(url + "/live/watch", live.getStringExtra("linkUrl"));
        assertTrue(live.getBooleanExtra("isLive", false));
    }

    private LinkActivity openPage(String path, String title) {
        // DetailParams carries the title and full address; open then checks that a LinkActivity
        // was started.
        ActivityUtils.openLinkActivity(host, new Intent(), new DetailParams(title, url + path));
        return open(host, LinkActivity.class);
    }

    private LinkActivity openForm() {
        // A cloud_form item opens as a LinkActivity on its content_link.
        ActivityUtils.startDetailActivity(host, new Intent(), item("{\"post_id\":\"f22\",\"title\":\"社区志愿者招募\",\"content_type\":\"cloud_form\",\"content_link\":\"" + url + "/form/signup\"}"));
        return open(host, LinkActivity.class);
    }

    /**
     * Takes the next intent started from the given activity, fails unless it targets type, sets
     * the screen up and keeps its controller so tearDown destroys it; with no intent pending,
     * reading its component throws.
     */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Each call pops one intent from the shadow's queue, so the calls must follow the order in
     * which the screens were started.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private static NewsItemEntity item(String json) {
        return NewsItemEntity.createNewsItemEntityFromJson(JSON.parseObject(json));
    }

    /** The page as the stand-in serves it. */
    private String page(String path) throws Exception {
        // Fetched with a plain OkHttpClient rather than the app's network setup;
        // try-with-resources closes the response once the body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url + path).build()).execute()) {
            assertTrue(response.header("Content-Type").startsWith("text/html"));
            return response.body().string();
        }
    }

    /** The bridge call the page makes on load (label null), or with the button of that label. */
    private static String bridgeCall(String page, String label) {
        for (String line : page.split("\n")) {
            // Matching is line by line: label null takes the first line that starts with call(,
            // and otherwise the line ending with that label's closing button tag.
            if (label == null ? line.startsWith("call(") : line.endsWith(">" + label + "</button>")) {
                // Returns the text after the first call( up to the line's last ')', so a button
                // calling call({"funcType":"x"}) yields {"funcType":"x"}.
                return line.substring(line.indexOf("call(") + 5, line.lastIndexOf(")"));
            }
        }
        throw new AssertionError("no call " + label);
    }

    /** The address of the page's link of that label. */
    private static String link(String page, String label) {
        for (String line : page.split("\n")) {
            if (line.endsWith(">" + label + "</a></p>")) {
                // Returns the text between href=" and the first quote followed by '>', which is
                // the anchor's address.
                return line.substring(line.indexOf("href=\"") + 6, line.indexOf("\">"));
            }
        }
        throw new AssertionError("no link " + label);
    }

    private static String lastJs(WebView view) {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // Null becomes empty so that startsWith and contains inside await do not throw before
        // anything has been evaluated.
        return js == null ? "" : js;
    }

    /** The object the app last handed to a function of the page. */
    private static JSONObject answer(WebView view) {
        String js = lastJs(view);
        // For javascript:HtmlJsGetUserInfo({...}), the text between the first '(' and the last ')'
        // is parsed as the object.
        return JSON.parseObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    /** Calls a method of a JS interface object as the page does. */
    private static void call(Object jsInterface, String method, String... args) throws Exception {
        // The method is looked up with one String parameter for each argument, so only all-String
        // methods can be reached this way.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = jsInterface.getClass().getMethod(method, types);
        // setAccessible lets the invocation go through even when the interface's class itself is
        // not public.
        m.setAccessible(true);
        m.invoke(jsInterface, (Object[]) args);
    }

    /** Whether the signed-in reader's time has reached the task (d1 reading, d2 watching live). */
    private boolean counted(String task) {
        JSONObject states = backend.findUser("u1001").getJSONObject("task_state");
        // A user with no task_state yet counts as not reached, rather than throwing.
        return states != null && states.containsKey(task);
    }
}
