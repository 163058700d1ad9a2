/*
 * Helpers the video tests call to set up a device and move between screens under Robolectric.
 * deviceWithCamera must run first in each test: it grants permissions, adds camera "0", empties
 * the shared rows and registers MediaLibrary under the MediaStore authority, so the app's media
 * queries read those rows. image and audio write files and add rows for them. The screen helpers
 * take the intent the previous activity started, check it and build the next activity from it.
 * returnResult delivers a finished screen's result back to the screen that started it.
 */
package com.drabetro.client.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.video.utils.AppManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.video.core.ui.edit.EditDataManager;

/**
 * What the video tests share: a device with a camera and the permissions granted, media files the
 * test makes and lists in the device's media library, and running the main looper.
 */
public class VideoTestSupport {
    /**
     * Rows that MediaLibrary serves for the image and audio content Uris. MatrixCursor takes
     * values by position and needs one per column, so each row must match the projection the app's
     * query asks for.
     */
    public static final List<Object[]> images = new ArrayList<>();
    public static final List<Object[]> audios = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void deviceWithCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Adds camera "0" with default characteristics, so the capture screen finds a camera to
        // open.
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        images.clear();
        audios.clear();
        // A new process: no screens open and no edit under way.
        AppManager.getInstance().activityStack.clear();
        // The edit singleton outlives a test, so music and clips chosen in one test would
        // otherwise carry into the next.
        EditDataManager.getInstance().reset();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Registered after the lists are cleared, so queries in this test see only what it adds.
        Robolectric.buildContentProvider(MediaLibrary.class).create(info);
    }

    public static void idle(long millis) {
        // Advances the main looper's clock by millis, running every task due in that span.
        // recordAndGoOn uses this as the recording time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, for work that comes back from other threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 10 ms, about 2 s. If the condition still fails it just returns,
        // and the caller's next assertion fails. The sleep gives background threads time to post
        // before the looper runs what they posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps the item at position of a list, once it is laid out.
     */
    public static void tapItem(RecyclerView list, int position) {
        // Measures the list at exactly 1080x1920 and lays it out, so view holders exist for
        // visible positions. findViewHolderForAdapterPosition returns null for a position not laid
        // out, and the click would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Hands the result a screen set on finishing to the screen that started it for that result.
     */
    public static void returnResult(ActivityController<? extends Activity> from, Activity to) {
        Activity finished = from.get();
        // Only a screen that has called finish hands a result back.
        org.junit.Assert.assertTrue(finished.isFinishing());
        // Tears the finished screen down before delivering, in the order a device would.
        from.pause().stop().destroy();
        // The finished screen's own starting intent serves as the request intent. Robolectric
        // matches it against the recorded startActivityForResult to find the request code.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * The screen started for a result, with its request code checked.
     */
    public static <T extends Activity> ActivityController<T> nextForResult(Activity from, Class<T> type, int requestCode) {
        // Consumes the next recorded start-for-result from the screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(type.getName(), started.intent.getComponent().getClassName());
        org.junit.Assert.assertEquals(requestCode, started.requestCode);
        // setup() takes the new screen through create, start, resume and visible.
        return Robolectric.buildActivity(type, started.intent).setup();
    }

    /**
     * Writes the given number of zero bytes into the cache directory.
     */
    public static File file(String name, int bytes) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * A small picture, 32x18.
     */
    public static File image(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Inserted at the head so the newest picture comes first. Audio rows are appended instead.
        images.add(0, new Object[]{file.getAbsolutePath(), "image/png"});
        return file;
    }

    public static File audio(String name, String title, long millis) throws Exception {
        File file = file(name, 256);
        // Audio columns in order: path, title, the fixed artist "artist" and the duration in ms.
        audios.add(new Object[]{file.getAbsolutePath(), title, "artist", millis});
        return file;
    }

    /**
     * The Intent the app builds for the next screen, and that screen, started from it.
     */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Consumes the next plain started intent. Screens started for a result are read with
        // nextForResult instead.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Opens capture as the app does, records a segment of the given length and goes on; returns
     * the capture screen.
     */
    public static CaptureActivity recordAndGoOn(long millis) {
        // A bare host activity launches capture through ActivityUtils, so the intent used is the
        // one the app builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startCaptureActivity(host);
        CaptureActivity capture = next(host, CaptureActivity.class).get();
        idle(100);
        // The first tap starts recording and the second, millis of looper time later, stops it.
        // Next then starts the edit screen, which callers pick up with next.
        capture.startRecordingImage.performClick();
        idle(millis);
        capture.startRecordingImage.performClick();
        idle(100);
        capture.nextButton.performClick();
        return capture;
    }

    /**
     * The device's media library: the pictures and music the test made, newest first.
     */
    public static class MediaLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns come from the caller's projection and rows from the list chosen by Uri,
            // empty for any other Uri. selection, args and sortOrder are ignored, so every query
            // returns all rows in list order.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object[]> rows = uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? images
                    : uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) ? audios : new ArrayList<Object[]>();
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type, insert, delete and update do nothing: no type, no Uri, zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
