/*
 * Stand-in for the Meicam video SDK's NvsStreamingContext (com.meicam.sdk), the capture and
 * rendering engine, which is not served. It runs the engine's states on the main looper:
 * 1 capture preview, 2 recording, 3 playback, 5 compile, 0 stopped. The cameras are the system's
 * (CameraManager); a recording writes a file holding only its frame size and length (see
 * NvsAVFileInfo); playback advances the timeline's position with the clock; compiling copies the
 * timeline's first video clip to the output file. The capture effects, timelines and callbacks
 * hold what the app gives them.
 */
package com.meicam.sdk;

import android.content.Context;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class NvsStreamingContext {
    private static final long TICK_MS = 40;
    private static NvsStreamingContext instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state;
    private int session;
    private NvsLiveWindow captureWindow;
    private int cameraIndex;
    private boolean flashOn;
    private final ArrayList<NvsCaptureVideoFx> captureFx = new ArrayList<>();
    private String recordPath;
    private long recordStart;
    private NvsTimeline playing;
    private int compileHeight;

    private CaptureDeviceCallback captureDeviceCallback;
    private CaptureRecordingDurationCallback durationCallback;
    private CaptureRecordingStartedCallback startedCallback;
    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private StreamingEngineCallback engineCallback;
    private CompileCallback compileCallback;
    private CompileCallback2 compileCallback2;

    private NvsStreamingContext(Context context) {
        this.context = context;
    }

    /**
     * Null until init.
     */
    public static NvsStreamingContext getInstance() {
        return instance;
    }

    /**
     * licenseFilePath and flags are ignored here, so no license is checked, while the SDK reads
     * the license file at init.
     */
    public static NvsStreamingContext init(Context context, String licenseFilePath, int flags) {
        if (instance == null) {
            instance = new NvsStreamingContext(context.getApplicationContext());
        }
        return instance;
    }

    public int getStreamingEngineState() {
        return state;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        session++;
        if (engineCallback != null) {
            engineCallback.onStreamingEngineStateChanged(newState);
        }
    }

    /**
     * Ends whatever runs: a recording is finished, playback stopped, a compile cancelled.
     */
    public void stop() {
        // Stopping a capture preview calls no onCaptureDeviceStopped in this stub, while the SDK
        // reports the stopped device through that callback.
        int old = state;
        if (old == 2) {
            finishRecording();
        }
        NvsTimeline timeline = playing;
        playing = null;
        setState(0);
        if (old == 3 && playbackCallback != null) {
            playbackCallback.onPlaybackStopped(timeline);
        } else if (old == 5 && compileCallback2 != null) {
            compileCallback2.onCompileCompleted(timeline, true);
        }
    }

    // Capture

    private String[] cameraIds() {
        try {
            return ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getCameraIdList();
        } catch (Exception e) {
            return new String[0];
        }
    }

    public int getCaptureDeviceCount() {
        return cameraIds().length;
    }

    public CaptureDeviceCapability getCaptureDeviceCapability(int deviceIndex) {
        String[] ids = cameraIds();
        if (deviceIndex < 0 || deviceIndex >= ids.length) {
            return null;
        }
        CaptureDeviceCapability capability = new CaptureDeviceCapability();
        try {
            CameraCharacteristics c = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getCameraCharacteristics(ids[deviceIndex]);
            capability.supportFlash = Boolean.TRUE.equals(c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
            int[] afModes = c.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            capability.supportAutoFocus = afModes != null && afModes.length > 1;
            Float zoom = c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            capability.supportZoom = zoom != null && zoom > 1;
            Range<Integer> exposure = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            capability.supportExposureCompensation = exposure != null && exposure.getUpper() > 0;
        } catch (Exception ignored) {
        }
        return capability;
    }

    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        captureWindow = liveWindow;
        return liveWindow != null;
    }

    /**
     * videoResGrade, flags and aspectRatio are ignored and no camera is opened; this stub only
     * posts the ready callbacks.
     */
    public boolean startCapturePreview(final int deviceIndex, int videoResGrade, int flags, NvsRational aspectRatio) {
        if (captureWindow == null || deviceIndex < 0 || deviceIndex >= getCaptureDeviceCount()) {
            return false;
        }
        stop();
        cameraIndex = deviceIndex;
        setState(1);
        final int started = session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session == started && captureDeviceCallback != null) {
                    captureDeviceCallback.onCaptureDeviceCapsReady(deviceIndex);
                    captureDeviceCallback.onCaptureDevicePreviewResolutionReady(deviceIndex);
                    captureDeviceCallback.onCaptureDevicePreviewStarted(deviceIndex);
                }
            }
        });
        return true;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    /**
     * Only stored: no torch is switched on in this stub, while the SDK drives the camera's flash.
     */
    public void toggleFlash(boolean on) {
        flashOn = on;
    }

    /**
     * focusRect is ignored and focus is always reported as succeeded, where the SDK reports the
     * camera's real result.
     */
    public void startAutoFocus(RectF focusRect) {
        final int device = cameraIndex;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (captureDeviceCallback != null) {
                    captureDeviceCallback.onCaptureDeviceAutoFocusComplete(device, true);
                }
            }
        });
    }

    public boolean startRecording(String outputFilePath) {
        if (state != 1 || outputFilePath == null) {
            return false;
        }
        recordPath = outputFilePath;
        recordStart = SystemClock.uptimeMillis();
        setState(2);
        final int recording = session;
        final int device = cameraIndex;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session != recording) {
                    return;
                }
                if (startedCallback != null) {
                    startedCallback.onCaptureRecordingStarted(device);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (session != recording) {
                            return;
                        }
                        if (durationCallback != null) {
                            durationCallback.onCaptureRecordingDuration(device, (SystemClock.uptimeMillis() - recordStart) * 1000);
                        }
                        handler.postDelayed(this, TICK_MS);
                    }
                });
            }
        });
        return true;
    }

    public void stopRecording() {
        if (state == 2) {
            finishRecording();
            setState(1);
        }
    }

    private void finishRecording() {
        long durationUs = (SystemClock.uptimeMillis() - recordStart) * 1000;
        // The frame size follows only the live window's shape, 720x1280 or 1280x720, whatever
        // resolution grade the preview was started with.
        boolean portrait = captureWindow == null || captureWindow.getWidth() <= captureWindow.getHeight();
        boolean written;
        try (FileWriter writer = new FileWriter(recordPath)) {
            writer.write(NvsAVFileInfo.HEADER + " " + (portrait ? "720 1280" : "1280 720") + " 0 " + durationUs + "\n");
            written = true;
        } catch (Exception e) {
            written = false;
        }
        final boolean ok = written;
        final int device = cameraIndex;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (captureDeviceCallback == null) {
                    return;
                }
                if (ok) {
                    captureDeviceCallback.onCaptureRecordingFinished(device);
                } else {
                    captureDeviceCallback.onCaptureRecordingError(device);
                }
            }
        });
    }

    public NvsAVFileInfo getAVFileInfo(String path) {
        return path == null || !new File(path).isFile() ? null : NvsAVFileInfo.read(path);
    }

    public NvsFxDescription getVideoFxDescription(String fxName) {
        return new NvsFxDescription(fxName);
    }

    public NvsCaptureVideoFx appendBuiltinCaptureVideoFx(String fxName) {
        NvsCaptureVideoFx fx = new NvsCaptureVideoFx(fxName, null);
        captureFx.add(fx);
        return fx;
    }

    public NvsCaptureVideoFx appendPackagedCaptureVideoFx(String packageId) {
        NvsCaptureVideoFx fx = new NvsCaptureVideoFx(null, packageId);
        captureFx.add(fx);
        return fx;
    }

    public int getCaptureVideoFxCount() {
        return captureFx.size();
    }

    public NvsCaptureVideoFx getCaptureVideoFxByIndex(int index) {
        return index >= 0 && index < captureFx.size() ? captureFx.get(index) : null;
    }

    public boolean removeCaptureVideoFx(int index) {
        if (index < 0 || index >= captureFx.size()) {
            return false;
        }
        captureFx.remove(index);
        return true;
    }

    public void removeAllCaptureVideoFx() {
        captureFx.clear();
    }

    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
        captureDeviceCallback = callback;
    }

    public void setCaptureRecordingDurationCallback(CaptureRecordingDurationCallback callback) {
        durationCallback = callback;
    }

    public void setCaptureRecordingStartedCallback(CaptureRecordingStartedCallback callback) {
        startedCallback = callback;
    }

    // Timelines

    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        // fps and audioRes are ignored, and only the video resolution is kept.
        return videoRes == null ? null : new NvsTimeline(videoRes);
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        if (timeline == null) {
            return false;
        }
        if (timeline == playing) {
            stop();
        }
        return true;
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        // Returns true without drawing, so the window shows nothing, where the SDK renders the
        // timeline into it.
        return timeline != null && liveWindow != null;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline == null ? 0 : timeline.position;
    }

    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        if (timeline == null) {
            return false;
        }
        if (state == 3 || state == 5) {
            stop();
        }
        timeline.position = Math.max(0, Math.min(timestamp, timeline.getDuration()));
        return true;
    }

    /**
     * Plays from startTime to endTime (-1: the end), reporting the position every 40 ms.
     */
    public boolean playbackTimeline(final NvsTimeline timeline, long startTime, long endTime, int videoSizeMode, boolean preload, int flags) {
        // preload and videoSizeMode are ignored, so onPlaybackPreloadingCompletion is never called
        // here, while the SDK calls it when preloading was asked for.
        if (timeline == null) {
            return false;
        }
        stop();
        final long end = endTime < 0 ? timeline.getDuration() : Math.min(endTime, timeline.getDuration());
        timeline.position = Math.max(0, Math.min(startTime, end));
        playing = timeline;
        setState(3);
        final int playback = session;
        final long startPosition = timeline.position;
        final long startClock = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            boolean first = true;

            @Override
            public void run() {
                if (session != playback) {
                    return;
                }
                if (first) {
                    first = false;
                    if (engineCallback != null) {
                        engineCallback.onFirstVideoFramePresented(timeline);
                    }
                }
                timeline.position = Math.min(end, startPosition + (SystemClock.uptimeMillis() - startClock) * 1000);
                if (playbackCallback2 != null) {
                    playbackCallback2.onPlaybackTimelinePosition(timeline, timeline.position);
                }
                if (timeline.position < end) {
                    handler.postDelayed(this, TICK_MS);
                    return;
                }
                playing = null;
                setState(0);
                if (playbackCallback != null) {
                    playbackCallback.onPlaybackEOF(timeline);
                }
            }
        });
        return true;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    public void setStreamingEngineCallback(StreamingEngineCallback callback) {
        engineCallback = callback;
    }

    // Compile

    public void setCustomCompileVideoHeight(int height) {
        // Stored and never read: the output is a copy of the first clip at its own size, while the
        // SDK renders the timeline at this height.
        compileHeight = height;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileCallback2(CompileCallback2 callback) {
        compileCallback2 = callback;
    }

    /**
     * False when the timeline has no video clip. Progress comes in steps of 25, then the first
     * clip's file is copied to outputFilePath.
     */
    public boolean compileTimeline(final NvsTimeline timeline, long startTime, long endTime, final String outputFilePath, int videoResGrade, int videoBitrateGrade, int flags) {
        // startTime, endTime and the grades are ignored here, while the SDK renders the given
        // range of the whole timeline.
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        final NvsVideoClip clip = track == null ? null : track.getClipByIndex(0);
        if (clip == null || outputFilePath == null) {
            return false;
        }
        stop();
        playing = timeline;
        setState(5);
        final int compile = session;
        handler.post(new Runnable() {
            int progress = 0;

            @Override
            public void run() {
                if (session != compile) {
                    return;
                }
                if (progress < 100) {
                    progress += 25;
                    if (compileCallback != null) {
                        compileCallback.onCompileProgress(timeline, progress);
                    }
                    handler.postDelayed(this, TICK_MS);
                    return;
                }
                boolean copied;
                try {
                    File out = new File(outputFilePath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    Files.copy(new File(clip.getFilePath()).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    copied = true;
                } catch (Exception e) {
                    copied = false;
                }
                playing = null;
                setState(0);
                if (compileCallback != null) {
                    if (copied) {
                        compileCallback.onCompileFinished(timeline);
                    } else {
                        compileCallback.onCompileFailed(timeline);
                    }
                }
                if (compileCallback2 != null) {
                    compileCallback2.onCompileCompleted(timeline, false);
                }
            }
        });
        return true;
    }

    public static class CaptureDeviceCapability {
        public boolean supportFlash;
        public boolean supportAutoFocus;
        public boolean supportZoom;
        public boolean supportExposureCompensation;
    }

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface CaptureRecordingDurationCallback {
        void onCaptureRecordingDuration(int captureDeviceIndex, long duration);
    }

    public interface CaptureRecordingStartedCallback {
        void onCaptureRecordingStarted(int captureDeviceIndex);
    }

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback2 {
        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled);
    }
}
