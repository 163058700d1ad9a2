/*
 * Ties the opacity of the grade screen's title bar background to the vertical scroll offset, using
 * the activity's binding and its dimenPx44 distance.
 */
package app.level;

import android.view.View;

import com.drabetro.client.databinding.ActivityMyGradeBinding;
import com.drabetro.client.ui.level.MyGradeActivity;

public final class GradeScrollListener implements View.OnScrollChangeListener {
   public final MyGradeActivity activity;

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      MyGradeActivity host = this.activity;
      // Title bar background fades in over the first dimenPx44 pixels of scrolling
      int alpha = (int)((float)scrollY * 255.0F / (float)host.dimenPx44);
      // Clamp once scrolling passes the fade distance. With dimenPx44 of 132, a scrollY of 66
      // gives 127, while 264 gives 510, which is clamped to 255 (fully opaque).
      if (alpha > 255) {
         alpha = 255;
      }

      ((ActivityMyGradeBinding)host.binding).titleView.getBackground().setAlpha(alpha);
   }

   public GradeScrollListener(MyGradeActivity activity) {
      this.activity = activity;
   }
}
