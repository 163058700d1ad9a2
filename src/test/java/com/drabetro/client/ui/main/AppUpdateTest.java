/*
 * Checks the app-update flow against a local BackendServer. Each test appends a release record to
 * the server's db and asks a MainPresenter, attached to an uncreated MainActivity, to compare it
 * with INSTALLED. The test then pumps the main looper until the UpdateDialog appears. Choosing
 * update-now hands the download to the background. The finished download is seen through the
 * notification it posts, whose content intent carries the install request. setUp saves this
 * server's URL as every domain before initialising networking, and tearDown stops the server.
 */
package com.drabetro.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.utils.SwitchServerUtils;
import com.lorsatec.www.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.blog.update.UpdateDialog;
import backend.BackendServer;

/**
 * Updating the app (O1): the main screen's version check against the backend stand-in, the update
 * prompt, and the package downloaded in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /** The version code MainActivity sends. */
    private static final int INSTALLED = 20240221;
    /**
     * Started fresh for each test from the same seed; tests publish releases by editing its db
     * directly, so no restart is needed.
     */
    private BackendServer backend;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        // The returned base URL is what every saved domain points at, so all requests in the test
        // reach this server.
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        // Initialised only after the domains are saved, so the network setup reads this test's
        // server and not one stored by an earlier test.
        CloudBlobApplication.initNetwork(app);
        // Kept so the download's notifications can be read through Robolectric's shadow of this
        // manager.
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // FileProvider keeps the folders it found first in a static cache; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection is needed to reach it; clearing it makes FileProvider
        // resolve its folders for the current application.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newerReleaseIsOfferedAndDownloadedInTheBackground() throws Exception {
        // Version 20250101 is above INSTALLED, and INSTALLED is not below min_version 20230101, so
        // this is the optional case and the later button must be visible.
        release(20250101, 20230101, "/files/app-2.2.0.apk");
        MainActivity main = checkVersion();
        UpdateDialog dialog = awaitPrompt();
        // release() cuts "2.2.0" out of the file path, and the dialog shows it with a leading V.
        assertEquals("V2.2.0", dialog.binding.tvVersion.getText().toString());
        assertEquals("新版本", dialog.binding.tvUpVersionDesc.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.tvUpdateLater.getVisibility());

        dialog.binding.tvUpdateNow.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // The toast uses the app's own layout, so its text is read from R.id.textView instead of
        // ShadowToast's plain text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.textView);
        assertEquals("正在后台下载", toast.getText().toString());
        awaitDownloaded();
        // The download is saved under the "people" external files folder; the bytes served for the
        // release URL parse as JSON, and their version shows which release was fetched.
        File apk = new File(app.getExternalFilesDir("people"), "colud.apk");
        String content = new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8);
        assertEquals(20250101, JSONObject.parseObject(content).getIntValue("version"));
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        // The finished notification's content intent is the install request, typed as an Android
        // package archive.
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updateRules() throws Exception {
        // The installed version is the newest: no prompt.
        checkVersion();
        // A fixed one-second pump instead of await(): when no prompt is expected there is no
        // condition to wait on, so the answer is just given time to arrive.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(ShadowDialog.getLatestDialog());

        // An optional update can be put off, and nothing is downloaded.
        release(20250101, 20230101, "/files/app-2.2.0.apk");
        // Each checkVersion builds a new activity and presenter; the release just appended is now
        // the newest one on the server.
        checkVersion();
        UpdateDialog optional = awaitPrompt();
        optional.binding.tvUpdateLater.performClick();
        assertFalse(optional.isShowing());
        // An empty notification list shows that choosing later started no download.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Below the lowest supported version the update is forced: no "later", and the app closes.
        release(20250601, 20250101, "/files/app-2.3.0.apk");
        MainActivity main = checkVersion();
        UpdateDialog forced = awaitPrompt();
        assertEquals(View.GONE, forced.binding.tvUpdateLater.getVisibility());
        forced.binding.tvUpdateNow.performClick();
        // A forced update closes the main screen as soon as the download starts.
        assertTrue(main.isFinishing());
        // The download is still awaited, so that it completes while the server is up.
        awaitDownloaded();
    }

    private void release(int version, int minVersion, String path) {
        // The true argument asks fastjson for an insertion-ordered object.
        JSONObject release = new JSONObject(true);
        release.put("platform", "android");
        release.put("version", version);
        release.put("min_version", minVersion);
        // version_name is the text between the first '-' and the last '.'; "/files/app-2.2.0.apk"
        // gives "2.2.0". The path must contain both characters.
        release.put("version_name", path.substring(path.indexOf('-') + 1, path.lastIndexOf('.')));
        release.put("url", path);
        release.put("md5", "");
        release.put("description", "新版本");
        // Appended to the releases array in the server's db; releases added earlier in the same
        // test stay in that array.
        backend.db.getJSONArray("releases").add(release);
    }

    /**
     * The check MainActivity's initData makes, with the main screen as the presenter's view. The
     * main screen is not created: its bottom navigation is not yet built under test.
     */
    private MainActivity checkVersion() {
        // get() without setup() returns the activity before any lifecycle callback has run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        MainPresenter presenter = (MainPresenter) main.createPresenter();
        presenter.attachView(main);
        // The answer arrives later on the main looper, so callers wait with awaitPrompt() or pump
        // the looper themselves.
        presenter.checkAppVersion(INSTALLED);
        return main;
    }

    private UpdateDialog awaitPrompt() {
        // The dialog already showing is remembered, so a prompt left from an earlier check in the
        // same test is not taken for the new one.
        Object before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    /** The download's notification says it has finished. */
    private void awaitDownloaded() {
        // Only the first posted notification is inspected; its title must change to the finished
        // text before this returns.
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty()
                && "下载完成".equals(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString()));
    }

    /** Idles the main looper, where the answers arrive, until done or 10 s have passed. */
    private void await(BooleanSupplier done) {
        // The deadline uses wall-clock time because the server answers on other threads; the 10 ms
        // sleep lets their replies reach the main looper between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // done is checked once more, so a condition that became true exactly at the deadline still
        // passes.
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
