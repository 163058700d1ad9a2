/*
 * Drives the capture screen under Robolectric with helpers from VideoTestSupport. setUp fakes a
 * device with a camera, recordAndGoOn records and taps next, next fetches the activity that was
 * started, and idle advances time. The first test follows a recording into EditDataManager's
 * singleton clip list and then the edit screen. The second covers the publishing guard, the
 * one-second minimum, the one-segment limit and deleting the segment.
 */
package com.drabetro.client.video;

import static com.drabetro.client.video.VideoTestSupport.deviceWithCamera;
import static com.drabetro.client.video.VideoTestSupport.idle;
import static com.drabetro.client.video.VideoTestSupport.next;
import static com.drabetro.client.video.VideoTestSupport.recordAndGoOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.utils.ActivityUtils;
import com.meicam.sdk.NvsStreamingContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.video.core.ui.edit.EditDataManager;

/**
 * E1: recording a video on the capture screen and going on to the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobTest {

    @Before
    public void setUp() {
        deviceWithCamera();
    }

    @Test
    public void recordingASegmentGoesOnToEditingIt() {
        CaptureActivity capture = recordAndGoOn(3000);

        assertEquals(1, EditDataManager.getInstance().clips.size());
        File clip = new File(EditDataManager.getInstance().clips.get(0).path);
        assertTrue(clip.isFile());
        // A 3 s portrait recording: orientation 4, a 720x1280 edit.
        assertEquals(4, EditDataManager.getInstance().aspectRatio);
        assertEquals(1280, EditDataManager.getInstance().resolution.imageHeight);

        VideoEditActivity edit = next(capture, VideoEditActivity.class).get();
        // A 3000 ms recording shows as 3000000 on the timeline, a thousand units per millisecond,
        // and formats as three seconds.
        assertEquals(3000000, edit.timeline.getDuration());
        assertEquals("00:03", edit.totalDuration.getText().toString());
    }

    @Test
    public void captureWaitsForAPublishingAndRecordsOneSegmentOfAtLeastOneSecond() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // While a short video is being published, capture is refused with a toast.
        ((CloudBlobApplication) host.getApplication()).isReady = true;
        ActivityUtils.startCaptureActivity(host);
        // A refusal means that no activity was started and exactly one toast was shown. The flag
        // is reset afterwards so that the second call goes through.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
        ((CloudBlobApplication) host.getApplication()).isReady = false;

        ActivityUtils.startCaptureActivity(host);
        CaptureActivity capture = next(host, CaptureActivity.class).get();
        idle(100);

        capture.startRecordingImage.performClick();
        // At 500 ms into the recording the button is still disabled. After another 600 ms, 1100 ms
        // in all and so past one second, it is enabled again and the next click stops the
        // recording.
        idle(500);
        assertFalse(capture.startRecordingImage.isEnabled());
        idle(600);
        assertTrue(capture.startRecordingImage.isEnabled());
        capture.startRecordingImage.performClick();
        assertEquals(View.VISIBLE, capture.nextButton.getVisibility());

        // A further click tries to start a second segment, which is refused with a toast while the
        // path list still holds one entry.
        capture.startRecordingImage.performClick();
        assertEquals("只能拍摄一段视频~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, capture.recordFilePaths.size());

        // Deleting the segment removes its file and brings back the screen before recording.
        File segment = new File(capture.recordFilePaths.get(0));
        capture.deleteLayout.performClick();
        assertFalse(segment.exists());
        assertEquals(View.VISIBLE, capture.startRecordingImage.getVisibility());
        assertEquals(View.GONE, capture.nextButton.getVisibility());
        assertEquals(1, NvsStreamingContext.getInstance().getStreamingEngineState());
    }
}
