/*
 * When run, shows the location denied toast on the link activity's context;
 * LocationPermissionCallback posts it with a half-second delay after a refusal.
 */
package app.link;

import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

public final class LocationDeniedRunnable implements Runnable {
   public final LinkActivity activity;

   @Override
   public final void run() {
      CustomToastUtils.show(this.activity.activity, R.string.location_deny);
   }

   public LocationDeniedRunnable(LinkActivity activity) {
      this.activity = activity;
   }
}
