/*
 * Robolectric tests that drive the publishing screens through their real views and check what
 * reaches a BackendServer that is started fresh for each test. setUp points every server address
 * of the app at that backend and resets static state left by earlier tests, and tearDown signs out
 * and stops it. Each test reaches a release screen through helpers such as localChannel,
 * contributeMenu and videoContribution, fills it in by clicks, shadows and activity results, and
 * then reads the backend's db ("posts", "drafts") and downloads uploaded bytes with fetch.
 * Background answers are waited for with await and idle, which step the main looper. FlakyNetwork
 * sits between the app and the upload server in the resume test.
 */
package com.drabetro.client.ui.contribute;

import static com.drabetro.client.Accounts.signIn;
import static com.drabetro.client.video.VideoTestSupport.deviceWithCamera;
import static com.drabetro.client.video.VideoTestSupport.image;
import static com.drabetro.client.video.VideoTestSupport.next;
import static com.drabetro.client.video.VideoTestSupport.recordAndGoOn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.MenuListEntity;
import com.drabetro.client.player.PlayerActivity;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.blog.release.BlogReleaseService;
import com.drabetro.client.ui.blog.release.CoverPageActivity;
import com.drabetro.client.ui.contribute.draft.DraftActivity;
import com.drabetro.client.ui.contribute.release.ContributeReleaseActivity;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.ui.main.MainFragment;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.video.VideoEditActivity;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.client.video.utils.Util;
import com.drabetro.common.FileUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.lorsatec.www.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.api.CallbackHolder;
import app.api.CollectionService;
import app.api.ContentClient;
import app.api.ListApi;
import app.blog.contribute.ContributeCategoryDialog;
import app.blog.task.select.TaskSelectDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.bridge.JsBridge;
import app.config.AppConfigManager;
import app.ui.dialog.CameraAlbumDialog;
import app.ui.dialog.CommonDialog;
import app.ui.dialog.ContributeDialog;
import app.ui.dialog.DeleteEditDialog;
import backend.BackendServer;

/**
 * Publishing against the backend stand-in, each job from where the user starts it (the contribute
 * button of the feed's 本地 channel, or the end of video editing), with files the test makes: an
 * article, a gallery, a video contribution, a draft saved and reopened, a short video, an upload
 * that resumes; then the rules the release screens keep.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Built from DEFAULT_SEED, so the users, menus, topics and categories the assertions name
     * (u1002, t01, c1 and so on) are present at the start of every test.
     */
    private BackendServer backend;
    private String url;
    private Application app;

    @Before
    public void setUp() throws Exception {
        deviceWithCamera();
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        // All three addresses point at the same backend URL. The second is the one
        // anInterruptedUploadResumes swaps for the FlakyNetwork URL, and the upload URLs the app
        // then keeps carry that address.
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        FileUtils.initFile(app);
        // The app info comes from the backend's own "menus" record, so the app's configuration
        // matches the data that the backend serves.
        AppConfigManager.getInstance().saveAppInfo(app, MenuListEntity.createMenuListEntityFromJson(backend.db.getJSONObject("menus")).appInfo);
        // Singletons of an earlier test hold its application.
        CallbackHolder.instance = null;
        ListApi.instance = null;
        ContentClient.instance = null;
        CollectionService.instance = null;
        // Clears a click time that an earlier test may have left behind. Tests that tap publish
        // several times also idle 600 ms between the taps.
        Util.lastClickTime = 0;
        // androidx FileProvider keeps its path strategies per authority in this static map.
        // Clearing it makes uri() resolve against this test's application cache directory rather
        // than a previous one.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Signing out and dropping the token matter because publishAnArticle expects its first
        // click to find no account.
        AccountUtils.clearUserInfo(app);
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /** P1, P2: the contribute button asks for an account, then a reporter's; an article with a topic is submitted. */
    @Test
    public void publishAnArticle() throws Exception {
        NewsFragment feed = localChannel();
        View contribute = feed.binding.txtContribute;
        // No one is signed in yet, so the contribute button goes to phone login.
        contribute.performClick();
        assertStarted(PhoneLoginActivity.class);
        signIn(app, backend, "u1001");
        contribute.performClick();
        // u1001 has an account but is not a reporter, so the button opens the apply form in a web
        // page instead of the menu.
        Intent apply = assertStarted(StateActivity.class);
        assertTrue(apply.getStringExtra("linkUrl").endsWith("/davmu/apply/form"));

        signIn(app, backend, "u1002");
        contribute.performClick();
        ContributeDialog menu = (ContributeDialog) ShadowDialog.getLatestDialog();
        // "(0)" shows that the draft count has arrived and that this reporter has no drafts in the
        // seeded data.
        await(() -> "(0)".equals(menu.binding.tvDraftCount.getText().toString()));
        menu.binding.rlArticle.performClick();
        ContributeReleaseActivity release = open(ContributeReleaseActivity.class);

        release.binding.etTitle.setText("老街口新开了一家书店");
        // The article body does not come from a text field: it arrives through the H5 editor's
        // bridge message, which editor() imitates.
        editor(release, "<p>书店里有很多本地作者的书。</p>");
        release.binding.llSelectMore.performClick();
        TaskSelectDialog topics = (TaskSelectDialog) ShadowDialog.getLatestDialog();
        await(() -> topics.adapter.getData().size() == 2);
        // Position 1 of the two topics is the one the backend stores as t02.
        tap(topics.binding.recyclerView, 1);
        assertEquals("老街记忆", release.binding.tvTopicName.getText().toString());

        release.binding.tvPublish.performClick();
        // A successful submit finishes the screen, so isFinishing is the signal that the answer
        // has come back.
        await(release::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        JSONObject work = work("老街口新开了一家书店");
        assertEquals("article", work.getString("content_type"));
        assertEquals("mp01", work.getString("mp_user_id"));
        assertEquals(10, work.getIntValue("status"));
        assertEquals("t02", work.getJSONObject("topic").getString("topic_id"));
        assertEquals("<p>书店里有很多本地作者的书。</p>", work.getString("contents"));
    }

    /** The topic list's pull-to-refresh ends when its request fails, and the list stays. */
    @Test
    public void topicRefreshEndsWhenTheRequestFails() throws Exception {
        contributeMenu().binding.rlArticle.performClick();
        ContributeReleaseActivity release = open(ContributeReleaseActivity.class);
        release.binding.llSelectMore.performClick();
        TaskSelectDialog topics = (TaskSelectDialog) ShadowDialog.getLatestDialog();
        await(() -> topics.adapter.getData().size() == 2);

        // With the backend down, the refresh below can only fail.
        backend.stop();
        topics.binding.smartRefreshLayout.autoRefresh();
        // The refresh asked again from the first page, and its failed answer ended it.
        await(() -> topics.refreshPage == 1 && topics.binding.smartRefreshLayout.getState() == RefreshState.None);
        // The failed refresh leaves the two loaded topics in place.
        assertEquals(2, topics.adapter.getData().size());
    }

    /** P3: two pictures picked on the device and a camera shot are uploaded and submitted as a gallery. */
    @Test
    public void publishAGallery() throws Exception {
        // The files are made in this order because the picker lists bridge.png, the file made
        // last, at position 0. The payload order checked at the end depends on this.
        File second = image("river.png");
        File first = image("bridge.png");
        contributeMenu().binding.rlGallery.performClick();
        ContributeReleaseActivity release = open(ContributeReleaseActivity.class);
        release.binding.etTitle.setText("江边的春天来了");
        release.binding.etDesc.setText("沿江步道的花开了");

        // Position 0 is the add tile, the gallery's only item before any picture is picked.
        tap(release.binding.rvGallery, 0);
        ((CameraAlbumDialog) ShadowDialog.getLatestDialog()).binding.tvAlbum.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        NvSelectVideoActivity picker = Robolectric.buildActivity(NvSelectVideoActivity.class, pick.intent).setup().get();
        await(() -> picker.videoFragment.adapter != null && picker.videoFragment.adapter.getItemCount() == 2);
        tap(picker.videoFragment.recyclerView, 0);
        tap(picker.videoFragment.recyclerView, 1);
        picker.nextButton.performClick();
        shadowOf(release).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Three items: the two picked pictures plus the add tile, which now sits at position 2.
        assertEquals(3, release.galleryAdapter.getData().size());
        // And a shot from the camera, which goes first.
        tap(release.binding.rvGallery, 2);
        ((CameraAlbumDialog) ShadowDialog.getLatestDialog()).binding.tvCamera.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(release).getNextStartedActivityForResult();
        File shot = picture("shot.png", 40, 30);
        // Stands in for the camera by writing the picture to the path the screen asked it to fill,
        // before the RESULT_OK result arrives.
        Files.copy(shot.toPath(), new File(release.capturePath).toPath());
        shadowOf(release).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(4, release.galleryAdapter.getData().size());

        release.binding.tvPublish.performClick();
        await(release::isFinishing);
        JSONObject work = work("江边的春天来了");
        assertEquals("image", work.getString("content_type"));
        assertEquals("沿江步道的花开了", work.getString("brief"));
        // The expected order is camera shot, then bridge.png (picked first), then river.png
        // (picked second).
        assertArrayEquals(Files.readAllBytes(shot.toPath()), fetch(work.getJSONArray("payload").getJSONObject(0).getString("url")));
        assertArrayEquals(Files.readAllBytes(first.toPath()), fetch(work.getJSONArray("payload").getJSONObject(1).getString("url")));
        assertArrayEquals(Files.readAllBytes(second.toPath()), fetch(work.getJSONArray("payload").getJSONObject(2).getString("url")));
    }

    /** P4: a video from the system picker, a cover cropped to 16:9, a topic; previewed, then submitted. */
    @Test
    public void publishAVideoContribution() throws Exception {
        // 300,000 random bytes and not a playable video. Only the bytes are compared after the
        // upload.
        File video = file("walk.mp4", 300_000);
        ContributeReleaseActivity release = videoContribution(video);
        release.binding.ivPlay.performClick();
        assertTrue(assertStarted(PlayerActivity.class).getStringExtra("videoUrl").endsWith("walk.mp4"));

        // The wide cover format is chosen before the cover is added, so the crop below is 16:9. A
        // 320×320 picture gives 320 wide and 320·9/16 = 180 high.
        release.binding.tvBig.performClick();
        release.binding.tvAddThumb.performClick();
        ((CameraAlbumDialog) ShadowDialog.getLatestDialog()).binding.tvAlbum.performClick();
        ShadowActivity.IntentForResult pickCover = shadowOf(release).getNextStartedActivityForResult();
        assertEquals("image/*", pickCover.intent.getType());
        // The picker's answer is a content URI made through FileProvider, the same kind a real
        // gallery app returns.
        shadowOf(release).receiveResult(pickCover.intent, Activity.RESULT_OK, new Intent().setData(uri(picture("street.png", 320, 320))));
        ShadowActivity.IntentForResult crop = shadowOf(release).getNextStartedActivityForResult();
        CoverPageActivity cover = Robolectric.buildActivity(CoverPageActivity.class, crop.intent).setup().get();
        // Confirming before the image has loaded would give nothing to crop, so the test waits for
        // the drawable first.
        await(() -> cover.cropImageView.getDrawable() != null);
        cover.confirmView.performClick();
        await(cover::isFinishing);
        shadowOf(release).receiveResult(crop.intent, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());
        ((ViewGroup) release.binding.taskSelectView.getChildAt(0)).getChildAt(0).performClick();

        release.binding.tvPublish.performClick();
        await(release::isFinishing);
        JSONObject work = work("周末去江边走走");
        assertEquals("svideo", work.getString("content_type"));
        assertEquals("t01", work.getJSONObject("topic").getString("topic_id"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(work.getJSONObject("payload").getString("url")));
        byte[] thumb = fetch(work.getJSONObject("payload").getString("thumb"));
        Bitmap cropped = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        assertEquals(320, cropped.getWidth());
        assertEquals(180, cropped.getHeight());
    }

    /** P5: an article left half done is saved as a draft, reopened from the menu with its content, saved again, then deleted. */
    @Test
    public void saveAndReopenADraft() throws Exception {
        contributeMenu().binding.rlArticle.performClick();
        ContributeReleaseActivity release = open(ContributeReleaseActivity.class);
        release.binding.etTitle.setText("夜市的烟火气");
        editor(release, "<p>还没写完</p>");
        back(release);
        CommonDialog save = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否保存为草稿？", save.binding.tvHint.getText().toString());
        save.binding.tvRightBtn.performClick();
        await(release::isFinishing);
        assertEquals(1, backend.db.getJSONArray("drafts").size());

        ContributeDialog menu = contributeMenu();
        await(() -> "(1)".equals(menu.binding.tvDraftCount.getText().toString()));
        View row = menu.binding.llDraft.getChildAt(0);
        assertEquals("夜市的烟火气", ((TextView) row.findViewById(R.id.tvDraftTitle)).getText().toString());
        row.performClick();
        ContributeReleaseActivity reopened = open(ContributeReleaseActivity.class);
        assertEquals("夜市的烟火气", reopened.binding.etTitle.getText().toString());
        assertEquals("javascript:HtmlsetEditorInnerHTML('<p>还没写完</p>')", shadowOf(reopened.webView).getLastLoadedUrl());
        reopened.binding.etTitle.setText("夜市的烟火气（二）");
        back(reopened);
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        await(reopened::isFinishing);
        assertEquals(1, backend.db.getJSONArray("drafts").size());
        assertEquals("夜市的烟火气（二）", backend.db.getJSONArray("drafts").getJSONObject(0).getString("title"));

        contributeMenu().binding.tvEnterDraft.performClick();
        DraftActivity drafts = open(DraftActivity.class);
        await(() -> drafts.adapter.getData().size() == 1);
        tap(drafts.binding.rvDraft, 0, R.id.tvMore);
        ((DeleteEditDialog) ShadowDialog.getLatestDialog()).binding.tvDelete.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        await(() -> drafts.adapter.getData().isEmpty());
        assertTrue(backend.db.getJSONArray("drafts").isEmpty());
    }

    /** P6: a recorded and edited video is compiled, given a title, category and cover, and published in the background. */
    @Test
    public void publishAShortVideo() throws Exception {
        signIn(app, backend, "u1002");
        // Records 3000 ms and goes on to the edit screen. The duration asserted at the end, "3",
        // comes from this.
        VideoEditActivity edit = next(recordAndGoOn(3000), VideoEditActivity.class).get();
        edit.titleBar.nextButton.performClick();
        ShadowActivity.IntentForResult next = shadowOf(edit).getNextStartedActivityForResult();
        BlogReleaseActivity release = Robolectric.buildActivity(BlogReleaseActivity.class, next.intent).setup().get();
        // Registered after the activity is built because videoPath is only known from it. The test
        // then waits until the cover entry is shown.
        frames(release.videoPath, 3000);
        await(() -> release.binding.llSetUpCover.getVisibility() == View.VISIBLE);

        release.binding.etBlogTitle.setText("清晨的江边");
        release.binding.rlContribute.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ContributeCategoryDialog);
        ((ContributeCategoryDialog) ShadowDialog.getLatestDialog()).binding.tvSure.performClick();
        // Confirming without choosing keeps the first category, shown as 社会 and stored as c1.
        assertEquals("社会", release.binding.tvBlogCategoryName.getText().toString());
        // A title and a category are enough to enable release. The agreement is checked only on
        // tap, as the last test shows.
        assertTrue(release.binding.tvRelease.isEnabled());

        release.binding.llSetUpCover.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(release).getNextStartedActivityForResult();
        CoverPageActivity cover = Robolectric.buildActivity(CoverPageActivity.class, crop.intent).setup().get();
        // One cover per frame registered in frames(): ten.
        assertEquals(10, cover.binding.llCoverList.getChildCount());
        cover.binding.llCoverList.getChildAt(2).performClick();
        await(() -> cover.cropImageView.getDrawable() != null);
        cover.confirmView.performClick();
        await(cover::isFinishing);
        shadowOf(release).receiveResult(crop.intent, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());

        // Ticks the agreement, without which tapping release only shows a toast.
        release.binding.imRadio.performClick();
        release.binding.tvRelease.performClick();
        // Release hands the work to BlogReleaseService. Robolectric records started services
        // without running them, so the test builds the service with the recorded intent and runs
        // its start command itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BlogReleaseService.class.getName(), start.getComponent().getClassName());
        BlogReleaseService service = Robolectric.buildService(BlogReleaseService.class, start).create().startCommand(0, 1).get();
        // The service publishes in the background; its releaseEntity.published flag is what the
        // test waits on.
        await(() -> service.releaseEntity.published);
        JSONObject work = work("清晨的江边");
        assertEquals("svideo", work.getString("content_type"));
        assertEquals("c1", work.getString("category_id"));
        assertEquals("3", work.getJSONObject("payload").getString("duration"));
        assertArrayEquals(Files.readAllBytes(new File(release.videoPath).toPath()), fetch(work.getJSONObject("payload").getString("url")));
        // Only the aspect ratio is checked: width/height must be within 0.02 of 16/9 ≈ 1.778.
        assertEquals(16f / 9f, (float) decode(fetch(work.getJSONObject("payload").getString("thumb"))).getWidth()
                / decode(fetch(work.getJSONObject("payload").getString("thumb"))).getHeight(), 0.02f);
    }

    /** A video upload broken off by the network goes on from the offset the server holds when the user publishes again. */
    @Test
    public void anInterruptedUploadResumes() throws Exception {
        // The proxy forwards to the backend's port, which is the text after the last ':' of the
        // backend URL. It breaks off the first connection that carries more than 1,000,000 bytes
        // up.
        try (FlakyNetwork network = new FlakyNetwork(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)), 1_000_000)) {
            // Only the second address goes through the proxy; the others still reach the backend
            // directly.
            SwitchServerUtils.saveServerInfo(app, url, network.url(), url, "");
            // 3,000,000 bytes, so the cut at 1,000,000 falls in the middle of the upload.
            File video = file("long.mp4", 3_000_000);
            ContributeReleaseActivity release = videoContribution(video);

            release.binding.tvPublish.performClick();
            // Both conditions are needed: the cut has happened, and the screen has stopped
            // uploading and stayed open.
            await(() -> network.cut.get() && !release.isUploading);
            assertFalse(release.isFinishing());
            // The upload URL that the app keeps under a "fingerprint:" key. It names the proxy, so
            // the proxy address is replaced with the backend's to ask the backend directly.
            String upload = stored("fingerprint:");
            long held = offset(upload.replace(network.url(), url));
            // Strictly between 0 and the file length: part of the file arrived before the cut, but
            // not all of it.
            assertTrue(held > 0 && held < video.length());

            idle(600);
            release.binding.tvPublish.performClick();
            await(release::isFinishing);
            JSONObject work = work("周末去江边走走");
            // The posted URL is the same upload resource as before the cut, so the second publish
            // continued it instead of starting over. The full bytes served there match the file.
            assertEquals(upload, work.getJSONObject("payload").getString("url"));
            assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(upload.replace(network.url(), url)));
        }
    }

    /** What the contribute screen refuses, and how its gallery grows and shrinks. */
    @Test
    public void theContributeScreenRefusesIncompleteWork() throws Exception {
        // The count of posts before the test, so the end of the test can show that nothing was
        // published.
        int works = backend.db.getJSONArray("posts").size();
        contributeMenu().binding.rlGallery.performClick();
        ContributeReleaseActivity release = open(ContributeReleaseActivity.class);
        assertRefused(release, "请输入标题");
        release.binding.etTitle.setText("短标题");
        // 短标题 is three characters, under the five-character minimum.
        assertRefused(release, "标题不能少于5个字");
        release.binding.etTitle.setText("一个够长的标题");
        assertRefused(release, "请输入描述");
        release.binding.etDesc.setText("描述");
        // A plain click rather than assertRefused, because this message is read with toast(),
        // which also handles the app's custom toast view.
        idle(600);
        release.binding.tvPublish.performClick();
        assertEquals("请上传图片", toast());
        release.binding.etDesc.setText(new String(new char[250]).replace('\0', '字'));
        // 250 characters are entered but only 200 are kept, the description's limit.
        assertEquals(200, release.binding.etDesc.getText().length());

        // Nine pictures at most: the add tile gives way to the ninth and comes back when one goes.
        for (int i = 0; i < 9; i++) {
            // Nine pictures in the device's media for the picker to list.
            image("p" + i + ".png");
        }
        tap(release.binding.rvGallery, 0);
        ((CameraAlbumDialog) ShadowDialog.getLatestDialog()).binding.tvAlbum.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        NvSelectVideoActivity picker = Robolectric.buildActivity(NvSelectVideoActivity.class, pick.intent).setup().get();
        await(() -> picker.videoFragment.adapter != null && picker.videoFragment.adapter.getItemCount() == 9);
        for (int i = 0; i < 9; i++) {
            tap(picker.videoFragment.recyclerView, i);
        }
        picker.nextButton.performClick();
        shadowOf(release).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Nine pictures fill the gallery, and the add tile is no longer in the list.
        assertEquals(9, release.galleryItems.size());
        assertFalse(release.galleryItems.contains(release.addGalleryItem));
        tap(release.binding.rvGallery, 0, R.id.ivDelete);
        assertEquals(9, release.galleryItems.size());
        // Deleting one picture leaves eight, and the add tile returns, so the size is nine again.
        assertTrue(release.galleryItems.contains(release.addGalleryItem));

        // An article needs its body; a video needs its video.
        release.finish();
        // contributeMenu signs in and builds a new main screen on each call, so the article screen
        // opens from a fresh menu.
        contributeMenu().binding.rlArticle.performClick();
        ContributeReleaseActivity article = open(ContributeReleaseActivity.class);
        article.binding.etTitle.setText("一个够长的标题");
        assertRefused(article, "请输入内容");
        // Opened while the article screen is still open; both are used below.
        contributeMenu().binding.rlVideo.performClick();
        ContributeReleaseActivity video = open(ContributeReleaseActivity.class);
        video.binding.etTitle.setText("一个够长的标题");
        video.binding.etDesc.setText("描述");
        idle(600);
        video.binding.tvPublish.performClick();
        assertEquals("请上传视频", toast());

        // Giving up a started one leaves no draft; leaving with nothing entered asks nothing.
        back(article);
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvLeftBtn.performClick();
        // The left button of the leave dialog discards: the screen closes and no draft is saved.
        assertTrue(article.isFinishing());
        // With the title and description cleared there is nothing to keep, so back closes the
        // screen without a dialog.
        video.binding.etTitle.setText("");
        video.binding.etDesc.setText("");
        back(video);
        assertTrue(video.isFinishing());
        assertTrue(backend.db.getJSONArray("drafts").isEmpty());
        // Neither refused submits nor discarded screens added a post.
        assertEquals(works, backend.db.getJSONArray("posts").size());
    }

    /** What the short-video screen asks for before it publishes. */
    @Test
    public void theShortVideoScreenWaitsForTitleCategoryAndAgreement() throws Exception {
        signIn(app, backend, "u1002");
        VideoEditActivity edit = next(recordAndGoOn(2000), VideoEditActivity.class).get();
        edit.titleBar.nextButton.performClick();
        BlogReleaseActivity release = Robolectric.buildActivity(BlogReleaseActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
        release.binding.etBlogTitle.setText("标题");
        // A title alone does not enable release; a category is needed too.
        assertFalse(release.binding.tvRelease.isEnabled());
        // canRelease is set from a background answer, hence the await.
        await(() -> !release.canRelease);
        release.binding.rlContribute.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ContributeCategoryDialog);
        ((ContributeCategoryDialog) ShadowDialog.getLatestDialog()).binding.tvSure.performClick();
        assertTrue(release.binding.tvRelease.isEnabled());

        // Fills the title with 50 characters, puts the cursor at the end and inserts one more. The
        // length stays 50, which shows the title's limit.
        release.binding.etBlogTitle.setText(new String(new char[50]).replace('\0', '长'));
        release.binding.etBlogTitle.setSelection(50);
        release.binding.etBlogTitle.getText().insert(50, "长");
        assertEquals(50, release.binding.etBlogTitle.getText().length());

        release.binding.tvRelease.performClick();
        assertEquals("请先阅读并勾选协议", toast());
        // Without the agreement, no release service was started.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    // ---- the user's way there

    /** The feed channel whose group marks reporters (本地), once loaded. */
    private NewsFragment localChannel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the main screen's first loads time to arrive before its fragments are used.
        idle(100);
        MainFragment home = (MainFragment) main.currentFragment;
        // Page 1 of the home pager is the 本地 channel.
        home.viewPager.setCurrentItem(1);
        NewsFragment feed = (NewsFragment) home.newsAdapter.getFragment(1);
        // page > 1 means the channel's first page has loaded.
        await(() -> feed.adapter != null && feed.page > 1);
        assertEquals(View.VISIBLE, feed.binding.rlContribute.getVisibility());
        return feed;
    }

    /** The contribute menu as the reporter u1002 opens it, its drafts loaded. */
    private ContributeDialog contributeMenu() throws Exception {
        // Signs in as the reporter on every call, so callers do not need to sign in first.
        signIn(app, backend, "u1002");
        NewsFragment feed = localChannel();
        feed.binding.txtContribute.performClick();
        ContributeDialog menu = (ContributeDialog) ShadowDialog.getLatestDialog();
        // The draft count text is empty until the drafts answer arrives; tests compare it only
        // after this.
        await(() -> menu.binding.tvDraftCount.getText().length() > 0);
        return menu;
    }

    /** A video contribution with the video picked in the system picker, a title and a description. */
    private ContributeReleaseActivity videoContribution(File video) throws Exception {
        contributeMenu().binding.rlVideo.performClick();
        ContributeReleaseActivity release = open(ContributeReleaseActivity.class);
        // Waits until the topic list has loaded, so topic taps later in the test find their rows.
        await(() -> release.binding.taskSelectView.getList() != null);
        release.binding.ivVideo.performClick();
        ((CameraAlbumDialog) ShadowDialog.getLatestDialog()).binding.tvAlbum.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        // The screen must ask for videos from the external media store.
        assertEquals("video/*", pick.intent.getType());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri(video)));
        release.binding.etTitle.setText("周末去江边走走");
        release.binding.etDesc.setText("江风很舒服");
        return release;
    }

    /** What the H5 editor sends through the page's bridge when its text changes. */
    private static void editor(ContributeReleaseActivity release, String html) {
        // The object the page's script reaches as "MediaClient". The message below has the same
        // shape the editor posts: funcType jsPostEditorInnerHTML with the HTML in parm.data.
        JsBridge bridge = (JsBridge) shadowOf(release.webView).getJavascriptInterface("MediaClient");
        JSONObject parm = new JSONObject();
        parm.put("data", html);
        JSONObject message = new JSONObject();
        message.put("funcType", "jsPostEditorInnerHTML");
        message.put("parm", parm);
        bridge.jsFunction(message.toJSONString());
    }

    private static void back(Activity activity) {
        // Calls onKeyDown directly, the path through which the screens decide whether to ask about
        // a draft.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private void assertRefused(ContributeReleaseActivity release, String message) throws InterruptedException {
        // Idles 600 ms before each tap so that consecutive refusals are each handled. The toast
        // text is read from the plain toast, and no upload may have started.
        idle(600);
        release.binding.tvPublish.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(release.isUploading);
    }

    // ---- media the test makes

    private File file(String name, int bytes) throws IOException {
        File file = new File(app.getCacheDir(), name);
        byte[] data = new byte[bytes];
        // The generator is seeded with the size, so a file of a given size always has the same
        // bytes. An existing file of that name is overwritten.
        new Random(bytes).nextBytes(data);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    private File picture(String name, int width, int height) throws IOException {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid green PNG. The quality value is ignored for PNG, which is lossless.
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Uri uri(File file) {
        // A content URI under the app's FileProvider authority, like those that pickers return. It
        // resolves only for files under paths that provider knows, such as the cache directory.
        return FileProvider.getUriForFile(app, "com.lorsatec.www.fileprovider", file);
    }

    /** What the device's decoder reads from the compiled video: its length, size and frames. */
    private void frames(String path, long millis) {
        // Registers duration, size and ten frames for the given path, so the cover screen reads
        // these values without decoding a real video.
        DataSource source = DataSource.toDataSource(app, Uri.parse(path));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // Frame times are in microseconds and spread over the whole seconds of the video. For 3000
        // ms: (3,000,000 − 1000) / 10 = 299,900, giving frames at 1, 299,901, … up to 2,699,101.
        // millis / 1000 truncates first, so 2500 ms is treated as 2 s.
        long step = (millis / 1000 * 1000L * 1000L - 1000L) / 10L;
        for (int i = 0; i < 10; i++) {
            Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
            // The red channel grows by 20 per frame, so the ten frames differ.
            frame.eraseColor(Color.rgb(20 * i, 80, 160));
            ShadowMediaMetadataRetriever.addFrame(source, 1 + i * step, frame);
        }
    }

    // ---- what the backend holds

    private JSONObject work(String title) {
        // Returns the first post whose title matches exactly, and fails the test when none does.
        for (Object o : backend.db.getJSONArray("posts")) {
            if (title.equals(((JSONObject) o).getString("title"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no work " + title);
    }

    private static byte[] fetch(String address) throws IOException {
        // A plain GET of the whole resource, used to compare stored media with the files the test
        // made.
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    private static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** What the app keeps in its "drabetro" preferences under a key starting with prefix. */
    private String stored(String prefix) {
        // Mode 0 is MODE_PRIVATE. If several keys share the prefix, the first one in the map's
        // iteration order wins.
        for (Map.Entry<String, ?> entry : app.getSharedPreferences("drabetro", 0).getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                return entry.getValue().toString();
            }
        }
        throw new AssertionError("nothing stored under " + prefix);
    }

    /** The offset the upload server holds for an upload (a tus HEAD request). */
    private static long offset(String upload) throws IOException {
        // Asks the upload server how many bytes of the upload it holds, without fetching the data.
        java.net.HttpURLConnection head = (java.net.HttpURLConnection) new URL(upload).openConnection();
        head.setRequestMethod("HEAD");
        head.setRequestProperty("Tus-Resumable", "1.0.0");
        // A response without Upload-Offset makes parseLong throw, which fails the test.
        long offset = Long.parseLong(head.getHeaderField("Upload-Offset"));
        head.disconnect();
        return offset;
    }

    // ---- screens, toasts and the main looper

    private <T extends Activity> T open(Class<T> type) {
        // Takes the intent the app started and builds that activity from it, with the extras the
        // screen would really receive.
        return Robolectric.buildActivity(type, assertStarted(type)).setup().get();
    }

    private Intent assertStarted(Class<? extends Activity> type) {
        // Runs tasks posted to the main looper first, so a start queued there has happened before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call consumes one started intent, so each start can be checked only once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the latest toast, the app's own (CustomToastUtils) or a plain one. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's own toast carries a custom view with R.id.textView; a plain toast has no view
        // and its text comes from the shadow. Returns null when no toast has been shown.
        return toast == null ? null : toast.getView() != null
                ? ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void tap(RecyclerView list, int position, int... child) {
        // A RecyclerView lays out nothing until it is measured. A 1080×1920 layout creates view
        // holders for the visible positions; a position outside them would make
        // findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (child.length == 0 ? item : item.findViewById(child[0])).performClick();
    }

    private static void idle(int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Steps the looper clock 10 ms at a time while also sleeping real time, so both
            // delayed main-thread tasks and background threads make progress. 600 ms is about 60
            // steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Idles the main looper, where the answers arrive, until done or 20 s have passed. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 s of real time. The final check then fails with "no answer in time" if
        // the condition still does not hold.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /**
     * The network between the app and the upload server: it passes bytes both ways, and breaks
     * off the first connection that has carried more than cutAfter bytes up.
     */
    static class FlakyNetwork implements AutoCloseable {
        /**
         * Listens on a free loopback port with a backlog of 50; url() reports this port.
         */
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final int target;
        final long cutAfter;
        final AtomicBoolean cut = new AtomicBoolean();

        FlakyNetwork(int target, long cutAfter) throws IOException {
            this.target = target;
            this.cutAfter = cutAfter;
            // Each accepted app connection gets its own new connection to the target, with one
            // pipe for each direction. The loop ends when accept throws, which happens once
            // close() has closed the listening socket.
            new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket app = socket.accept();
                        Socket server = new Socket(InetAddress.getLoopbackAddress(), target);
                        // Only the app-to-server direction counts toward the cut.
                        pipe(app, server, true);
                        pipe(server, app, false);
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
        }

        String url() {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }

        void pipe(Socket from, Socket to, boolean up) {
            new Thread(() -> {
                byte[] buffer = new byte[8192];
                // Counted per pipe, so each connection's upload starts again from zero.
                long carried = 0;
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        carried += read;
                        // compareAndSet lets only one pipe break off; after the first cut, every
                        // later connection passes all its bytes. The chunk that crosses cutAfter
                        // is still written before the break.
                        if (up && carried > cutAfter && cut.compareAndSet(false, true)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // the other side went away
                }
                // Closing both sockets also ends the pipe going the other way, whose read then
                // fails.
                try {
                    from.close();
                    to.close();
                } catch (IOException e) {
                    // closed already
                }
            }).start();
        }

        @Override
        public void close() throws IOException {
            // Stops new connections by ending the accept thread. Pipes already running go on until
            // their own sockets close.
            socket.close();
        }
    }
}
