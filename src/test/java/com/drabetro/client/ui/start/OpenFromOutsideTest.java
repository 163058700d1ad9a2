package com.drabetro.client.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.lorsatec.www.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Shared content opened from outside (S4): a link to WakeActivity and WeChat's callback to
 * WXEntryActivity reach the detail screen, through the splash while the app is not running.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFromOutsideTest {
    private BackendServer backend;
    private Application app;
    private String url;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
    }

    @After
    public void tearDown() {
        backend.stop();
        // The flag is static and outlives the test, so it is reset here.
        ActivityUtils.isMainActivityRunning = false;
    }

    @Test
    public void linkOpensTheDetailThroughTheSplashOrDirectly() {
        // The link's stype picks the screen; docDetailspage yields contentType "article" for id
        // p101.
        Uri link = Uri.parse(url + "/share?stype=docDetailspage&id=p101");
        Activity wake = Robolectric.buildActivity(WakeActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // WakeActivity closes once it has passed the link on.
        assertTrue(wake.isFinishing());
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash receives the parameters under "detailParams"; the detail screen below reads
        // them under "DetailParams".
        DetailParams params = (DetailParams) splash.getSerializableExtra("detailParams");
        assertEquals("p101", params.postId);
        assertEquals("article", params.contentType);

        // While the main screen is up the link opens the detail screen at once.
        ActivityUtils.isMainActivityRunning = true;
        Robolectric.buildActivity(WakeActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ManuscriptDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p101", ((DetailParams) detail.getSerializableExtra("DetailParams")).postId);
    }

    @Test
    public void wechatMessageOpensTheSharedContent() {
        // videoDetailspage yields contentType "video", and is_mp true sets isMp.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                fromWechat("{\"stype\":\"videoDetailspage\",\"id\":\"p103\",\"is_mp\":true}")).setup().get();
        assertTrue(entry.isFinishing());
        DetailParams params = (DetailParams) shadowOf(app).getNextStartedActivity().getSerializableExtra("detailParams");
        assertEquals("p103", params.postId);
        assertEquals("video", params.contentType);
        assertTrue(params.isMp);

        // A message without extra info opens nothing and leaves the entry open.
        Activity empty = Robolectric.buildActivity(WXEntryActivity.class, fromWechat("")).setup().get();
        assertFalse(empty.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void linkRules() {
        // Set here so the links below start their target screens directly instead of the splash.
        ActivityUtils.isMainActivityRunning = true;
        // The apply page opens the apply form of the H5 domain, whatever url the link carried.
        ActivityController<WakeActivity> wake = Robolectric.buildActivity(WakeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url + "/share?stype=applypage&url=http%3A%2F%2F127.0.0.1%2Fx"))).setup();
        Intent apply = shadowOf(app).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(url + "/davmu/apply/form", apply.getStringExtra("linkUrl"));

        // A link arriving at the open activity is read from the new intent; content_link is
        // decoded once more than url.
        wake.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url + "/share?stype=h5Page&content_link=http%253A%252F%252F127.0.0.1%252Fa%253Fb%253D1")));
        assertEquals("http://127.0.0.1/a?b=1", shadowOf(app).getNextStartedActivity().getStringExtra("linkUrl"));

        // A link of an unknown kind opens nothing.
        Robolectric.buildActivity(WakeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url + "/share?stype=other&id=1"))).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The intent WeChat sends when the user opens the app's message in WeChat. */
    private Intent fromWechat(String extInfo) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        // The ext info travels in a WXAppExtendObject with no file path; toBundle writes the
        // request into extras on an intent aimed at WXEntryActivity.
        req.message = new WXMediaMessage(new WXAppExtendObject(extInfo, (String) null));
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        return new Intent(app, WXEntryActivity.class).putExtras(bundle);
    }
}
