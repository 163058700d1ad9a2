package com.drabetro.client.ui.shotvideo;

import static com.drabetro.client.MainLooper.await;
import static com.drabetro.client.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.ui.shotvideo.adapter.TikTokShortVideoAdapter;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.preload.PreloadManager;
import app.ui.dialog.BlogEditDialog;
import app.ui.dialog.CommonDialog;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Short videos against the backend stand-in, opened with the Intent ActivityUtils.openBlogVideoDetail
 * builds and played by Robolectric's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private BackendServer backend;
    private Application app;
    private AppCompatActivity host;
    /**
     * Filled only by onMessageEvent, and only while this instance is registered on EventBus, which
     * only the author test does.
     */
    private final List<BlogWorksEntity> deleted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every test starts from the same seed, so the posts, users and ids the assertions name
        // are in their seeded state.
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        // The one returned base url serves as all three server addresses; the last argument is
        // left empty.
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        CloudBlobApplication.initNetwork(app);
        // Only a launching context: ActivityUtils starts activities from it, and open() reads them
        // back from its shadow.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never registered this class.
        EventBus.getDefault().unregister(this);
        // signIn puts the token on the shared CloudBlobRequest singleton; clearing it keeps a
        // later test that does not sign in from carrying an earlier user's token.
        CloudBlobRequest.getInstance().setToken("");
        backend.stop();
    }

    /**
     * SV1: from the discovery page's short videos, one plays; the next is preloaded and plays from
     * the cache; like, collect, comment, follow, share, the author, the topic; at the end, the next
     * page comes.
     */
    @Test
    public void swipeThroughShortVideos() throws Exception {
        // A plain user: no mp user id.
        signIn("u1001", null);
        List<NewsItemEntity> page = discoveryPage(3);
        // The list opens on its second item, so the fragment starts at position 1 and the
        // preloader can work ahead on position 2.
        ActivityUtils.openBlogVideoDetail(host, new Intent(), VideoParams.createParams(page, page.get(1)));
        ShortVideoActivity activity = open();
        ShortVideoFragment fragment = fragment(activity);
        await(() -> fragment.videoView.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
        assertEquals(1, fragment.currentPosition);
        // The single video view is moved into the container of the holder being shown.
        assertEquals(holder(fragment, 1).videoContainer, fragment.videoView.getParent());
        // Opening the video counts one read on the backend.
        await(() -> post("sv102").getIntValue("read_count") == 1);
        // A video with no description shows its title alone.
        assertEquals("夜市开张第一天  ", text(fragment, 1, R.id.tvDesc));

        // Each click toggles the like and is mirrored in the stored post's like_count, which goes
        // 0 → 1 → 0 over the two clicks.
        fragment.adapter.getViewByPosition(1, R.id.llLike).performClick();
        await(() -> "1".equals(text(fragment, 1, R.id.tvLike)));
        assertEquals(1, post("sv102").getIntValue("like_count"));
        // Taken back, the count falls to zero and the label shows instead.
        fragment.adapter.getViewByPosition(1, R.id.llLike).performClick();
        await(() -> app.getString(R.string.like).equals(text(fragment, 1, R.id.tvLike)));
        assertEquals(0, post("sv102").getIntValue("like_count"));
        fragment.adapter.getViewByPosition(1, R.id.llCollect).performClick();
        await(() -> "1".equals(text(fragment, 1, R.id.tvCollect)));
        assertEquals(1, post("sv102").getIntValue("collect_count"));

        // The comment bar starts the input screen, handing it a CommentEntity whose contentId is
        // the current post.
        activity.findViewById(R.id.tvSendComment).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals("sv102", ((CommentEntity) reply.getSerializableExtra("CommentEntity")).contentId);

        // The next video was fetched while this one played; swiped to, it plays from the cache.
        PreloadManager preload = PreloadManager.getInstance(app);
        // Read before swiping; the wait below makes sure the file is complete, so the player is
        // handed the cache copy and not the remote address.
        String next = fragment.adapter.getItem(2).videoUrl;
        await(() -> preload.isCached(next));
        swipe(fragment);
        await(() -> fragment.currentPosition == 2);
        // The player is given the file uri of the preloader's cache file for this address, not the
        // address itself.
        assertEquals(Uri.fromFile(preload.proxyServer.getCacheFile(next)).toString(), url(fragment));
        // For sv103 the comment bar shows the comments-closed text instead of an input prompt.
        assertEquals(app.getString(R.string.comment_close), fragment.binding.tvSendComment.getText().toString());
        await(() -> post("sv103").getIntValue("read_count") == 1);

        // Following the author marks each of the author's videos followed.
        fragment.adapter.getViewByPosition(2, R.id.ivFollow).performClick();
        // Position 0 is followed after a click on position 2, so one follow updates every item by
        // that author, and one follow row is stored.
        await(() -> fragment.adapter.getItem(0).isFollowed);
        assertEquals(View.INVISIBLE, fragment.adapter.getViewByPosition(0, R.id.ivFollow).getVisibility());
        assertEquals(1, backend.db.getJSONArray("follows").size());

        // Share, author name and topic each start an activity; the ids it carries (sv103, mp01,
        // t01) tie each start to the item at position 2.
        fragment.adapter.getViewByPosition(2, R.id.llShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("sv103", ((ShareParams) share.getSerializableExtra("shareParams")).id);
        fragment.adapter.getViewByPosition(2, R.id.tvBlogUser).performClick();
        assertEquals("mp01", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));
        fragment.adapter.getViewByPosition(2, R.id.tvTask).performClick();
        assertEquals("t01", shadowOf(activity).getNextStartedActivity().getStringExtra("taskId"));

        // At the last video, pulling up brings the videos after it.
        fragment.binding.smartRefreshLayout.autoLoadMore();
        await(() -> fragment.adapter.getItemCount() == 4);
        assertEquals("sv104", fragment.adapter.getItem(3).postId);
    }

    /**
     * SV2: the author opens a rejected video from the home page, sees why the video and its
     * modification were rejected, starts editing it, and deletes it.
     */
    @Test
    public void authorSeesTheRejectionEditsAndDeletes() {
        // Signs in as an account with mp user mp01, so the screen treats sv105 as the user's own
        // video.
        signIn("u1002", "mp01");
        // Registers for the BlogWorksEntity event the screen posts on deletion; tearDown undoes
        // it.
        EventBus.getDefault().register(this);
        // The video as the author's home page lists it
        NewsItemEntity item = NewsItemEntity.createNewsItemEntityFromJson(
                JSON.parseObject("{\"post_id\":\"sv105\",\"content_type\":\"svideo\",\"mp\":true}"));
        // startDetailActivity routes an svideo item to ShortVideoActivity by its content type.
        ActivityUtils.startDetailActivity(host, new Intent(), item);
        // The intent carries the post id only, so the video address is built from the id and
        // registered by name.
        ShortVideoActivity activity = open("sv105");
        ShortVideoFragment fragment = fragment(activity);
        await(() -> fragment.videoView.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);

        // The notice about the modification, acknowledged once
        CommonDialog notice = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.modification_submitted_has_rejected) + "标题与内容不符",
                notice.binding.tvHint.getText().toString());
        // Acknowledging resets popup_result on the backend to 0.
        notice.binding.tvRightBtn.performClick();
        await(() -> post("sv105").getIntValue("popup_result") == 0);
        // A rejected video shows the rejected bar and hides the comment bar.
        assertEquals(View.VISIBLE, fragment.binding.llRejected.getVisibility());
        assertEquals(View.GONE, fragment.binding.tvSendComment.getVisibility());
        fragment.binding.tvRejectReason.performClick();
        CommonDialog reason = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("画面模糊，请重新拍摄", reason.binding.tvHint.getText().toString());
        reason.binding.tvRightBtn.performClick();

        // More → modify content starts BlogReleaseActivity for a result, with the post as a
        // BlogWorksEntity.
        fragment.binding.ivMore.performClick();
        ((BlogEditDialog) ShadowDialog.getLatestDialog()).binding.llModifyContent.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BlogReleaseActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("sv105", ((BlogWorksEntity) edit.getSerializableExtra("blogWorksEntity")).postId);
        // A cancelled edit returns to the screen without closing it.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        // More → delete → confirm: the screen closes, posts the delete event received by
        // onMessageEvent, and the post is gone from the backend, so post returns null.
        fragment.binding.ivMore.performClick();
        ((BlogEditDialog) ShadowDialog.getLatestDialog()).binding.llDeleteContent.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        await(activity::isFinishing);
        assertEquals("sv105", deleted.get(0).postId);
        assertNull(post("sv105"));
    }

    /** While a finger drags the pager, preloading pauses; where the pager settles, it goes on ahead. */
    @Test
    public void preloadingFollowsThePage() throws Exception {
        // No sign-in: the discovery list is open to anyone.
        List<NewsItemEntity> page = discoveryPage(4);
        // The page shows three; the fourth comes later.
        ActivityUtils.openBlogVideoDetail(host, new Intent(), VideoParams.createParams(page.subList(0, 3), page.get(0)));
        ShortVideoActivity activity = open();
        ShortVideoFragment fragment = fragment(activity);
        PreloadManager preload = PreloadManager.getInstance(app);
        // Waiting for the last listed item shows the preloader has run ahead to the end of the
        // list.
        await(() -> preload.isCached(fragment.adapter.getItem(2).videoUrl));

        ViewPager2 pager = fragment.binding.viewPager;
        // A fake drag of 60% of a page forward, held, stands in for a finger on the pager.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        assertFalse(preload.preloadEnabled);
        // A video listed meanwhile is only queued.
        String later = BlogWorksEntity.createBlogWorksEntityFromJson(page.get(3).jsonObject).videoUrl;
        // Position 3 lies beyond the list, and the task is queued but not executed while
        // preloading is off.
        preload.addPreloadTask(later, 3);
        assertFalse(preload.preloadTasks.get(later).executed);
        // Releasing and idling 1000 ms lets the pager settle; preloading resumes and the queued
        // task runs.
        pager.endFakeDrag();
        idle(1000);
        assertTrue(preload.preloadEnabled);
        await(() -> preload.isCached(later));
    }

    /** A video deleted meanwhile shows that it is gone; one still in review hides comments and actions. */
    @Test
    public void goneAndInReviewVideos() {
        // An id the backend does not have: the loading view stays up with the content-deleted
        // hint.
        ActivityUtils.openBlogVideoDetail(host, new Intent(), "sv404");
        ShortVideoFragment gone = fragment(open());
        TextView hint = gone.binding.loadingView.findViewById(R.id.tvHint);
        await(() -> app.getString(R.string.content_delete).equals(hint.getText().toString()));
        assertEquals(View.VISIBLE, gone.binding.loadingView.getVisibility());

        // Status 10 and popup_result 0 are written into the stored post before opening it. The
        // status puts the post in review; popup_result 0 is the value the author test leaves after
        // the notice is acknowledged.
        post("sv105").put("status", 10);
        post("sv105").put("popup_result", 0);
        ActivityUtils.openBlogVideoDetail(host, new Intent(), "sv105");
        ShortVideoFragment review = fragment(open("sv105"));
        await(() -> review.videoView.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
        assertEquals(View.VISIBLE, review.binding.llUnderReview.getVisibility());
        assertEquals(View.GONE, review.binding.tvSendComment.getVisibility());
        // In review, the column of actions on the right is hidden as well as the comment bar.
        assertEquals(View.GONE, review.adapter.getViewByPosition(0, R.id.llRight).getVisibility());
    }

    /** Where the author's home page hears that a video was deleted, and drops it from its list. */
    @Subscribe
    public void onMessageEvent(BlogWorksEntity event) {
        // Events without the delete flag are ignored.
        if (event.delete) {
            deleted.add(event);
        }
    }

    /** Opens the page the app started, its videos (those in its list, and the named ones) playable. */
    private ShortVideoActivity open(String... named) {
        // The intent the app last started from the host; the activity is built from that intent,
        // so the screen sees what ActivityUtils put in it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoParams params = (VideoParams) intent.getSerializableExtra("videoParams");
        // params.list is null when the screen was opened by id alone, as in the author and
        // in-review tests.
        for (int i = 0; params.list != null && i < params.list.size(); i++) {
            playable(params.list.get(i).videoUrl);
        }
        for (String id : named) {
            // Named videos get the address the backend serves for a post: local domain +
            // "/videos/" + id + ".mp4".
            playable(SwitchServerUtils.getLocalDomain(app) + "/videos/" + id + ".mp4");
        }
        return Robolectric.buildActivity(ShortVideoActivity.class, intent).setup().get();
    }

    /** The video, from its source or from the player's cache, lasts 30 s. */
    private void playable(String url) {
        // The same 30000 ms duration and 100 ms preparation delay are registered for the remote
        // address and for the file uri of its cache file, since the player may be handed either.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 100));
        String cached = Uri.fromFile(PreloadManager.getInstance(app).proxyServer.getCacheFile(url)).toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached), new ShadowMediaPlayer.MediaInfo(30000, 100));
    }

    /** The short videos on the first screen of the discovery page, as the stand-in lists them. */
    private List<NewsItemEntity> discoveryPage(int size) throws Exception {
        // Fetches page 1 of the followlist endpoint with the requested page size, through a
        // separate OkHttpClient that does not carry the app's token.
        String url = SwitchServerUtils.getLocalDomain(app) + "/datura/v1/mp/followlist?type=0&pageindex=1&pagesize=" + size;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Items sit at data.contents.data in the response; each one becomes a NewsItemEntity
            // in order.
            JSONObject contents = JSON.parseObject(response.body().string()).getJSONObject("data").getJSONObject("contents");
            JSONArray data = contents.getJSONArray("data");
            List<NewsItemEntity> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                list.add(NewsItemEntity.createNewsItemEntityFromJson(data.getJSONObject(i)));
            }
            return list;
        }
    }

    /** Saves the account as sign-in does, with a token of the backend. */
    private void signIn(String userId, String mpUserId) {
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.mpUserId = mpUserId;
        user.token = backend.issueToken(userId);
        AccountUtils.saveUserInfo(app, user);
        // Set on the request singleton as well as saved with the account; tearDown clears it.
        CloudBlobRequest.getInstance().setToken(user.token);
    }

    private JSONObject post(String id) {
        // Linear scan of the stored posts by "id"; returns the live object, so changes to it alter
        // the backend, and returns null when no post has the id.
        for (Object o : backend.db.getJSONArray("posts")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static ShortVideoFragment fragment(ShortVideoActivity activity) {
        return (ShortVideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static TikTokShortVideoAdapter.TikTokHolder holder(ShortVideoFragment fragment, int position) {
        // Null if that position has no laid-out view holder.
        return (TikTokShortVideoAdapter.TikTokHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String text(ShortVideoFragment fragment, int position, int id) {
        return ((TextView) fragment.adapter.getViewByPosition(position, id)).getText().toString();
    }

    /** Drags the pager up by most of a page, as a finger does, and lets it settle. */
    private static void swipe(ShortVideoFragment fragment) {
        ViewPager2 pager = fragment.binding.viewPager;
        pager.beginFakeDrag();
        // A negative offset drags the pager forward; 60% of its height is used, then it is
        // released and the looper idled 1000 ms so the page can settle.
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        pager.endFakeDrag();
        idle(1000);
    }

    /** The address the player plays. */
    private static String url(ShortVideoFragment fragment) throws Exception {
        // Reads the address from the player's private mUrl field by reflection.
        Field field = BaseVideoView.class.getDeclaredField("mUrl");
        field.setAccessible(true);
        return (String) field.get(fragment.videoView);
    }

}
