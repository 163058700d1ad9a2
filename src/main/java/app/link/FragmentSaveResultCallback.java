/*
 * Receives the write permission result for the link fragment. When granted, it saves the image
 * held in the fragment's pageType; otherwise it shows the save failure toast.
 */
package app.link;

import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class FragmentSaveResultCallback implements ActivityResultCallback {
   public final LinkFragment fragment;

   @Override
   public final void onActivityResult(Object result) {
      LinkFragment host = this.fragment;
      Boolean granted = (Boolean)result;
      if (granted) {
         // pageType still holds the image extra set by the long press, so the save resumes where
         // the dialog left off.
         host.saveImage(host.pageType);
      } else {
         CustomToastUtils.show(host.hostActivity, R.string.save_fail);
      }

   }

   public FragmentSaveResultCallback(LinkFragment fragment) {
      this.fragment = fragment;
   }
}
