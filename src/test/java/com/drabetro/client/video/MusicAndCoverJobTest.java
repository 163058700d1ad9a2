/*
 * Drives the edit screen through two flows that return a result: choosing local music and cropping
 * a picture into a cover. For the music, the edit screen lays the chosen song onto its timeline's
 * first audio track. For the cover, a crop screen writes a file whose path is passed back. Each
 * test records a clip through the shared helpers, taps list items to start screens for a result,
 * and hands results back with returnResult. The started screen must have finished before its
 * result can be delivered.
 */
package com.drabetro.client.video;

import static com.drabetro.client.video.VideoTestSupport.app;
import static com.drabetro.client.video.VideoTestSupport.audio;
import static com.drabetro.client.video.VideoTestSupport.deviceWithCamera;
import static com.drabetro.client.video.VideoTestSupport.idle;
import static com.drabetro.client.video.VideoTestSupport.image;
import static com.drabetro.client.video.VideoTestSupport.next;
import static com.drabetro.client.video.VideoTestSupport.nextForResult;
import static com.drabetro.client.video.VideoTestSupport.recordAndGoOn;
import static com.drabetro.client.video.VideoTestSupport.returnResult;
import static com.drabetro.client.video.VideoTestSupport.tapItem;
import static com.drabetro.client.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.video.core.ui.edit.EditDataManager;

/**
 * E4: choosing the music of the edit from the device's music, and cropping a picture for a cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicAndCoverJobTest.FileImageView.class)
public class MusicAndCoverJobTest {

    /**
     * The host's picture decoder can't read a file Uri (ImageDecoder from a file descriptor), so
     * ImageView.setImageURI decodes the file by its path here, as the device does.
     */
    @Implements(ImageView.class)
    public static class FileImageView extends ShadowView {
        /**
         * The real ImageView behind this shadow, so the replacement can set a bitmap on it.
         */
        @RealObject
        private ImageView view;

        @Implementation
        protected void setImageURI(Uri uri) {
            view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Before
    public void setUp() {
        // Each test starts with permissions granted, a camera, empty media rows and a reset
        // EditDataManager, so music or pictures from one test never show up in the next.
        deviceWithCamera();
    }

    /**
     * tapItem lays the list out as it taps row 0, so the view holder looked up afterwards exists.
     * Only row 0 is used because the library holds one song.
     */
    private static View row(RecyclerView list, int id) {
        tapItem(list, 0);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * The music screen is position 2 of the edit's asset list, started for request code 1007. The
     * local list loads away from the main thread, so waitFor runs the looper until it holds the
     * one registered song.
     */
    private static ActivityController<SelectMusicActivity> openMusic(VideoEditActivity edit) throws Exception {
        tapItem(edit.assetRecyclerView, 2);
        ActivityController<SelectMusicActivity> screen = nextForResult(edit, SelectMusicActivity.class, 1007);
        SelectMusicActivity music = screen.get();
        waitFor(() -> music.localMusicFragment.musicList.size() == 1);
        return screen;
    }

    @Test
    public void chosenMusicFillsTheTimelineRepeatingAndFading() throws Exception {
        // A 256-byte file listed in the media library as 4000 ms long. Its bytes are not real
        // audio.
        File song = audio("song.mp3", "海风", 4000);
        // Gives ShadowMediaPlayer the same 4000 ms duration and no preparation delay for that
        // path, so a player on it reports a length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        VideoEditActivity edit = next(recordAndGoOn(10000), VideoEditActivity.class).get();

        ActivityController<SelectMusicActivity> screen = openMusic(edit);
        SelectMusicActivity music = screen.get();
        // With no music set yet, the no-music button is hidden. The second half checks that it
        // shows once music is on the timeline.
        assertEquals(View.GONE, music.noMusicButton.getVisibility());
        RecyclerView list = music.localMusicFragment.binding.musicRv;
        // Tapping the row's select area starts a preview. idle(100) lets the posted player work
        // run before both the screen's selectedMusic and the list entry are checked as playing.
        row(list, R.id.select_layout).performClick();
        idle(100);
        assertTrue(music.selectedMusic.isPlay());
        assertTrue(music.localMusicFragment.musicList.get(0).isPlay());
        // The use button finishes the music screen with its result, which returnResult then
        // delivers to the edit screen.
        row(list, R.id.select_music_use_btn).performClick();
        returnResult(screen, edit);

        // 4 s of music on a 10 s video: from 0, again from 4 s, and its first 2 s from 8 s.
        NvsAudioTrack track = edit.timeline.getAudioTrackByIndex(0);
        // 10000000 µs of video over 4000000 µs of song gives two whole copies plus a 2000000 µs
        // remainder, so three clips. The last clip keeps trim in at 0 and ends its trim out early.
        assertEquals(3, track.getClipCount());
        long[][] expected = {{0, 0, 4000000}, {4000000, 0, 4000000}, {8000000, 0, 2000000}};
        for (int i = 0; i < 3; i++) {
            NvsAudioClip clip = track.getClipByIndex(i);
            assertEquals(song.getAbsolutePath(), clip.getFilePath());
            assertEquals(expected[i][0], clip.getInPoint());
            assertEquals(expected[i][1], clip.getTrimIn());
            assertEquals(expected[i][2], clip.getTrimOut());
        }
        // Only the first clip fades in and only the last fades out, each for 1 s (1000000 µs). The
        // join between the first copies has no fade out.
        assertEquals(1000000, track.getClipByIndex(0).getFadeInDuration());
        assertEquals(0, track.getClipByIndex(1).getFadeOutDuration());
        assertEquals(1000000, track.getClipByIndex(2).getFadeOutDuration());
        // The choice is also kept as one entry in EditDataManager's musicInfos, which
        // deviceWithCamera resets before each test.
        assertEquals(1, EditDataManager.getInstance().musicInfos.size());

        // With music set, the music screen offers no music, which takes it off the timeline.
        screen = openMusic(edit);
        assertEquals(View.VISIBLE, screen.get().noMusicButton.getVisibility());
        screen.get().noMusicButton.performClick();
        returnResult(screen, edit);
        // Choosing no music leaves no audio track at index 0 at all, rather than an empty one.
        assertNull(edit.timeline.getAudioTrackByIndex(0));
    }

    @Test
    public void aPicturePickedForACoverIsCroppedAndHandedBack() throws Exception {
        // image() also lists the picture first among the library's images, so the picker's grid
        // holds exactly this one item.
        File picture = image("cover.png");
        // The picker as the cover page opens it.
        Intent intent = new Intent(app(), NvSelectVideoActivity.class);
        intent.putExtra("mediaType", "image");
        NvSelectVideoActivity picker = Robolectric.buildActivity(NvSelectVideoActivity.class, intent).setup().get();
        // The adapter only exists after the media query returns, so it is checked for null before
        // its count is read.
        waitFor(() -> picker.videoFragment.adapter != null && picker.videoFragment.adapter.getItemCount() == 1);

        tapItem(picker.videoFragment.recyclerView, 0);
        // Tapping the picture starts the crop screen for request code 200, carrying the picture's
        // absolute path as "coverPath".
        ActivityController<SelectCoverActivity> crop = nextForResult(picker, SelectCoverActivity.class, 200);
        assertEquals(picture.getAbsolutePath(), crop.get().getIntent().getStringExtra("coverPath"));
        // Confirming writes the cropped picture and sets its path as "cover_path" in the result.
        // The file must be non-empty.
        crop.get().titleBar.confirmButton.performClick();
        String cover = shadowOf(crop.get()).getResultIntent().getStringExtra("cover_path");
        assertTrue(new File(cover).length() > 0);
        // Once the crop result is delivered, the picker passes the same path on with RESULT_OK and
        // finishes. The cover page therefore gets the cropped file, not the picked picture.
        returnResult(crop, picker);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(cover, shadowOf(picker).getResultIntent().getStringExtra("cover_path"));
        assertTrue(picker.isFinishing());
    }
}
