/*
 * Activity result callback for the short video fragment. When a launched activity returns
 * RESULT_OK (-1), it finishes the fragment's host activity; any other result code leaves the
 * screen open.
 */
package app.shortvideo.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.ui.shotvideo.ShortVideoFragment;

import java.util.Objects;

public final class ActivityResultFinisher implements ActivityResultCallback {
    public final ShortVideoFragment fragment;

    public ActivityResultFinisher(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        BaseFragment baseFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        // The fragment must be set; a null one fails here rather than at the finish call.
        Objects.requireNonNull(baseFragment);
        if (result.getResultCode() == -1) {
            baseFragment.hostActivity.finish();
        }
    }
}
