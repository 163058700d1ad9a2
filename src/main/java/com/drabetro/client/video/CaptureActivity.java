/*
 * Runs a camera capture screen that previews the device camera in a live window, applies beauty
 * and packaged filter effects, and records video segments through the streaming context. Setup
 * happens in initView, initListener, initData and initPresenter, which find views, build the
 * beauty and filter panels, register capture callbacks and wire the click, touch and orientation
 * handlers. Recording state lives in fields shared by click handlers and engine callbacks, chiefly
 * the parallel recordFilePaths and recordDurations lists, isRecording and the running durations.
 * Finished segments are handed to the editing screen as clips through EditDataManager.
 */
package com.drabetro.client.video;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.base.BasePermissionActivity;
import com.drabetro.client.video.capture.BeautyShapeAdapter;
import com.drabetro.client.video.edit.data.FilterItem;
import com.drabetro.client.video.main.GridSpacingItemDecoration;
import com.drabetro.client.video.selectMedia.NvMediaInfo;
import com.drabetro.client.video.selectMedia.NvSelectVideoActivity;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Logger;
import com.drabetro.client.video.utils.MediaScannerUtil;
import com.drabetro.client.video.utils.NvThreadPoolUtils;
import com.drabetro.client.video.utils.OrientationDetector;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.TimeFormatUtil;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.utils.asset.NvAsset;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.drabetro.client.video.utils.permission.PermissionDialog;
import com.drabetro.client.video.view.FilterView;
import com.drabetro.common.StatusBarHelper;
import com.lorsatec.www.R;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsFxDescription;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;

import app.video.ui.CaptureBeautyListener;
import app.video.ui.CaptureCancelListener;
import app.video.ui.CaptureFilterListener;
import app.video.ui.CaptureSeekListener;
import app.capture.beauty.BeautyShapeItem;
import app.video.core.ui.edit.EditDataManager;
import app.client.video.core.edit.MediaClip;
import app.video.selectmedia.callbacks.MediaLoadCallback;
import app.client.video.core.media.MediaLoadTask;
import app.video.core.ui.asset.cache.TimelineCacheManager;
import app.video.core.ui.asset.cache.TimelineDataCache;
import app.video.widget.listeners.FilterScrollListener;
import app.video.widget.listeners.FilterSelectListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own capture device, recording duration and recording started callback, and as the
 * gesture listener for the live window.
 */
public class CaptureActivity extends BasePermissionActivity implements
        NvsStreamingContext.CaptureDeviceCallback, NvsStreamingContext.CaptureRecordingDurationCallback,
        NvsStreamingContext.CaptureRecordingStartedCallback, GestureDetector.OnGestureListener
{
    public static final String TAG = CaptureActivity.class.getSimpleName();

    public ImageButton closeButton;

    public LinearLayout functionButtonLayout;
    public LinearLayout flashLayout;
    public LinearLayout switchFacingLayout;
    public LinearLayout beautyLayout;


    public ImageView flashButton;


    public NvsLiveWindow liveWindow;
    public GestureDetector gestureDetector;

    /**
     * Index of the camera passed to startCapturePreview; the switch button toggles it between 0
     * and 1, and capability callbacks for any other device id are ignored.
     */
    public int cameraIndex;
    public String currentFilePath;
    public boolean supportAutoFocus;
    public ImageView autoFocusRect;
    public AlphaAnimation focusAnimation;
    /**
     * Set before a camera switch restarts the preview and cleared in
     * onCaptureDevicePreviewStarted, so repeated taps cannot start a second switch before the
     * first preview is up.
     */
    public boolean switchingCamera;
    /**
     * Selects which branch of the record button runs; only mode 3002 tracks durations, stores file
     * paths and updates the timer.
     */
    public int recordMode = 3002;

    public OrientationDetector orientationDetector;


    /**
     * Kept parallel to recordFilePaths: a path is added when a segment starts and its duration
     * when it stops, so while a segment runs the paths list is one longer than this one.
     */
    public ArrayList<Long> recordDurations = new ArrayList<>();
    public ArrayList<String> recordFilePaths = new ArrayList<>();

    // Beautify
    public double beautyStrength;
    public double beautyWhitening;
    public double beautyReddening;
    public NvsCaptureVideoFx beautyFx;
    public String selectedShapeFx;

    public String filterPackageId;
    public String pendingFilterId;
    /**
     * Position in filterItems of the active filter; entry 0 is the placeholder item with package
     * id "None", so 0 means no packaged filter is applied.
     */
    public int filterIndex;
    public ArrayList<FilterItem> filterItems = new ArrayList<>();

    public RelativeLayout startLayout;
    public RelativeLayout bottomLayout;
    public ImageView nextButton;
    public LinearLayout deleteLayout;
    public ImageView startRecordingImage;
    public TextView startText;
    public TextView recordTime;

    public LinearLayout localLayout;
    public ImageView localButton;

    public LinearLayout stickerTitle;
    public TextView stickerText;

    /**
     * True only between a successful startRecording in mode 3002 and the matching stop or error;
     * it blocks filter swipes and keeps the local and beauty buttons hidden.
     */
    public Boolean isRecording = Boolean.FALSE;

    public AlertDialog filterDialog;

    public RecyclerView beautyListView;
    public BeautyShapeAdapter beautyAdapter;
    public AlertDialog beautyDialog;

    public SeekBar beautySeekBar;
    public RelativeLayout beautySeekBarLayout;

    public TextView beautyValueText;

    public View beautyView;
    public FilterView filterView;

    /**
     * currentDuration holds the progress of the running segment from the duration callback;
     * totalDuration is the sum of stopped segments and drops when the last one is deleted.
     */
    public long currentDuration = 0;
    public long totalDuration = 0;

    public NvsStreamingContext streamingContext;
    /**
     * Filled when the engine reports the current camera's capabilities; stays null until then.
     */
    public NvsStreamingContext.CaptureDeviceCapability deviceCapability = null;

    /**
     * Wires the UI handlers; every handler reads fields set earlier in initView and initData, so
     * those must run before any of these listeners fires.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initPresenter() {

        /**
         * beauty
         */
        beautySeekBar.setOnSeekBarChangeListener(new CaptureSeekListener(CaptureActivity.this));
        // Touches on the live window go to the gesture detector unless recording is running
        liveWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == liveWindow) {
                    // Engine state 2 is the state this class treats as recording, so during a
                    // recording touches are not consumed and neither tap-to-focus nor filter
                    // swipes react.
                    if (getEngineState() == 2) {
                        return false;
                    }
                    return gestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared edit data and timeline caches before leaving, so a later edit
                // session does not pick up stale clips.
                clearEditCache();
                finish();
            }
        });

        switchFacingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a previous switch is still waiting for its preview to start.
                if (switchingCamera)
                    return;

                // Camera 1 gets the flash control disabled and its icon dimmed to half alpha (128
                // of 255); returning to camera 0 re-enables it, and onCaptureDeviceCapsReady may
                // enable it again if the new device reports flash support.
                if (cameraIndex == 0) {
                    cameraIndex = 1;
                    flashLayout.setEnabled(false);
                    flashButton.setImageResource(R.mipmap.icon_flash_off);
                    flashButton.setImageAlpha(128);
                } else {
                    cameraIndex = 0;
                    flashLayout.setEnabled(true);
                    flashButton.setImageResource(R.mipmap.icon_flash_off);
                    flashButton.setImageAlpha(255);
                }

                switchingCamera = true;
                // Passing true forces startPreview to restart even when a preview is already
                // running, which is what opens the other camera.
                startPreview(true);
            }
        });
        flashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the torch from whatever the engine currently reports and matches the icon
                // to the new state.
                if (streamingContext.isFlashOn()) {
                    streamingContext.toggleFlash(false);
                    flashButton.setImageResource(R.mipmap.icon_flash_off);
                    flashButton.setImageAlpha(255);
                } else {
                    streamingContext.toggleFlash(true);
                    flashButton.setImageResource(R.mipmap.icon_flash_on);
                    flashButton.setImageAlpha(255);
                }
            }
        });

        beautyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(CaptureActivity.this, beautyDialog, beautyView);
            }
        });


        startRecordingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while recording stops the current segment; otherwise it tries to start a
                // new one.
                if (getEngineState() == 2) {
                    stopRecordingSegment();
                } else {
                    // At most one segment may be recorded: once one path is stored, a toast is
                    // shown and nothing starts until it is deleted.
                    if (recordFilePaths != null && recordFilePaths.size() == 1) {
                        ToastUtil.showToast(CaptureActivity.this, "只能拍摄一段视频~");
                        return;
                    }
                    currentFilePath = PathUtils.getRecordVideoPath();
                    if (currentFilePath == null){
                        return;
                    }
                    // The button stays disabled after starting until onCaptureRecordingDuration
                    // sees at least 1,000,000, which enforces a minimum segment length before it
                    // can be stopped.
                    startRecordingImage.setEnabled(false);

                    // Micro View Start
                    if (recordMode == 3002) {
                        startRecordingImage.setImageResource(R.mipmap.particle_capture_recording);
                        currentDuration = 0;
                        // If the engine refuses to start, the icon and button are restored and no
                        // path is stored, so the two lists stay the same length.
                        if (!streamingContext.startRecording(currentFilePath)) {
                            startRecordingImage.setImageResource(R.mipmap.capture_recording_stop);
                            startRecordingImage.setEnabled(true);
                            return;
                        }
                        isRecording = true;
                        recordTime.setVisibility(View.GONE);
                        setRecordingUi(true);
                        // The path is stored only after a successful start;
                        // onCaptureRecordingError relies on this to detect the unmatched last path
                        // of a failed segment.
                        recordFilePaths.add(currentFilePath);
                    }
                    // Common record
                    else if (recordMode == 3001) {
                        // This branch starts recording without storing the path or setting
                        // isRecording, so nothing here is tracked for deletion or the next screen.
                        streamingContext.startRecording(currentFilePath);
                        setRecordingUi(true);
                    }
                }
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least one stopped segment; a segment still recording has a path but no
                // duration yet and is left alone by this check only when no earlier segment
                // exists.
                if (recordDurations.size() == 0 || recordFilePaths.size() == 0) {
                    return;
                }
                // Removes the newest segment from both lists, deletes its file and subtracts its
                // length from totalDuration; for example segments of 3,000,000 and 2,000,000 give
                // a total of 5,000,000, and deleting the second leaves 3,000,000.
                long tDuration = recordDurations.get(recordDurations.size() - 1);
                totalDuration = totalDuration - tDuration;
                recordDurations.remove(recordDurations.size() - 1);
                PathUtils.deleteFile(recordFilePaths.get(recordFilePaths.size() - 1));
                recordFilePaths.remove(recordFilePaths.size() - 1);
                recordTime.setText(TimeFormatUtil.formatUsToString(totalDuration));

                // With no segments left the screen returns to its idle layout with the local
                // picker and beauty button shown; otherwise the counter shows the remaining count.
                if (recordDurations.size() == 0){
                    startText.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    recordTime.setVisibility(View.INVISIBLE);
                    localLayout.setVisibility(View.VISIBLE);
                    beautyLayout.setVisibility(View.VISIBLE);
                    startRecordingImage.setVisibility(View.VISIBLE);
                }else {
                    startText.setText("" + recordDurations.size());
                    recordTime.setVisibility(View.VISIBLE);
                    localLayout.setVisibility(View.GONE);
                    beautyLayout.setVisibility(View.GONE);
                }
            }
        });

        // # Camera page - Next
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single block short video
                ArrayList<MediaClip> mediaInfoArrayList = new ArrayList<>();
                // Builds one clip per recorded path in recording order; the get(0) below requires
                // at least one path, which holds while this button is visible.
                for (int i = 0; i < recordFilePaths.size(); i++) {
                    MediaClip mediaInfo = new MediaClip();
                    mediaInfo.path = recordFilePaths.get(i);
                    mediaInfoArrayList.add(mediaInfo);
                }
                NvsAVFileInfo avFileInfo = streamingContext.getAVFileInfo(mediaInfoArrayList.get(0).path);
                if (avFileInfo == null) {
                    return;
                }
                EditDataManager.getInstance().reset();
                int orientation;
                NvsSize size = avFileInfo.getVideoStreamDimension(0);
                int videoRotation = avFileInfo.getVideoStreamRotation(0);
                // Rotation values 1 and 3 swap width and height so orientation reflects the
                // displayed frame; a 1920x1080 stream with rotation 1 becomes 1080x1920 and, being
                // taller than wide, picks orientation 4.
                if (videoRotation == 1 || videoRotation == 3) {
                    int temp = size.width;
                    size.width = size.height;
                    size.height = temp;
                }
                if (size.width > size.height) {
                    orientation = 1;
                } else {
                    orientation = 4;
                }
                EditDataManager.getInstance().resolution = Util.getVideoEditResolution(orientation);
                EditDataManager.getInstance().aspectRatio = orientation;
                // The edit screen reads clips, resolution and aspect ratio from the
                // EditDataManager singleton rather than from the empty bundle passed below.
                EditDataManager.getInstance().clips = mediaInfoArrayList;
                // Made unclickable to stop a double tap opening the editor twice; onResume makes
                // it clickable again.
                nextButton.setClickable(false);
                Bundle bundle = new Bundle();
                AppManager.getInstance().jumpActivity(CaptureActivity.this, VideoEditActivity.class, bundle);
            }
        });

        // # Capture + rotation
        orientationDetector.setOnOritationChangeListener(new OrientationDetector.OnOritationChangeListener() {
            @Override
            public void onChange(int oritation) {
                // Rotates the floating controls opposite to the device rotation so they stay
                // upright; a reported 90 gives 270 and 0 stays 0.
                int dev = 0;
                if (oritation == 0) {
                    dev = 0;
                } else {
                    dev = 360 - oritation;
                }

                deleteLayout.setRotation(dev);
                nextButton.setRotation(dev);
                flashLayout.setRotation(dev);
                switchFacingLayout.setRotation(dev);
                beautyLayout.setRotation(dev);
                localLayout.setRotation(dev);
                beautyLayout.setRotation(dev);
                stickerText.setRotation(dev);
                recordTime.setRotation(dev);
            }
        });


        localLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().jumpActivity(CaptureActivity.this, NvSelectVideoActivity.class, null);

            }
        });


        stickerTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(CaptureActivity.this, filterDialog, filterView);

            }
        });


    }

    @Override
    public int getLayoutId() {
        // Obtains the shared streaming context here; the rest of the class uses this field without
        // a null check in most places, so it must be set before setup continues.
        streamingContext = NvsStreamingContext.getInstance();
        return R.layout.activity_capture;
    }

    @Override
    public void initListener() {
        // Pushes the top row of controls below the status bar by its height plus a fixed
        // dimension, so they are not drawn under it in full screen.
        int statuBarHeight = StatusBarHelper.getStatusBarHeight(this);
        int marginTop = statuBarHeight + getResources().getDimensionPixelSize(R.dimen.qb_px_23);

        RelativeLayout.LayoutParams stickerTitleParams = (RelativeLayout.LayoutParams) stickerTitle.getLayoutParams();
        stickerTitleParams.topMargin = marginTop;

        RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeButtonParams.topMargin = marginTop;


        RelativeLayout.LayoutParams  functionLayoutParams = (RelativeLayout.LayoutParams )functionButtonLayout.getLayoutParams();
        functionLayoutParams.topMargin = marginTop;

    }

    @Override
    public void initView() {
        bottomLayout = findViewById(R.id.capture_bottom_rl);
        liveWindow = findViewById(R.id.liveWindow);
        closeButton = findViewById(R.id.closeButton);
        functionButtonLayout = findViewById(R.id.functionButtonLayout);
        switchFacingLayout = findViewById(R.id.switchFacingLayout);
        startLayout = findViewById(R.id.startLayout);
        flashLayout = findViewById(R.id.flashLayout);
        flashButton = findViewById(R.id.flashButton);

        beautyLayout = findViewById(R.id.beautyLayout);

        stickerTitle = findViewById(R.id.sticker_title);
        stickerText = findViewById(R.id.sticker_text);
        localLayout = findViewById(R.id.localLayout);

        // Beautify
        beautyView = LayoutInflater.from(this).inflate(R.layout.beauty_view, null);
        beautySeekBar = beautyView.findViewById(R.id.beauty_sb);
        beautySeekBarLayout = beautyView.findViewById(R.id.beauty_sb_layout);
        beautyListView = beautyView.findViewById(R.id.beauty_list_rv);
        beautyValueText = beautyView.findViewById(R.id.beauty_sb_value);

        autoFocusRect = findViewById(R.id.imageAutoFocusRect);
        recordTime = findViewById(R.id.recordTime);
        deleteLayout = findViewById(R.id.delete_layout);
        nextButton = findViewById(R.id.next);

        startText = findViewById(R.id.startText);
        startRecordingImage = findViewById(R.id.startRecordingImage);

        localButton = findViewById(R.id.localButton);

        beautyDialog = new AlertDialog.Builder(this).create();
        // Cancelling the dialog goes through dismissDialog so the bottom controls slide back and
        // become visible again.
        beautyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dismissDialog(CaptureActivity.this, beautyDialog);
            }
        });

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Resets the edit data and timeline cache singletons; the timeline data cache is created first
     * when absent so the clear call has an instance to act on.
     */
    public final void clearEditCache() {
        EditDataManager.getInstance().reset();
        TimelineCacheManager.getInstance().clear();
        if (TimelineDataCache.instance == null) {
            TimelineDataCache.instance = new TimelineDataCache();
        }
        TimelineDataCache.instance.timelineItems.clear();
    }

    /**
     * Returns the engine's raw state number; callers compare it with 1 and 2.
     */
    public final int getEngineState() {
        return streamingContext.getStreamingEngineState();
    }

    // Gesture
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Treats the focus marker as a square centred on the tap, half its width on each side.
        float tapBlockSize = autoFocusRect.getWidth() / 2.0f;
        float tapX = e.getX();
        float tapY = e.getY();
        RectF normalizedTapRect = new RectF();

        // The marker moves and the focus rectangle is filled only when the whole square fits
        // inside the live window; for a 100-pixel marker a tap at x = 30 fails because 30 - 50 <
        // 0, leaving the rectangle all zero and the marker where it was.
        if ((tapX - tapBlockSize) >= 0 && (tapX + tapBlockSize) <= liveWindow.getWidth() && (tapY - tapBlockSize) >= 0 && (tapY + tapBlockSize) <= liveWindow.getHeight()) {
            autoFocusRect.setX(tapX - tapBlockSize);
            autoFocusRect.setY(tapY - tapBlockSize);
            float normalizedTapX = autoFocusRect.getX();
            float normalizedTapY = autoFocusRect.getY();
            // The rectangle is in live-window pixel coordinates and uses the width for both sides
            // because the marker is square.
            normalizedTapRect.set(normalizedTapX, normalizedTapY, normalizedTapX + autoFocusRect.getWidth(), normalizedTapY + autoFocusRect.getWidth());
        }



        autoFocusRect.startAnimation(focusAnimation);
        // supportAutoFocus is false until the current camera's capabilities arrive, so early taps
        // only play the fade animation.
        if (supportAutoFocus) {
            RectF focusRect = new RectF(normalizedTapRect);
            streamingContext.startAutoFocus(focusRect);
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Horizontal swipes on the live window step through filterItems with wrap-around, replacing
     * the packaged capture effect.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Do not scroll the effects in recording
        if (isRecording)
            return false;

        if (filterIndex == -1)
            return false;

        if (e1 == null || e2 == null) {
            return false;
        }

        boolean flag = false;

        // left slide
        if (e1.getX() - e2.getX() > 150 && Math.abs(velocityX) > 0) {
            flag = true;
            // Left swipe moves forward and wraps from the last entry to 0; with five filters,
            // index 4 goes to 0, and with a single entry the index stays 0.
            if (filterIndex >= filterItems.size() - 1) {
                filterIndex = 0;
            } else if (filterItems.size() > 1) {
                filterIndex++;
            }
            // Right slide
        } else if (e2.getX() - e1.getX() > 150 && Math.abs(velocityX) > 0) {
            flag = true;
            // Right swipe moves backward and wraps from 0 to the last entry; with five filters,
            // index 0 goes to 4.
            if (filterIndex == 0) {
                filterIndex = filterItems.size() - 1;
            } else if (filterItems.size() > 1) {
                filterIndex--;
            }
        }

        if (flag) {
            // remove current render
            filterPackageId = filterItems.get(filterIndex).getPackageId();
            // Clears the previously applied packaged effect before appending the new one, so
            // filters do not stack; the beauty effect is kept.
            removeExtraCaptureFx();

            String name = Util.getFilterName(filterPackageId);
            stickerText.setText(name);

            // Index 0 is the placeholder "None" entry, so nothing is appended for it.
            if (filterIndex != 0) {
                if (streamingContext != null) {
                    streamingContext.appendPackagedCaptureVideoFx(filterPackageId);
                }
            }

            // Each swipe resets the intensity slider to full, out of 100, and hides the intensity
            // controls for the placeholder entry.
            filterView.setIntensitySeekBarMaxValue(100);
            filterView.setIntensitySeekBarProgress(100);
            if (filterIndex == 0) {
                filterView.setIntensityLayoutVisible(View.INVISIBLE);
            }


            // Keeps the filter panel's highlighted item in step with the swiped index.
            filterView.setSelectedPos(filterIndex);

            RecyclerView.Adapter adapter = filterView.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * Toggles both control groups together; used to lock the UI when permissions are missing or
     * the camera reports an error.
     */
    public void setCaptureControlsEnabled(boolean enabled) {
        bottomLayout.setEnabled(enabled);
        bottomLayout.setClickable(enabled);
        functionButtonLayout.setEnabled(enabled);
        functionButtonLayout.setClickable(enabled);


    }

    /**
     * Passing false registers this activity for all three capture callbacks and passing true
     * clears them; initData calls it with false and onDestroy with true.
     */
    public final void setCaptureCallbacks(boolean enabled) {
        streamingContext.setCaptureDeviceCallback(enabled ? null : this);
        streamingContext.setCaptureRecordingDurationCallback(enabled ? null : this);
        streamingContext.setCaptureRecordingStartedCallback(!enabled ? this : null);
    }

    // Start the capture preview unless it is already running
    public final boolean startPreview(boolean change) {
        // Restarts the preview when forced or when the engine is not already in state 1; autofocus
        // support is cleared until onCaptureDeviceCapsReady reports the new camera's abilities.
        if (change || getEngineState() != 1) {
            supportAutoFocus = false;
            if (!streamingContext.startCapturePreview(cameraIndex, 2, 44, null)) {
                Log.e(TAG, "Failed to start capture preview!");
                return false;
            }
        }
        return true;
    }

    // Stop recording
    public final void stopRecordingSegment() {
        streamingContext.stopRecording();
        isRecording = false;
        startRecordingImage.setImageResource(R.mipmap.capture_recording_stop);
        if (recordMode == 3002) {
            totalDuration += currentDuration;
            recordDurations.add(currentDuration);
            startText.setText(""+recordDurations.size());
            setRecordingUi(false);

            // recordDurations always has an entry after the add above, so the record button is
            // hidden here, keeping the one-segment limit visible in the UI.
            if (recordDurations.isEmpty()){
                startRecordingImage.setVisibility(View.VISIBLE);
            }else {
                startRecordingImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {
        // Clears the same shared caches as the close button before finishing through the app's
        // activity stack.
        clearEditCache();
        AppManager.getInstance().finishActivity();
    }


    // # Delete effect
    public final void removeExtraCaptureFx() {
        ArrayList<Integer> fxIndexList = new ArrayList<Integer>();
        for (int i = 0; i < streamingContext.getCaptureVideoFxCount(); i++) {
            NvsCaptureVideoFx captureVideoFx = streamingContext.getCaptureVideoFxByIndex(i);
            if (captureVideoFx == null) {
                continue;
            }

            String name = captureVideoFx.getBuiltinCaptureVideoFxName();
            if (name == null) {
                continue;
            }

            if (("Beauty".equals(name)) || ("Face Effect".equals(name)) || ("AR Scene".equals(name))) {
                continue;
            }

            fxIndexList.add(i);
            Log.e("===>", "fx name: " + name);
        }

        if (!fxIndexList.isEmpty()) {
            for (int j = 0; j < fxIndexList.size(); j++) {
                streamingContext.removeCaptureVideoFx(fxIndexList.get(j));
            }
        }
    }

    @Override
    public List<String> getPermissions() {
        return Util.getAllPermissionsList();
    }

    @Override
    public void onPermissionsGranted() {
        // Preview is only started once permissions are granted, not forced, so an already running
        // preview is kept.
        startPreview(false);
    }

    @Override
    public void onPermissionsDenied() {
        Log.d(TAG, "initCapture failed,above 6.0 device may has no access to camera");
        // Without permissions the controls are locked and a dialog explains the missing access.
        setCaptureControlsEnabled(false);
        PermissionDialog.noPermissionDialog(this);

    }

    @Override
    public void onPermissionsException() {
        Logger.e(TAG, "initCapture failed,above 6.0 device has no access from user");
        setCaptureControlsEnabled(false);
        PermissionDialog.noPermissionDialog(this);
    }

    @Override
    public void initData() {

        // The activity is the gesture listener, so onSingleTapUp and onFling below handle touches
        // passed from the live window.
        gestureDetector = new GestureDetector(this, this);
        orientationDetector = new OrientationDetector(this, SensorManager.SENSOR_DELAY_NORMAL);
        if (orientationDetector.canDetectOrientation()) {
            orientationDetector.enable();
        }
        // Starts from an empty effect chain so effects from an earlier capture session are not
        // carried over.
        streamingContext.removeAllCaptureVideoFx();
        // Fades the focus marker from fully visible to transparent over one second and keeps it
        // hidden afterwards.
        focusAnimation = new AlphaAnimation(1.0f, 0f);
        focusAnimation.setDuration(1000);
        focusAnimation.setFillAfter(true);

        if (streamingContext != null) {
            setCaptureCallbacks(false);
            // With no capture device the live window is never connected and permissions are never
            // requested, so the preview never starts.
            if (streamingContext.getCaptureDeviceCount() != 0) {
                if (!streamingContext.connectCapturePreviewWithLiveWindow(liveWindow)) {
                    Log.e(TAG, "Failed to connect capture preview with livewindow!");
                } else {
                    cameraIndex = 0;
                    // The facing switch only works when more than one camera exists.
                    if (streamingContext.getCaptureDeviceCount() > 1) {
                        switchFacingLayout.setEnabled(true);
                    } else {
                        switchFacingLayout.setEnabled(false);
                    }

                    requestPermissions();
                    setCaptureControlsEnabled(true);


                }
            }
        }


        beautyStrength = 0;
        beautyWhitening = 0;
        beautyReddening = 0;

        //美颜
        streamingContext.removeAllCaptureVideoFx();
        NvsFxDescription beautyFxDescription = streamingContext.getVideoFxDescription("Beauty");
        List<NvsFxDescription.ParamInfoObject> paramInfoObjectList = beautyFxDescription.getAllParamsInfo();
        for (NvsFxDescription.ParamInfoObject object : paramInfoObjectList) {
            String param = object.getString("paramName");
            // Reads the library's default values for the three beauty parameters from the effect
            // description.
            if (param.equals("Strength")) {
                beautyStrength = object.getFloat("floatDefVal");
            } else if (param.equals("Whitening")) {
                beautyWhitening = object.getFloat("floatDefVal");
            } else if (param.equals("Reddening")) {
                beautyReddening = object.getFloat("floatDefVal");
            }
        }

        // These fixed values replace the defaults just read, so the beauty effect always starts at
        // 0.74, 0.30 and 0.36.
        beautyStrength = 0.74;
        beautyWhitening = 0.30;
        beautyReddening = 0.36;

        // The beauty effect is appended once here and kept in beautyFx so later slider changes can
        // adjust it; removeExtraCaptureFx never removes it.
        beautyFx = streamingContext.appendBuiltinCaptureVideoFx("Beauty");
        beautyFx.setFloatVal("Strength", beautyStrength);
        beautyFx.setFloatVal("Whitening", beautyWhitening);
        beautyFx.setFloatVal("Reddening", beautyReddening);

        // Effects
        filterPackageId = "None";
        // Index 0 matches the placeholder item added below, so the screen opens with no packaged
        // filter.
        filterIndex = 0;
        NvAssetManager.sharedInstance().searchReservedAssets(2, "capturefx");
        ArrayList<NvAsset> filterList = NvAssetManager.sharedInstance().getReservedAssets(2, 31, 0);
        // When the asset lookup returns null, filterItems keeps whatever it held and the
        // placeholder is not added.
        if (filterList != null) {
            if (filterItems != null) {
                filterItems.clear();
            }
            // The first item is a built-in "None" entry with its own icon; every loaded package
            // follows it, so list positions in the panel and in onFling agree.
            FilterItem filterItem = new FilterItem();
            filterItem.setFilterName("原画");
            filterItem.setFilterMode(FilterItem.FILTERMODE_BUILTIN);
            filterItem.setImageId(R.mipmap.no);
            filterItem.setPackageId("None");
            // Every item, placeholder included, is marked with download status 4 so the panel
            // treats it as ready to apply.
            filterItem.downloadStatus = 4;
            filterItems.add(filterItem);
            for (NvAsset captureFilterInfo : filterList) {
                FilterItem filterItemInfo = new FilterItem();
                filterItemInfo.downloadStatus = 4;
                filterItemInfo.setFilterName(Util.getFilterName(captureFilterInfo.uuid));
                filterItemInfo.setPackageId(captureFilterInfo.uuid);
                filterItemInfo.setFilterMode(FilterItem.FILTERMODE_PACKAGE);
                filterItemInfo.setImageUrl(Util.getFilterIcon(captureFilterInfo.uuid));
                filterItems.add(filterItemInfo);
            }
        }

        filterDialog = new AlertDialog.Builder(this).create();
        filterDialog.setOnCancelListener(new CaptureCancelListener(CaptureActivity.this));

        // The filter panel shares the same filterItems list used by onFling, so both index the
        // same entries.
        filterView = new FilterView(this);
        filterView.setFilterArrayList(filterItems);
        // Horizontal filter list inside the filter view
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterView.recyclerView.setLayoutManager(filterLayoutManager);
        filterView.recyclerView.setAdapter(filterView.adapter);
        filterView.adapter.clickListener = new FilterSelectListener(filterView);
        filterView.recyclerView.addOnScrollListener(new FilterScrollListener(filterView));
        filterView.setIntensityLayoutVisible(View.INVISIBLE);
        filterView.setIntensityTextVisible(View.GONE);
        filterView.setFilterListener(new CaptureFilterListener(CaptureActivity.this));

        ArrayList<BeautyShapeItem> beautyShapes = new ArrayList<>();

        // Builds the three beauty options; value holds the display string, order the icon resource
        // and title the parameter name used with beautyFx.
        BeautyShapeItem beautyStrength = new BeautyShapeItem();
        beautyStrength.value = getResources().getString(R.string.strength);
        beautyStrength.order = R.mipmap.strength;
        beautyStrength.title = "Strength";
        beautyShapes.add(beautyStrength);

        BeautyShapeItem beautyWhitening = new BeautyShapeItem();
        beautyWhitening.value = getResources().getString(R.string.whitening);
        beautyWhitening.order = R.mipmap.whitening;
        beautyWhitening.title = "Whitening";
        beautyShapes.add(beautyWhitening);

        BeautyShapeItem beautyReddening = new BeautyShapeItem();
        beautyReddening.value = getResources().getString(R.string.ruddy);
        beautyReddening.order = R.mipmap.reddening;
        beautyReddening.title = "Reddening";
        beautyShapes.add(beautyReddening);


        beautyAdapter = new BeautyShapeAdapter(this, beautyShapes);
        // Shows the three options in a single row of a three-column grid with fixed spacing.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        beautyListView.setLayoutManager(manager);
        int spacingInPixels = (int) getResources().getDimension(R.dimen.qb_px_50);
        beautyListView.addItemDecoration(new GridSpacingItemDecoration(this, 3, spacingInPixels));
        beautyListView.setAdapter(beautyAdapter);
        beautyAdapter.enabled = true;
        beautyAdapter.notifyDataSetChanged();
        beautyAdapter.listener = new CaptureBeautyListener(CaptureActivity.this);

    }

    @Override
    public void onCaptureDeviceCapsReady(int deviceId) {
        // Capabilities for a camera other than the current one are ignored, so a late report from
        // a camera being switched away from does not change the controls.
        if (deviceId != cameraIndex) {
            return;
        }
        deviceCapability = streamingContext.getCaptureDeviceCapability(deviceId);
        if (deviceCapability != null) {

            // Flash is only ever enabled here, never disabled, so a camera without flash keeps
            // whatever state the switch handler set.
            if (deviceCapability.supportFlash) {
                flashLayout.setEnabled(true);
            }
            supportAutoFocus = deviceCapability.supportAutoFocus;
            if (!deviceCapability.supportZoom) {
                Log.e(TAG, "该设备不支持缩放");
            }
            boolean supportExposureCompensation = deviceCapability.supportExposureCompensation;
        }
    }

    @Override
    public void onCaptureDevicePreviewResolutionReady(int deviceId) {

    }

    @Override
    public void onCaptureDevicePreviewStarted(int deviceId) {
        // Clearing the flag lets the switch button be used again now that the new preview is
        // running.
        switchingCamera = false;
        // read first album pic bitmap
        MediaLoadCallback mediaLoadCallback = new MediaLoadCallback() {
            @Override
            public void onMediaLoaded(List<NvMediaInfo> mediaInfoList) {
                if (mediaInfoList.size() > 0) {
                    BaseRequestOptions<com.bumptech.glide.request.RequestOptions> thumbnailRequestOptions = new com.bumptech.glide.request.RequestOptions();
                    thumbnailRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    thumbnailRequestOptions.centerCrop();
                    com.bumptech.glide.Glide.with(CaptureActivity.this)
                            .asBitmap()
                            .load(mediaInfoList.get(0).getPath())
                            .apply(thumbnailRequestOptions)
                            .into(localButton);
                }
            }
        };

        // Read media task
        MediaLoadTask mediaLoadTask = new MediaLoadTask(CaptureActivity.this, mediaLoadCallback);
        // The media query runs on the shared thread pool rather than on the callback's thread.
        NvThreadPoolUtils.getExecutor().execute(mediaLoadTask);
    }


    @Override
    public void onCaptureDeviceAutoFocusComplete(int deviceId, boolean isFocusLocked) {

    }

    @Override
    public void onCaptureDeviceStopped(int deviceId) {

    }

    @Override
    public void onCaptureDeviceError(int deviceId, int errorCode) {
        // Any device error is handled like a permission failure: a dialog is shown and the
        // controls are locked.
        Log.e(TAG, "onCaptureDeviceError: initCapture failed,under 6.0 device may has no access to camera");
        PermissionDialog.noPermissionDialog(this);
        setCaptureControlsEnabled(false);
    }

    @Override
    public void onCaptureRecordingStarted(int deviceId) {

    }

    /**
     * Called per progress update of the running segment; only mode 3002 tracks time. The record
     * button was disabled at start, so a segment can't be stopped until it reaches 1,000,000 in
     * the unit formatUsToString formats.
     */
    @Override
    public void onCaptureRecordingDuration(int deviceId, final long duration) {
        if (recordMode == 3002) {

            // Re-enables the record button, disabled when the segment started, once the minimum
            // length is reached.
            if (duration >= 1000000L) {
                startRecordingImage.setEnabled(true);
            }
            currentDuration = duration;
            // At 600,000,000 the segment is stopped automatically; the stop is posted to the UI
            // thread because it changes views.
            if (currentDuration >= 600000000L) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopRecordingSegment();
                    }
                });
            }
            recordTime.setVisibility(View.VISIBLE);
            recordTime.setText(TimeFormatUtil.formatUsToString(currentDuration));
        }
    }

    @Override
    public void onCaptureRecordingFinished(int deviceId) {
        // Submits every stored path to the media scanner with a MIME type chosen by its file
        // extension; other extensions are skipped.
        if (recordFilePaths == null || recordFilePaths.isEmpty())
            return;
        for (String path : recordFilePaths) {
            if (path == null) {
                continue;
            }

            if (path.endsWith(".mp4")) {
                MediaScannerUtil.scanFile(path, "video/mp4");
            } else if (path.endsWith(".jpg")) {
                MediaScannerUtil.scanFile(path, "image/jpg");
            }
        }

    }

    @Override
    public void onCaptureRecordingError(int deviceId) {
        Log.e(TAG, "capture error");
        // Error handling runs on the UI thread, and the isRecording check makes it act at most
        // once per segment.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isRecording)
                    return;
                isRecording = false;
                if (getEngineState() == 2)
                    streamingContext.stopRecording();
                // A path without a matching duration belongs to the failed segment, so that path
                // is removed and its file deleted, restoring equal list lengths.
                if (recordFilePaths.size() > recordDurations.size()) {
                    PathUtils.deleteFile(recordFilePaths.remove(recordFilePaths.size() - 1));
                }
                startRecordingImage.setImageResource(R.mipmap.capture_recording_stop);
                startRecordingImage.setEnabled(true);
                setRecordingUi(false);
                // With no stopped segments left, the delete and next buttons are hidden again.
                if (recordDurations.isEmpty()) {
                    deleteLayout.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        //Delete the video fx for capture
        if (streamingContext != null) {
            // Effects are removed and the engine stopped before callbacks are cleared, and the
            // context is set to null last.
            streamingContext.removeAllCaptureVideoFx();
            // Stop the engine
            streamingContext.stop();
            setCaptureCallbacks(true);
            streamingContext = null;
        }

        recordDurations.clear();
        recordFilePaths.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        nextButton.setClickable(true);
        if ((streamingContext != null) && (streamingContext.getCaptureDeviceCount() > 1)) {
            switchFacingLayout.setEnabled(true);
        }

        String name = Util.getFilterName(filterPackageId);
        stickerText.setText(name);

        // Stops the engine, clears the recording flag and asks startPreview for a preview again,
        // so each return to this screen starts from a stopped engine.
        streamingContext.stop();
        isRecording = false;
        startPreview(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A segment still running when the screen leaves the foreground is stopped and its
        // duration committed.
        if (getEngineState() == 2) {
            stopRecordingSegment();
        }
        flashButton.setImageResource(R.mipmap.icon_flash_off);

    }

    /**
     * true hides the top controls, close button, delete and next for recording; false shows them
     * again. The local and beauty buttons are shown only when no segment exists and never while
     * recording.
     */
    public final void setRecordingUi(boolean isTrue) {
        int visibility = View.INVISIBLE;
        if (!isTrue) {
            visibility = View.VISIBLE;
        }

        stickerTitle.setVisibility(visibility);
        if (visibility == View.INVISIBLE) {
            // Besides visibility, the close button is made transparent and unclickable while
            // recording so it cannot be tapped mid-segment.
            closeButton.setAlpha(0);
            closeButton.setClickable(false);
        } else {
            closeButton.setAlpha(1);
            closeButton.setClickable(true);
        }


        functionButtonLayout.setVisibility(visibility);
        closeButton.setVisibility(visibility);
        deleteLayout.setVisibility(visibility);
        nextButton.setVisibility(visibility);

        if (recordDurations.isEmpty()) {
            localLayout.setVisibility(View.VISIBLE);
            beautyLayout.setVisibility(View.VISIBLE);

            recordTime.setVisibility(View.GONE);
        } else {
            localLayout.setVisibility(View.GONE);
            beautyLayout.setVisibility(View.GONE);
            recordTime.setVisibility(View.VISIBLE);
        }

        if (isRecording) {
            localLayout.setVisibility(View.GONE);
            beautyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the main controls around the effect dialogs; the record timer is shown only
     * when at least one path is stored.
     */
    public final void setControlsVisible(boolean isTrue) {
        int visibility = View.INVISIBLE;
        if (isTrue) {
            visibility = View.VISIBLE;
        }
        // Views about to reappear request a new layout first, so they are measured again after
        // being hidden.
        if (visibility == View.VISIBLE) {
            closeButton.requestLayout();
            functionButtonLayout.requestLayout();
            startLayout.requestLayout();
            recordTime.requestLayout();

        }
        closeButton.setVisibility(visibility);

        functionButtonLayout.setVisibility(visibility);

        startLayout.setVisibility(visibility);
        if (recordFilePaths.size() != 0) {
            recordTime.setVisibility(visibility);
        } else {
            recordTime.setVisibility(View.GONE);
        }
        stickerTitle.setVisibility(visibility);

    }

    // dismiss dialog
    public static void dismissDialog(CaptureActivity activity, final AlertDialog dialog) {
        // Closes the dialog and slides the start layout back up from one own height below its
        // place over 300 ms, then restores the controls.
        dialog.dismiss();
        //Animation
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300);
        animation.setFillAfter(false);
        activity.startLayout.setAnimation(animation);
        activity.setControlsVisible(true);

    }

    // show dialog
    public static void showDialog(CaptureActivity activity, final AlertDialog dialog, final View view) {
        // Slides the start layout down by its own height over 200 ms while the dialog opens, then
        // hides the other controls.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(200);
        animation.setFillAfter(false);
        activity.startLayout.startAnimation(animation);

        final WindowManager.LayoutParams layoutParams;
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        layoutParams = dialog.getWindow().getAttributes();
        // The panel spans the full width at its content height, sits at the bottom of the screen
        // and uses a dim amount of 0, so the preview stays fully visible behind it.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        layoutParams.dimAmount = 0f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.colorTranslucent));
        dialog.getWindow().setWindowAnimations(R.style.fx_dlg_style);
        activity.setControlsVisible(false);
    }
}
