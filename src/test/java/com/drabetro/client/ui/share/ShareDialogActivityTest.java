/*
 * Tests the share sheet by going the whole way from an H5 page: shareFromH5Page opens
 * CommonActivity through ActivityUtils.openServiceCategoryList, takes the JsBridge the WebView
 * registered as MediaClient, calls jsFunction or originFunction with the SHARE JSON, and returns
 * the Intent the page starts. open builds ShareDialogActivity from that Intent and waits until its
 * options include type 7; after that, types and tap address options by their type code rather than
 * by position. Platform results are played by hand through the ShareSDK Platform objects'
 * complete, fail and cancel, and each outcome is read from the latest toast. Posters are checked
 * by decoding their QR code with zxing, and all waiting idles the main looper in 200 ms steps.
 */
package com.drabetro.client.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.base.CommonActivity;
import com.drabetro.client.data.model.ServiceInfoEntity;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorsatec.www.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.bridge.JsBridge;
import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Sharing, from the share button of an H5 page (the navigation page the service grid opens): the
 * page calls the JS bridge's jsShare, the app opens its share sheet, and the sheet shares to the
 * ShareSDK stand-in's platforms, copies, reports, and makes and saves a poster.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogActivityTest {
    /**
     * The link every test expects back, whether from a QR code, the clipboard or the share params.
     */
    private static final String LINK = "https://h5.newsapp.example/content/p101";
    /**
     * The first %s fills des and the second fills invite_qrcode as raw JSON, so callers pass
     * either null or a quoted string.
     */
    private static final String SHARE = "{\"funcType\":\"jsShare\",\"param\":{\"share_link\":\"" + LINK
            + "\",\"title\":\"新城区地铁线路今日开通\",\"des\":\"%s\",\"id\":\"p101\",\"invite_qrcode\":%s,\"other\":{\"content_type\":\"article\"}}}";

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        // Saving the poster writes to the image directory, so the storage permission is granted up
        // front.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The share channels that are on, as MainActivity caches them from /system/loginsetting.
        SettingEntity setting = new SettingEntity();
        setting.isWechat = true;
        setting.isQQ = true;
        setting.isWeibo = true;
        // All three channels are on, so their options appear in the type lists asserted below.
        FileUtils.saveDataToLocate(app, "login_setting_cache", setting);
    }

    @After
    public void tearDown() {
        // Reset because the first test issues a token for u1001.
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    @Test
    public void h5ShareMakesAPosterSharesItToWechatAndSavesIt() {
        // The share report is made as u1001, whose integral is checked after sharing.
        CloudBlobRequest.getInstance().setToken(backend.issueToken("u1001"));
        ShareDialogActivity dialog = open(shareFromH5Page("jsFunction", String.format(SHARE, "", "null")));
        // jsFunction with no invite code puts poster type 9 first, then the platform, copy and
        // report types.
        assertEquals(Arrays.asList(9, 1, 2, 4, 5, 3, 6, 7), types(dialog));

        // Tapping 9 draws the default poster and puts save option 10 at the front in place of 9.
        tap(dialog, 9);
        await(() -> types(dialog).get(0) == 10);
        assertTrue(dialog.defaultPosterShown);
        assertEquals(LINK, decode(dialog.getViewBitmap(dialog.binding.rlDefaultPoster)));

        // With the poster showing, the Wechat share sends an image rather than a web page, and
        // that image's QR code carries the link.
        tap(dialog, 1);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        assertEquals(Platform.SHARE_IMAGE, wechat.shareParams.getShareType());
        assertEquals(LINK, decode((Bitmap) wechat.shareParams.toMap().get("imageData")));
        await(() -> "分享成功，积分+5".equals(toast()));
        // The share report reaches the server as share_type 3 for id p101.
        JSONObject share = backend.db.getJSONArray("shares").getJSONObject(0);
        assertEquals("p101", share.getString("id"));
        assertEquals(3, share.getIntValue("share_type"));
        assertEquals(125, backend.findUser("u1001").getIntValue("integral"));
        // complete plays the platform's success callback; idling lets its toast show.
        wechat.complete();
        idle();
        assertEquals(app.getString(R.string.share_completed), toast());

        // Option 10 saves the poster as the only file in the image directory, decodable back to
        // the link, and closes the sheet.
        tap(dialog, 10);
        File[] saved = new File(PathUtils.getImageDirectory()).listFiles();
        assertEquals(1, saved.length);
        assertEquals(LINK, decode(BitmapFactory.decodeFile(saved[0].getPath())));
        assertEquals(app.getString(R.string.save_success), toast());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void linkSharesGiveEachPlatformItsOwnParamsAndShowItsAnswer() {
        // Reused below: each open builds a fresh sheet from the same Intent.
        Intent intent = shareFromH5Page("originFunction", String.format(SHARE, "", "null"));
        ShareDialogActivity dialog = open(intent);
        // originFunction's share has no poster button
        assertEquals(Arrays.asList(1, 2, 4, 5, 3, 6, 7), types(dialog));
        // A platform tap closes the sheet at once, before any result comes back.
        tap(dialog, 1);
        assertTrue(dialog.isFinishing());
        Map<String, Object> wechat = ShareSDK.getPlatform(Wechat.NAME).shareParams.toMap();
        // Without a poster, Wechat gets a web page share: the title, the app's default text since
        // des is empty, the link as url and titleUrl, and an image path whose file decodes.
        assertEquals(Platform.SHARE_WEBPAGE, wechat.get("shareType"));
        assertEquals("新城区地铁线路今日开通", wechat.get("title"));
        assertEquals(app.getString(R.string.the_wonderful_content_is_in_the_people_video), wechat.get("text"));
        assertEquals(LINK, wechat.get("url"));
        assertEquals(LINK, wechat.get("titleUrl"));
        assertNotNull(BitmapFactory.decodeFile((String) wechat.get("imagePath")));
        // A failure of this class is toasted as the client being unavailable.
        ShareSDK.getPlatform(Wechat.NAME).fail(new WechatClientNotExistException());
        idle();
        assertEquals(app.getString(R.string.wechat_client_inavailable), toast());

        tap(open(intent), 3);
        Map<String, Object> weibo = ShareSDK.getPlatform(SinaWeibo.NAME).shareParams.toMap();
        // SinaWeibo gets the title and link joined in text, with no url param.
        assertEquals("新城区地铁线路今日开通" + LINK, weibo.get("text"));
        assertNull(weibo.get("url"));
        ShareSDK.getPlatform(SinaWeibo.NAME).cancel();
        idle();
        assertEquals(app.getString(R.string.share_canceled), toast());

        // With des filled in, QQ's text is des and no shareType is set.
        tap(open(shareFromH5Page("originFunction", String.format(SHARE, "地铁三号线开通", "null"))), 4);
        Map<String, Object> qq = ShareSDK.getPlatform(QQ.NAME).shareParams.toMap();
        assertNull(qq.get("shareType"));
        assertEquals("地铁三号线开通", qq.get("text"));
        assertEquals(LINK, qq.get("url"));
        // Any other failure gives the generic failure toast.
        ShareSDK.getPlatform(QQ.NAME).fail(new IllegalStateException());
        idle();
        assertEquals(app.getString(R.string.share_failed), toast());
    }

    @Test
    public void copyLinkReportAndInviteCode() {
        Intent intent = shareFromH5Page("jsFunction", String.format(SHARE, "", "null"));
        ShareDialogActivity dialog = open(intent);
        // Option 6 copies the link to the clipboard, shows a toast and closes the sheet.
        tap(dialog, 6);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copied_hint), toast());
        assertTrue(dialog.isFinishing());

        // a second report of the same content (code 50005) is taken as done as well
        for (int i = 0; i < 2; i++) {
            // Each pass builds a new sheet; both reports end in the success toast, but the server
            // keeps just one, with report_type 1 for p101.
            ShareDialogActivity again = open(intent);
            tap(again, 7);
            await(again::isFinishing);
            assertEquals(app.getString(R.string.report_success), toast());
        }
        JSONArray reports = backend.db.getJSONArray("reports");
        assertEquals(1, reports.size());
        assertEquals("p101", reports.getJSONObject(0).getString("report_id"));
        assertEquals(1, reports.getJSONObject(0).getIntValue("report_type"));

        // an invite QR code takes the place of the poster and of the link
        String qrcode = "\"" + backend.url() + "/invite.png\"";
        // With a code, the list goes from 9, 1, 2, 4, 5, 3, 6, 7 to 1, 2, 4, 5, 3, 8, 7.
        assertEquals(Arrays.asList(1, 2, 4, 5, 3, 8, 7), types(open(shareFromH5Page("jsFunction", String.format(SHARE, "", qrcode)))));
    }

    /** ShareHelper's toasts tell the WeChat client's absence by the error's class name. */
    static class WechatClientNotExistException extends Exception {
    }

    /**
     * Opens the navigation H5 page as the service grid does and lets the page call the bridge it
     * finds as MediaClient; returns the Intent the app builds for the share sheet.
     */
    private Intent shareFromH5Page(String function, String json) {
        // A plain activity plays the service grid, only to capture the Intent
        // openServiceCategoryList starts.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceInfoEntity service = new ServiceInfoEntity();
        service.title = "服务";
        service.relationType = "4";
        service.channelAppType = "service";
        ActivityUtils.openServiceCategoryList(grid, service);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        // The bridge is fetched only after the looper has run the page's pending work.
        idle();
        // The shadow WebView returns the object registered under MediaClient, so the test calls it
        // as the page's script would.
        JsBridge bridge = (JsBridge) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("MediaClient");
        if ("jsFunction".equals(function)) {
            bridge.jsFunction(json);
        } else {
            bridge.originFunction(json);
        }
        // After idling, the page must have started ShareDialogActivity.
        idle();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The share sheet, once its options have come in. */
    private ShareDialogActivity open(Intent intent) {
        ShareDialogActivity dialog = Robolectric.buildActivity(ShareDialogActivity.class, intent).setup().get();
        // The options load asynchronously; type 7 is in every list asserted here, so its presence
        // marks the list as loaded.
        await(() -> types(dialog).contains(7));
        return dialog;
    }

    private static List<Integer> types(ShareDialogActivity dialog) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < dialog.shareAdapter.getData().size(); i++) {
            types.add(dialog.shareAdapter.getItem(i).type);
        }
        return types;
    }

    private static void tap(ShareDialogActivity dialog, int type) {
        idle();
        // The position is looked up from the type on each tap, so taps still hit the right option
        // when the list changes, as when 9 turns into 10. A missing type gives -1,
        // findViewHolderForAdapterPosition then returns null, and the click throws.
        int position = types(dialog).indexOf(type);
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String toast() {
        // Reads the text view inside the toast's custom view; null when no toast has been shown
        // yet.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString();
    }

    private static String decode(Bitmap bitmap) {
        // The pixels are copied into an RGB luminance source for QRCodeReader; any decode failure
        // becomes an AssertionError carrying its cause.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 200 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    private static void await(BooleanSupplier done) {
        // Wall-clock limit of 10 s; between checks the looper is idled and the thread sleeps 10
        // ms, so responses made off the main thread have time to be posted.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so an answer that arrives on the last turn still
        // passes.
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
