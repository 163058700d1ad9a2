/*
 * Finishes a save that waited on a permission request in the link activity: a granted result saves
 * the image in extra, and a denied one shows the save failure toast on the activity.
 */
package app.link;

import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.link.BaseLinkActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class LinkSaveResultCallback implements ActivityResultCallback {
   public final BaseLinkActivity activity;

   @Override
   public final void onActivityResult(Object result) {
      BaseLinkActivity host = this.activity;
      Boolean granted = (Boolean)result;
      if (granted) {
         // extra was set by the long press before the permission prompt, so it still holds the
         // image.
         host.saveImage(host.extra);
      } else {
         CustomToastUtils.show(host.activity, R.string.save_fail);
      }

   }

   public LinkSaveResultCallback(BaseLinkActivity activity) {
      this.activity = activity;
   }
}
