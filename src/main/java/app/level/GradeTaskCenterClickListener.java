/*
 * Builds an intent for the task center and hands it to AnimationUtil with the grade activity's
 * context, then finishes the grade activity.
 */
package app.level;

import android.content.Intent;
import android.view.View;

import com.drabetro.client.ui.level.MyGradeActivity;
import com.drabetro.client.ui.taskcenter.TaskCenterActivity;
import com.drabetro.client.utils.AnimationUtil;

public final class GradeTaskCenterClickListener implements View.OnClickListener {
   public final MyGradeActivity activity;

   @Override
   public final void onClick(View view) {
      MyGradeActivity host = this.activity;
      Intent intent = new Intent(host.activity, TaskCenterActivity.class);
      AnimationUtil.setActivityAnimation(host.activity, intent, 0);
      // Finishing after the hand-off removes the grade screen, so backing out of the task center
      // does not land here.
      host.finish();
   }

   public GradeTaskCenterClickListener(MyGradeActivity activity) {
      this.activity = activity;
   }
}
