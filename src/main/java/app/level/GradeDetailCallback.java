/*
 * Parses a grade detail response into a GradeDetailEntity and passes it to the grade presenter's
 * view, ignoring the response if the view has been detached. Non-zero codes and exceptions both
 * end with showGradeDetail(null).
 */
package app.level;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.GradeDetailEntity;
import com.drabetro.client.ui.level.MyGradePresenter;

public final class GradeDetailCallback implements MyGradePresenter.GradeResultListener {
   public final MyGradePresenter presenter;

   public final void onResult(boolean success, String response) {
      MyGradePresenter host = this.presenter;
      if (host.view != null) {
         try {
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("code");
            json.getString("message");
            if (code == 0) {
               json = json.getJSONObject("data");
               GradeDetailEntity entity = GradeDetailEntity.createGradeDetailEntityFromJson(json);
               host.view.showGradeDetail(entity);
               // The early return separates success from the shared null fallback after the try
               // block. For example, code 1 skips the data branch and reaches the null call.
               return;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         host.view.showGradeDetail((GradeDetailEntity)null);
      }

   }

   public GradeDetailCallback(MyGradePresenter presenter) {
      this.presenter = presenter;
   }
}
