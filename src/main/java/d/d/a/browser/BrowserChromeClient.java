/*
 * Drives a WebView's fullscreen video, geolocation prompts, page titles and file uploads for a
 * host Activity or Fragment. When a page asks for a file, onShowFileChooser stores the page's
 * callback and shows a CameraAlbumDialog. The dialog calls back onSourceSelected, which builds a
 * gallery, document or camera intent, checks permissions and starts it through the launcher
 * registered at construction. The registered result callback then routes the outcome into
 * onFileChosen or resetCallbacks, which hand a Uri or null back to the page. Fullscreen video
 * moves the custom view into a full-screen Dialog and setFullscreen changes window flags and
 * orientation; onHideCustomView undoes both.
 */
package d.d.a.browser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drabetro.client.ui.link.BaseLinkActivity;
import com.drabetro.client.utils.MediaTypeUtils;
import com.drabetro.common.FileUtils;
import com.lorsatec.www.R;
import pub.devrel.easypermissions.EasyPermissions;

import app.ui.dialog.CameraAlbumDialog;

import java.io.File;

public class BrowserChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, CameraAlbumDialog.CameraAlbumCallback {
    /**
     * Host used for dialogs, window flags, permissions and file paths; when built from a fragment
     * it is taken from getActivity, so it is null if the fragment was not attached yet.
     */
    public Activity activity;
    /**
     * Starts the chooser or camera intent; it stays null when the host is neither a Fragment nor
     * an AppCompatActivity, and onSourceSelected then launches nothing.
     */
    public ActivityResultLauncher<Intent> chooserLauncher;
    /**
     * Set only by the Fragment constructor; when present it is used for launcher registration
     * instead of the activity.
     */
    public Fragment fragment = null;
    /**
     * Full-screen dialog that holds the video view between onShowCustomView and onHideCustomView.
     */
    public Dialog fullscreenDialog;
    public CustomViewCallback customViewCallback;
    /**
     * True while a custom video view is shown; it guards onHideCustomView so a repeated hide does
     * nothing.
     */
    public boolean isFullscreen;
    /**
     * Last WebView seen in onProgressChanged; onReceivedTitle and the video script injection read
     * it, so it is null until a page has reported progress.
     */
    public WebView webView;
    public CameraAlbumDialog chooserDialog;
    public ValueCallback<Uri> uriCallback;
    /**
     * Pending upload callback from onShowFileChooser, answered with a one-element Uri array on
     * success or null on cancel.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Path the camera was told to write to; the result callbacks check that this file exists to
     * decide whether the capture produced a photo.
     */
    public String cameraImagePath;
    /**
     * Whether the page's accept types are images, which makes index 1 open the image gallery
     * instead of a generic document picker.
     */
    public boolean acceptsImages;
    /**
     * Set by onSourceSelected so the result callbacks read the photo file instead of the returned
     * intent's data.
     */
    public boolean isCameraCapture;
    /**
     * Receiver for title updates; onReceivedTitle casts it to
     * BaseLinkActivity.LinkActivityTitleListener, so it must be of that type.
     */
    public TitleListener titleListener;

    public BrowserChromeClient(Fragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        registerChooserLauncher();
    }

    public BrowserChromeClient(Activity activity) {
        this.activity = activity;
        registerChooserLauncher();
    }

    /**
     * Delivers a chooser outcome: resultCode -1 (Activity.RESULT_OK) with a non-null uri answers
     * the page and clears both callback fields, while any other code or a null uri goes to
     * resetCallbacks. Example: a picker closed with back reports 0, so the page receives null.
     */
    public final void onFileChosen(int resultCode, Uri uri) {
        if (resultCode != -1) {
            resetCallbacks();
        } else if (uri != null) {
            // Requires filePathCallback to be set, as onShowFileChooser does before any chooser
            // can return.
            filePathCallback.onReceiveValue(new Uri[]{uri});
            this.filePathCallback = null;
            this.uriCallback = null;
        } else {
            resetCallbacks();
        }
    }

    /**
     * Answers whichever callbacks are set with null, which the WebView treats as a cancelled
     * upload.
     */
    public final void resetCallbacks() {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(null);
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
    }

    /**
     * Registers the chooser launcher on the fragment when there is one, else on the activity if it
     * is an AppCompatActivity; the two paths use different result callbacks that differ in how a
     * missing photo or missing intent data is handled.
     */
    public final void registerChooserLauncher() {
        if (fragment != null) {
            chooserLauncher =
                    fragment.registerForActivityResult(
                            new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(this));
        } else {
            if (activity != null && activity instanceof AppCompatActivity) {
                chooserLauncher = ((AppCompatActivity) activity).registerForActivityResult(
                                new ActivityResultContracts.StartActivityForResult(), new FileChooserFallbackCallback(this));
            }
        }
    }

    /**
     * Enabling adds the fullscreen and keep-screen-on flags, hides the status bar and forces
     * landscape; disabling clears those flags, restores a layout-behind-status-bar light status
     * bar and forces portrait, whatever orientation the host had before.
     */
    public void setFullscreen(boolean enabled) {
        if (activity == null) return;

        // The attribute object is edited and then written back with setAttributes, since editing
        // the object alone does not update the window.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (enabled) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    @Nullable
    public Bitmap getDefaultVideoPoster() {
        // A transparent 10x10 bitmap serves as the video poster, so the WebView shows an empty
        // placeholder instead of its default image.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When a VideoView wired up in onShowCustomView finishes playing, fullscreen is left the
        // same way as when the page exits it.
        onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer go on to call onCompletion, so a playback error also
        // closes the fullscreen view.
        return false;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // With no live activity there is nothing to show a dialog on, so location is denied and
        // the choice is not retained (third argument false).
        if (activity == null || activity.isFinishing()) {
            callback.invoke(origin, false, false);
        } else {
            // The dialog, titled with the requesting origin and asking for the user's location,
            // grants on OK and denies on cancel or back, never retaining the choice.
            new AlertDialog.Builder(activity)
                    .setTitle(origin)
                    .setMessage("请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        // Acts only while a custom view is shown; once the flag is cleared, further hide calls do
        // nothing.
        if (isFullscreen) {
            if (fullscreenDialog != null) {
                fullscreenDialog.dismiss();
            }
            // onCustomViewHidden is skipped when the callback's class name contains ".chromium.",
            // so only other WebView implementations are told the view was hidden.
            if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
                customViewCallback.onCustomViewHidden();
            }
            isFullscreen = false;
            this.customViewCallback = null;
            setFullscreen(false);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Records the WebView for onShowCustomView, which receives none, and for onReceivedTitle,
        // which reads this field instead of its parameter.
        this.webView = view;
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (titleListener != null) {
            WebView currentView = webView;
            BaseLinkActivity.LinkActivityTitleListener listener = (BaseLinkActivity.LinkActivityTitleListener) titleListener;
            // Show the page title unless it is just part of the URL
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(currentView.getUrl()) && !currentView.getUrl().contains(title)) {
                listener.activity.loadLink(title);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

        // Only FrameLayout views are handled; for any other view the callback is not stored and
        // fullscreen is never entered.
        if (!(view instanceof FrameLayout)) {
            return;
        }
        FrameLayout videoLayout = (FrameLayout) view;
        // The focused child shows which kind of player the page opened, a VideoView or a
        // SurfaceView, and picks how the end of playback is detected.
        View viewContent = videoLayout.getFocusedChild();
        this.isFullscreen = true;
        this.customViewCallback = callback;
        // The view goes into a full-screen Dialog on the activity rather than into the layout, so
        // dismissing the dialog in onHideCustomView removes it again.
        fullscreenDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fullscreenDialog.setContentView(view);
        fullscreenDialog.show();

        //Listen for video prepared, completion and error events
        if (viewContent instanceof VideoView) {
            VideoView videoView = (VideoView) viewContent;
            videoView.setOnPreparedListener(this);
            ((VideoView) videoView).setOnCompletionListener(this);
            ((VideoView) videoView).setOnErrorListener(this);
        } else if (webView != null && webView.getSettings().getJavaScriptEnabled() && viewContent instanceof SurfaceView) {
            //Inject script that reports when the HTML5 video ends.
            String js = "javascript:var _ytrp_html5_video_last;var _ytrp_html5_video = document.getElementsByTagName('video')[0];if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {_ytrp_html5_video_last = _ytrp_html5_video;function _ytrp_html5_video_ended() {_VideoEnabledWebView.notifyVideoEnd();}_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);}";
            // Loading a javascript: URL runs the script in the current page; it attaches an
            // 'ended' listener to the first video element, once per element, which calls
            // notifyVideoEnd on an object named _VideoEnabledWebView.
            this.webView.loadUrl(js);
        }
        // Window changes follow the dialog, matching setFullscreen(false) in onHideCustomView.
        setFullscreen(true);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The accept types decide later, in onSourceSelected, whether index 1 opens the image
        // gallery or a generic picker.
        acceptsImages = MediaTypeUtils.isImage(fileChooserParams.getAcceptTypes());
        // Kept until the launcher's result callback answers it through onFileChosen or
        // resetCallbacks.
        this.filePathCallback = filePathCallback;
        chooserDialog = new CameraAlbumDialog(activity);
        chooserDialog.callback = this;
        chooserDialog.show();
        // Returning true tells the WebView that this client will answer filePathCallback itself.
        return true;
    }

    // 1 picks from the album, 0 captures with the camera.
    @Override
    public void onSourceSelected(int index) {
        // Index 1 builds a gallery or document intent, index 0 a camera intent, and any other
        // index cancels the upload; the intent is launched only if the matching permission is
        // already granted.
        Intent i;
        boolean permit = false;
        if (index == 1) {
            if (acceptsImages) {
                i = new Intent(Intent.ACTION_PICK, null);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            } else {
                i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");

            }
            isCameraCapture = false;
        } else if (index == 0) {
            i = new Intent();
            i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            // Each capture gets a millisecond-stamped .png in the app's "drabetro" files directory,
            // so captures do not overwrite each other.
            cameraImagePath = this.activity.getExternalFilesDir("drabetro").getAbsolutePath() + File.separator +
                        System.currentTimeMillis() + ".png";
            File file = new File(cameraImagePath);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The camera is told to write to a content Uri built by FileUtils.getSupportFileUri
            // for that file, and the intent carries the read-grant flag.
            i.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getSupportFileUri(this.activity, "com.lorsatec.www.fileprovider", file));

            isCameraCapture = true;
        } else {
            resetCallbacks();
            return;
        }
        if (chooserLauncher != null) {
            if (index == 0) {
                // A camera capture checks CAMERA, while both album modes check
                // WRITE_EXTERNAL_STORAGE.
                permit = EasyPermissions.hasPermissions(activity, new String[]{Manifest.permission.CAMERA});
            } else
                permit = EasyPermissions.hasPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            // When the permission is missing it is requested and the upload is cancelled with
            // resetCallbacks without launching, so after granting, the page must open the chooser
            // again.
            if (!permit) {
                // 1000 is the permission request code
                if (activity != null) {
                    if (index == 0) {
                        EasyPermissions.requestPermissions(activity, activity.getString(R.string.camera_permission), 1000, Manifest.permission.CAMERA);
                    } else
                        EasyPermissions.requestPermissions(activity, activity.getString(R.string.read_write_permission), 1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (fragment != null) {
                    if (index == 0) {
                        EasyPermissions.requestPermissions(fragment, activity.getString(R.string.camera_permission), 1000, Manifest.permission.CAMERA);
                    } else
                        EasyPermissions.requestPermissions(fragment, activity.getString(R.string.read_write_permission), 1000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                resetCallbacks();
            }
            if (permit)
                chooserLauncher.launch(i);
        }
    }
}
