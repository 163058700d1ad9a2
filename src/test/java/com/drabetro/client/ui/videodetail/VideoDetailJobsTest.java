/*
 * Robolectric tests drive the video detail screen, its comment list, the reply screen and the
 * picture gallery against a BackendServer created fresh before each test, and check both the views
 * and the rows in the server's in-memory db. setUp points every server address at that server,
 * clears the stored user and the static request singletons, and registers the media the players
 * need so ShadowMediaPlayer can play them. Each screen is reached the way the app reaches it:
 * openVideo or openGallery hand a minimal NewsItemEntity to ActivityUtils.startDetailActivity on a
 * bare host activity, then build the real activity from the Intent that was recorded. Asynchronous
 * answers are waited out with await and idle, while post and comment return live db rows so a test
 * can alter server state before opening the next screen.
 */
package com.drabetro.client.ui.videodetail;

import static com.drabetro.client.Accounts.signIn;
import static com.drabetro.client.MainLooper.await;
import static com.drabetro.client.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.ActivityAtlasBinding;
import com.drabetro.client.databinding.ActivityVideoDetailBinding;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.comment.CommentDialog;
import com.drabetro.client.ui.comment.CommentSectionQuickAdapter;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.ui.login.PhoneLoginActivity;
import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.lorsatec.www.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.api.AdApi;
import app.api.CollectionService;
import app.api.TaskApi;
import app.ui.dialog.CommonDialog;
import backend.BackendServer;
import comment.ui.CommentReplyDialog;
import comment.ui.CommentRequest;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Long video, its comments and picture galleries against the backend stand-in, each opened with
 * the Intent ActivityUtils.startDetailActivity builds for the item's content type.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailJobsTest {
    /**
     * Registered in setUp as a 30-second media source, so the ad player can reach the playing
     * state whenever an ad uses this address.
     */
    private static final String AD_VIDEO = "https://media.newsapp.example/video/ad31.mp4";
    /**
     * Rebuilt in every setUp, so db changes made by one test never carry into the next; the tests
     * also write to db directly and the next request reads those changes.
     */
    private BackendServer backend;
    private Application app;
    /**
     * A bare activity used only as the starting context for startDetailActivity; its shadow
     * records the Intent that the detail screens are then built from.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        // A fixed seed keeps the expected titles, counts and ids stable, such as the two top-level
        // comments on v201 and the one reply under cm201.
        backend = new BackendServer(BackendServer.DEFAULT_SEED);
        String url = backend.start(0);
        app = RuntimeEnvironment.getApplication();
        // The signed-in user is also kept in a static field.
        AccountUtils.clearUserInfo(app);
        // Every server slot gets the same local URL, so each request the screens make reaches this
        // backend.
        SwitchServerUtils.saveServerInfo(app, url, url, url, "");
        // Runs after saveServerInfo, so the network setup is done once the new address has been
        // stored.
        CloudBlobApplication.initNetwork(app);
        // The request helpers keep the first context they are given.
        TaskApi.instance = null;
        AdApi.instance = null;
        CollectionService.instance = null;
        CommentRequest.instance = null;
        // setup() takes the host through create, start and resume, so it can start activities.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Thirty seconds keeps the main video from completing during a test; videoAds registers it
        // again at two seconds to reach the ending ad.
        playable(url + "/videos/v201.mp4", 30000);
        playable(AD_VIDEO, 30000);
    }

    @After
    public void tearDown() {
        // Clearing the static user here keeps a sign-in from one test out of the next; stopping
        // the server frees it before the next setUp starts another.
        AccountUtils.clearUserInfo(app);
        backend.stop();
    }

    /** V1: the video plays; like, collect (signed in), share and a recommendation; a deleted video says so. */
    @Test
    public void watchLongVideo() {
        // Dropping poster ad31 removes the opening ad, so the main player starts at once instead
        // of staying idle until the ad's countdown ends, as videoAds shows.
        backend.db.getJSONArray("posters").removeIf(o -> "ad31".equals(((JSONObject) o).getString("poster_id")));
        VideoDetailActivity activity = openVideo("v201");
        ActivityVideoDetailBinding binding = activity.binding;
        await(() -> binding.player.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
        assertEquals("江边夜跑团", binding.tvTitle.getText().toString());
        assertEquals("每周三晚八点，江边集合\n初审：王编辑", binding.tvDesc.getText().toString());
        assertEquals(View.VISIBLE, binding.tvOriginal.getVisibility());
        assertEquals(app.getString(R.string.like), binding.tvZan.getText().toString());

        // A guest's like is refused by the server and changes nothing; signed in, it toggles.
        binding.llLike.performClick();
        // A refused like changes nothing visible, so there is nothing to await; waiting a fixed
        // second lets the response arrive before the label is checked.
        settle(1000);
        assertEquals(app.getString(R.string.like), binding.tvZan.getText().toString());
        // As a guest, collecting opens the phone login screen instead of sending a request.
        binding.llCollect.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn(app, backend, "u1001");
        binding.llLike.performClick();
        // The like label shows the count once it is above zero and the plain like text at zero, as
        // the unlike below shows.
        await(() -> "1".equals(binding.tvZan.getText().toString()));
        assertEquals(1, post("v201").getIntValue("like_count"));
        assertEquals(R.mipmap.icon_detail_liked, shadowOf(binding.ivLikeIcon.getDrawable()).getCreatedFromResId());
        binding.llLike.performClick();
        await(() -> app.getString(R.string.like).equals(binding.tvZan.getText().toString()));
        assertEquals(0, post("v201").getIntValue("like_count"));
        binding.llCollect.performClick();
        await(() -> app.getString(R.string.collected).equals(binding.tvCollect.getText().toString()));
        // The collect is checked on the server too: exactly one row was written to collections.
        assertEquals(1, backend.db.getJSONArray("collections").size());

        binding.llShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("v201", ((ShareParams) share.getSerializableExtra("shareParams")).id);

        // The recommendation block is shown and fills with a single item, the gallery a201, so the
        // tap is routed by that item's content type to AtlasActivity.
        assertEquals(View.VISIBLE, binding.rlHotRecommend.getVisibility());
        await(() -> binding.rvHotRecommend.getChildCount() == 1);
        binding.rvHotRecommend.getChildAt(0).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(AtlasActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("a201", ((DetailParams) gallery.getSerializableExtra("DetailParams")).postId);

        // v404 is not in posts, so the loading view's hint ends on the content_delete text instead
        // of a player.
        VideoDetailActivity gone = openVideo("v404");
        TextView hint = gone.binding.loadingView.findViewById(R.id.tvHint);
        await(() -> app.getString(R.string.content_delete).equals(hint.getText().toString()));
    }

    /**
     * Video ads: the opening ad plays first and hands over to the video when its countdown ends;
     * a closed detail poster stays closed; an ending ad plays when the video completes.
     */
    @Test
    public void videoAds() {
        // Poster ad31 stays in the db here, so it plays as the opening ad.
        VideoDetailActivity activity = openVideo("v201");
        ActivityVideoDetailBinding binding = activity.binding;
        BaseVideoView adPlayer = binding.videoAdView.binding.adPlayer;
        await(() -> adPlayer.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
        assertEquals(View.VISIBLE, binding.videoAdView.getVisibility());
        await(() -> binding.llPoster.getChildCount() == 1);
        // While the opening ad plays, the main player has not been started.
        assertEquals(BaseVideoView.STATE_IDLE, binding.player.getCurrentPlayState());
        // Four and a half seconds of idle is enough for the ad's countdown to end in this setup,
        // after which the main player starts and the ad view is hidden.
        idle(4500);
        await(() -> binding.player.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
        assertEquals(View.GONE, binding.videoAdView.getVisibility());

        // Closing the detail poster removes its view from llPoster at once.
        binding.llPoster.getChildAt(0).findViewById(R.id.tvClose).performClick();
        assertEquals(0, binding.llPoster.getChildCount());
        activity.finish();

        // The same ad set to play at the end, on a video of two seconds.
        JSONObject ad = (JSONObject) backend.db.getJSONArray("posters").getJSONObject(0);
        // The same poster record is switched from opening to ending, so the next screen opens
        // straight on the video.
        ad.put("is_openning", 0);
        ad.put("is_ending", 1);
        // Re-registered at 2000 ms so the video completes inside the 2500 ms idle below, which is
        // what starts the ending ad.
        playable(SwitchServerUtils.getLocalDomain(app) + "/videos/v201.mp4", 2000);
        VideoDetailActivity again = openVideo("v201");
        BaseVideoView endAdPlayer = again.binding.videoAdView.binding.adPlayer;
        await(() -> again.binding.player.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
        assertEquals(View.GONE, again.binding.videoAdView.getVisibility());
        idle(2500);
        await(() -> endAdPlayer.getCurrentPlayState() == BaseVideoView.STATE_PLAYING);
        assertEquals(View.VISIBLE, again.binding.videoAdView.getVisibility());
        // The poster closed on the earlier screen does not come back on this one.
        assertEquals(0, again.binding.llPoster.getChildCount());
    }

    /**
     * C1: comments below the video, newest first, twenty a page, pulled up for more until all are
     * there; a comment's replies open under it.
     */
    @Test
    public void readCommentsAndExpandReplies() {
        // Twenty extra comments on v201, each one millisecond older than the one before; with
        // newest first they sort after the two seeded comments, so position 21, the last row,
        // holds one of them.
        for (int i = 0; i < 20; i++) {
            backend.db.getJSONArray("comments").add(JSON.parseObject("{\"id\":\"old" + i + "\",\"content_id\":\"v201\","
                    + "\"user_id\":\"u1001\",\"content\":\"早先的评论\",\"created_at\":" + (1767000000000L - i) + "}"));
        }
        VideoDetailActivity activity = openVideo("v201");
        CommentSectionQuickAdapter comments = activity.commentAdapter;
        await(() -> comments.getItemCount() == 20);
        // 23 counts the 20 added comments, the 2 seeded top-level comments and the 1 seeded reply
        // under cm201.
        assertEquals(app.getString(R.string.comment) + " 23", activity.binding.tvComment.getText().toString());
        // The second page brings the remaining 2 top-level rows, making 22.
        activity.binding.smartRefreshLayout.autoLoadMore();
        await(() -> comments.getItemCount() == 22);
        assertEquals("早先的评论", text(comments, 21, R.id.tvCommentContent));
        // All there, it asks for no more.
        idle(1000);
        // Idling first lets the load-more finish, so the layout's final no-more-data state is what
        // is checked.
        assertFalse(activity.binding.smartRefreshLayout.autoLoadMore());
        assertEquals("几公里一圈？", text(comments, 0, R.id.tvCommentContent));
        // A comment without likes shows the first_star text instead of a count.
        assertEquals(app.getString(R.string.first_star), text(comments, 0, R.id.tvLike));
        // A comment without replies hides its expand row.
        assertEquals(View.GONE, comments.getViewByPosition(0, R.id.llMoreComment).getVisibility());
        assertEquals("跑过一次，很有意思", text(comments, 1, R.id.tvCommentContent));
        assertEquals("共1条回复", text(comments, 1, R.id.tvCommentCount));

        // Expanding inserts the reply directly under its parent at position 2, taking the list to
        // 23 rows, and hides that expand row.
        comments.getViewByPosition(1, R.id.llMoreComment).performClick();
        await(() -> comments.getItemCount() == 23);
        assertEquals("下周一起", text(comments, 2, R.id.tvCommentContent));
        assertEquals("记者老周", text(comments, 2, R.id.tvReplyUserName));
        assertEquals(View.GONE, comments.getViewByPosition(1, R.id.llMoreComment).getVisibility());
    }

    /**
     * C2: a comment on a gallery from its comment list, listed there after a refresh; a reply
     * under the video. Both need sign-in; closed comments and empty text are refused.
     */
    @Test
    public void writeCommentAndReply() {
        AtlasActivity gallery = openGallery();
        ActivityAtlasBinding atlas = gallery.binding;
        await(() -> gallery.newsDetail != null);
        atlas.tvCommentIcon.performClick();
        // The short idle lets the dialog fragment be added before it is looked up by its post-id
        // tag.
        idle(100);
        CommentDialog dialog = (CommentDialog) gallery.getSupportFragmentManager().findFragmentByTag("a201");
        await(() -> app.getString(R.string.no_comment_yet).equals(dialog.binding.tvCommentSum.getText().toString()));
        // As a guest, sending opens the phone login screen instead of the reply screen.
        dialog.binding.tvSendComment.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        signIn(app, backend, "u1001");
        dialog.binding.tvSendComment.performClick();
        ReplyCommentActivity reply = openReply(gallery);
        // Empty text is refused with a toast and nothing is sent.
        reply.binding.tvSend.performClick();
        assertEquals(app.getString(R.string.content_cannot_null), toast());
        reply.binding.etCommentContent.setText("灯光真好看");
        reply.binding.tvSend.performClick();
        await(() -> app.getString(R.string.comment_success).equals(toast()));
        // The reply screen closes itself shortly after the success toast; 600 ms is enough for it
        // to be finishing.
        idle(600);
        assertTrue(reply.isFinishing());
        // The dialog does not pick up the new comment by itself; it appears only after a refresh.
        dialog.binding.smartRefreshLayout.autoRefresh();
        await(() -> dialog.commentAdapter.getItemCount() == 1);
        assertEquals("灯光真好看", text(dialog.commentAdapter, 0, R.id.tvCommentContent));
        assertEquals(String.format(app.getString(R.string.comment_sum), 1), dialog.binding.tvCommentSum.getText().toString());
        // Recreated with its screen (as on a turn of the device), the box lists the same comments.
        galleryController.recreate();
        // The old dialog reference belongs to the destroyed activity, so the restored fragment is
        // looked up again by tag; its adapter may be null until it is rebuilt, hence the null
        // check in the await.
        CommentDialog restored = (CommentDialog) galleryController.get().getSupportFragmentManager().findFragmentByTag("a201");
        await(() -> restored.commentAdapter != null && restored.commentAdapter.getItemCount() == 1);
        assertEquals("灯光真好看", text(restored.commentAdapter, 0, R.id.tvCommentContent));

        VideoDetailActivity video = openVideo("v201");
        await(() -> video.commentAdapter.getItemCount() == 2);
        // Row 1 is cm201; replying to it puts that comment's user in the hint of the reply box.
        video.commentAdapter.getViewByPosition(1, R.id.tvReply).performClick();
        ReplyCommentActivity answer = openReply(video);
        assertEquals(app.getString(R.string.reply) + " @记者老周", answer.binding.etCommentContent.getHint().toString());
        answer.binding.etCommentContent.setText("算我一个");
        answer.binding.tvSend.performClick();
        await(() -> app.getString(R.string.comment_success).equals(toast()));
        VideoDetailActivity reopened = openVideo("v201");
        await(() -> reopened.commentAdapter.getItemCount() == 2);
        // After the new reply, cm201's reply count goes from 1 to 2 on a freshly opened screen.
        assertEquals("共2条回复", text(reopened.commentAdapter, 1, R.id.tvCommentCount));

        // With comments closed, the box only says so.
        post("v201").put("enable_comment", false);
        VideoDetailActivity closed = openVideo("v201");
        await(() -> closed.newsDetail != null);
        assertEquals(app.getString(R.string.comment_close), closed.binding.tvSendComment.getHint().toString());
        closed.binding.tvSendComment.performClick();
        assertEquals(app.getString(R.string.comment_close), toast());
        // No activity is started when comments are closed, only the toast.
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    /** C3: a comment's like toggles; long-pressed, it is copied, reported (twice: still a success) or replied to. */
    @Test
    public void likeCopyReportAndReplyToAComment() {
        // Signing in before the screen opens means the likes and reports below are accepted.
        signIn(app, backend, "u1001");
        VideoDetailActivity activity = openVideo("v201");
        CommentSectionQuickAdapter comments = activity.commentAdapter;
        await(() -> comments.getItemCount() == 2 && activity.newsDetail != null);
        // cm201 starts with one like, so the label goes 1 to 2 and back to 1, with the server
        // count checked in between.
        comments.getViewByPosition(1, R.id.rlLike).performClick();
        await(() -> "2".equals(text(comments, 1, R.id.tvLike)));
        assertEquals(2, comment("cm201").getIntValue("like_count"));
        comments.getViewByPosition(1, R.id.rlLike).performClick();
        await(() -> "1".equals(text(comments, 1, R.id.tvLike)));

        // A long press opens a CommentReplyDialog, taken as the latest dialog shown.
        comments.getViewByPosition(1, R.id.tvCommentContent).performLongClick();
        CommentReplyDialog sheet = (CommentReplyDialog) ShadowDialog.getLatestDialog();
        sheet.binding.tvCopyComment.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("跑过一次，很有意思", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copied_hint), toast());
        // Copying also dismisses the sheet.
        assertFalse(sheet.isShowing());

        for (int i = 0; i < 2; i++) {
            comments.getViewByPosition(1, R.id.tvCommentContent).performLongClick();
            ((CommentReplyDialog) ShadowDialog.getLatestDialog()).binding.tvReportComment.performClick();
            // Resetting before the await keeps the second pass from passing on the toast left by
            // the first.
            ShadowToast.reset();
            await(() -> app.getString(R.string.report_success).equals(toast()));
        }
        // The second report of the same comment adds no row, yet still ends with the success
        // toast.
        assertEquals(1, backend.db.getJSONArray("reports").size());

        // A second reply from the same row is still a reply to a top-level comment.
        for (int i = 0; i < 2; i++) {
            comments.getViewByPosition(1, R.id.tvCommentContent).performLongClick();
            ((CommentReplyDialog) ShadowDialog.getLatestDialog()).binding.tvReplyComment.performClick();
            // Each pass reads the CommentEntity the reply screen would get; both passes must
            // target cm201 on v201 with type 1.
            CommentEntity target = (CommentEntity) shadowOf(activity).getNextStartedActivity().getSerializableExtra("CommentEntity");
            assertEquals("cm201", target.gid);
            assertEquals(1, target.commentType);
            assertEquals("v201", target.contentId);
        }
    }

    /** A1: the gallery swipes, likes, collects (signed in) and shares; its author sees why it was rejected. */
    @Test
    public void viewGallery() {
        AtlasActivity activity = openGallery();
        ActivityAtlasBinding binding = activity.binding;
        await(() -> activity.newsDetail != null);
        // Three pictures: the total reads "/3" and the position is shown 1-based, so item index 1
        // reads "2" and shows that picture's own caption.
        assertEquals("/3", binding.tvTotalSize.getText().toString());
        assertEquals("1", binding.tvCurrentSize.getText().toString());
        assertEquals("江边的灯", binding.tvDesc.getText().toString());
        binding.photoViewPager.setCurrentItem(1);
        assertEquals("2", binding.tvCurrentSize.getText().toString());
        assertEquals("夜跑的人", binding.tvDesc.getText().toString());

        // As a guest, collecting opens the phone login screen.
        binding.ivCollect.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn(app, backend, "u1001");
        binding.ivLike.performClick();
        // The await waits on the loaded detail's flag, and the icon and server count are checked
        // after it.
        await(() -> activity.newsDetail.isLiked);
        assertEquals(R.mipmap.icon_liked, shadowOf(binding.ivLike.getDrawable()).getCreatedFromResId());
        assertEquals(1, post("a201").getIntValue("like_count"));
        binding.ivLike.performClick();
        await(() -> !activity.newsDetail.isLiked);
        assertEquals(0, post("a201").getIntValue("like_count"));
        binding.ivCollect.performClick();
        await(() -> activity.newsDetail.isCollection);
        assertEquals(R.mipmap.icon_collected, shadowOf(binding.ivCollect.getDrawable()).getCreatedFromResId());

        // The title bar's more button starts the share screen with this post's id and content
        // type.
        binding.titleView.getMoreView().performClick();
        ShareParams share = (ShareParams) shadowOf(activity).getNextStartedActivity().getSerializableExtra("shareParams");
        assertEquals("a201", share.id);
        assertEquals("image", share.contentType);

        // Rejected, the gallery shows the reason instead of comments, likes and collecting.
        post("a201").put("status", 2);
        AtlasActivity rejected = openGallery();
        await(() -> rejected.newsDetail != null);
        assertEquals(View.VISIBLE, rejected.binding.llRejected.getVisibility());
        assertEquals(View.GONE, rejected.binding.llComment.getVisibility());
        assertEquals(View.INVISIBLE, rejected.binding.ivLike.getVisibility());
        // Tapping the reason opens a CommonDialog whose hint holds the reason text.
        rejected.binding.tvRejectReason.performClick();
        CommonDialog reason = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("图片与标题不符", reason.binding.tvHint.getText().toString());
    }

    /**
     * Builds an item with only post_id and a video content type, lets startDetailActivity form the
     * Intent on the host, then builds and resumes VideoDetailActivity from it. Each call makes a
     * new activity, and earlier ones are left open unless a test finishes them.
     */
    private VideoDetailActivity openVideo(String postId) {
        NewsItemEntity item = NewsItemEntity.createNewsItemEntityFromJson(
                JSON.parseObject("{\"post_id\":\"" + postId + "\",\"content_type\":\"video\"}"));
        ActivityUtils.startDetailActivity(host, new Intent(), item);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /** The last gallery opened, to recreate it. */
    private ActivityController<AtlasActivity> galleryController;

    /**
     * Always opens gallery a201, keeping its controller so writeCommentAndReply can recreate it.
     */
    private AtlasActivity openGallery() {
        NewsItemEntity item = NewsItemEntity.createNewsItemEntityFromJson(
                JSON.parseObject("{\"post_id\":\"a201\",\"content_type\":\"image\"}"));
        ActivityUtils.startDetailActivity(host, new Intent(), item);
        Intent intent = shadowOf(host).getNextStartedActivity();
        galleryController = Robolectric.buildActivity(AtlasActivity.class, intent).setup();
        return galleryController.get();
    }

    /**
     * Consumes the next Intent the given activity started and requires that it targets
     * ReplyCommentActivity before building that screen from it.
     */
    private ReplyCommentActivity openReply(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ReplyCommentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReplyCommentActivity.class, intent).setup().get();
    }

    /**
     * Linear search of the posts array by id; it returns the live row, so a put on it changes what
     * the server answers next, and it returns null when no row matches.
     */
    private JSONObject post(String id) {
        for (Object o : backend.db.getJSONArray("posts")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * Same search over the comments array, returning the live row or null.
     */
    private JSONObject comment(String id) {
        for (Object o : backend.db.getJSONArray("comments")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static void playable(String url, int durationMs) {
        // Registers the URL with the given duration and a 100 ms preparation delay, so a player
        // given that address can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 100));
    }

    private static String text(CommentSectionQuickAdapter adapter, int position, int id) {
        // Reads the text of one view inside an adapter row, which must currently be laid out.
        return ((TextView) adapter.getViewByPosition(position, id)).getText().toString();
    }

    private static String toast() {
        // Returns null when no toast has been shown; otherwise it reads the text from the
        // R.id.textView of the toast's view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString();
    }

    /** Idles the main looper for a while, for an answer that shows no change. */
    private static void settle(long ms) {
        // The condition depends only on real time: it becomes true once ms milliseconds have
        // passed, whatever the screens do meanwhile.
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() >= end);
    }
}
