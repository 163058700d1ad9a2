/*
 * Takes a recorded clip through the edit screen's trim and caption screens and on to the release
 * screen, checking the duration and caption the edit timeline ends up with. Trim seek bars are
 * driven through their change listeners with fromUser true, as a user drag reports it. Each
 * progress step stands for 100 ms of the clip.
 */
package com.drabetro.client.video;

import static com.drabetro.client.video.VideoTestSupport.deviceWithCamera;
import static com.drabetro.client.video.VideoTestSupport.next;
import static com.drabetro.client.video.VideoTestSupport.nextForResult;
import static com.drabetro.client.video.VideoTestSupport.recordAndGoOn;
import static com.drabetro.client.video.VideoTestSupport.returnResult;
import static com.drabetro.client.video.VideoTestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SeekBar;

import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.meicam.sdk.NvsTimelineCaption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.video.widget.listeners.InputDialog;

/**
 * E2: editing the recorded video (trim, caption) and going on to the short-video release.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditJobTest {

    @Before
    public void setUp() {
        // Resets the shared device, media and edit state before each test.
        deviceWithCamera();
    }

    /**
     * Only the listener sees the new progress. The bar's own progress is left as it was, so each
     * call stands alone.
     */
    private static void drag(SeekBar bar, int progress) {
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void trimmingAndCaptioningThenGoingOnToRelease() {
        VideoEditActivity edit = next(recordAndGoOn(10000), VideoEditActivity.class).get();
        // Timeline durations are in microseconds, so a 10 s recording is 10000000.
        assertEquals(10000000, edit.timeline.getDuration());

        // Trim: keep 2 s to 6.5 s.
        tapItem(edit.assetRecyclerView, 0);
        ActivityController<TrimActivity> trim = nextForResult(edit, TrimActivity.class, 1002);
        // At 100 ms per step, 65 puts the out point at 6.5 s and 20 puts the in point at 2 s.
        drag(trim.get().clipFragment.trimOutSeekBar, 65);
        drag(trim.get().clipFragment.trimInSeekBar, 20);
        trim.get().titleBar.confirmButton.performClick();
        returnResult(trim, edit);
        // 6.5 s − 2 s = 4.5 s = 4500000 µs. The label shows whole seconds, so 4.5 s reads "00:04".
        assertEquals(4500000, edit.timeline.getDuration());
        assertEquals("00:04", edit.totalDuration.getText().toString());

        // Caption: add one and type its text.
        tapItem(edit.assetRecyclerView, 3);
        ActivityController<CaptionActivity> captionScreen = nextForResult(edit, CaptionActivity.class, 1005);
        CaptionActivity caption = captionScreen.get();
        caption.addCaptionButton.performClick();
        // The add button opens an InputDialog. Its OK button puts the typed text on the caption
        // shown over the preview.
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.input.setText("海边的日落");
        input.okButton.performClick();
        assertEquals("海边的日落", caption.videoFragment.captionText.getText().toString());
        caption.titleBar.confirmButton.performClick();
        returnResult(captionScreen, edit);
        NvsTimelineCaption laid = edit.timeline.getFirstCaption();
        assertEquals("海边的日落", laid.getText());
        // The caption is laid from 0 to 4000000 µs on the 4.5 s timeline.
        assertEquals(0, laid.getInPoint());
        assertEquals(4000000, laid.getOutPoint());

        // Next goes on to the release screen, which closes the edit when it returns.
        edit.titleBar.nextButton.performClick();
        // Next starts BlogReleaseActivity for request 1010. Any result coming back, even
        // RESULT_CANCELED with no data, finishes the edit screen.
        ShadowActivity.IntentForResult release = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(BlogReleaseActivity.class.getName(), release.intent.getComponent().getClassName());
        assertEquals(1010, release.requestCode);
        shadowOf(edit).receiveResult(release.intent, Activity.RESULT_CANCELED, null);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aTrimKeepsAtLeastOneStepOfTheClip() {
        // A 5 s clip, where each 100 ms step of the seek bars is 100000 µs.
        VideoEditActivity edit = next(recordAndGoOn(5000), VideoEditActivity.class).get();
        tapItem(edit.assetRecyclerView, 0);
        TrimActivity trim = nextForResult(edit, TrimActivity.class, 1002).get();

        // Out is set to 3 s. In is asked for 4.5 s and held to 2.9 s, one step below out. Out is
        // then asked for 1 s and held to 3 s, one step above in.
        drag(trim.clipFragment.trimOutSeekBar, 30);
        drag(trim.clipFragment.trimInSeekBar, 45);
        assertEquals(2900000, trim.clipFragment.trimIn);
        drag(trim.clipFragment.trimOutSeekBar, 10);
        assertEquals(3000000, trim.clipFragment.trimOut);
    }
}
