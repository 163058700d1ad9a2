/*
 * When run, shows a CommonDialog over the activity held by a LinkActivity location listener, with
 * its left button hidden and a fixed hint text. The dialog uses the FragmentActivity that the
 * listener's activity exposes as its context.
 */
package app.link;

import androidx.fragment.app.FragmentActivity;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.ui.link.LinkActivity;

import app.ui.dialog.CommonDialog;

public final class LocationDialogRunnable implements Runnable {
   public final LinkActivity.LocationListener listener;

   @Override
   public final void run() {
      // The listener holds the activity it was made for.
      BaseActivity activity = this.listener.activity;
      FragmentActivity context = activity.activity;
      CommonDialog dialog = new CommonDialog(context);
      dialog.leftHidden = true;
      dialog.hint = "\u8bf7\u6253\u5f00\u5b9a\u4f4d\u670d\u52a1";
      dialog.show();
   }

   public LocationDialogRunnable(LinkActivity.LocationListener listener) {
      this.listener = listener;
   }
}
