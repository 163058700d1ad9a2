/*
 * Handles the location permission result for the link activity. A grant starts location through
 * the shared LocationHelper instance; a refusal posts LocationDeniedRunnable so the toast appears
 * half a second later.
 */
package app.link;

import android.os.Handler;

import androidx.activity.result.ActivityResultCallback;

import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.utils.Helper.LocationHelper;

public final class LocationPermissionCallback implements ActivityResultCallback {
   public final LinkActivity activity;

   @Override
   public final void onActivityResult(Object result) {
      LinkActivity host = this.activity;
      Boolean granted = (Boolean)result;
      if (granted) {
         LocationHelper.getInstance().startLocation();
      } else {
         // Binding the Handler to the main looper makes the delayed toast run on the UI thread.
         Handler handler = new Handler(host.getMainLooper());
         handler.postDelayed(new LocationDeniedRunnable(host), 500L);
      }

   }

   public LocationPermissionCallback(LinkActivity activity) {
      this.activity = activity;
   }
}
