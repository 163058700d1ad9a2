/*
 * Parses an integral info response into an IntegralEntity for the presenter's view, doing nothing
 * when no view is attached. Only code 0 reaches the entity factory with the data object. A
 * non-zero code or a thrown exception falls through to a null entity, which is the one failure
 * signal the view gets.
 */
package app.integral;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.IntegralEntity;
import com.drabetro.client.ui.integral.IntegralPresenter;

public final class IntegralInfoCallback implements IntegralPresenter.Callback {
   public final IntegralPresenter presenter;

   @Override
   public final void onResult(boolean success, String response) {
      IntegralPresenter host = this.presenter;
      if (host.view != null) {
         try {
            JSONObject json = JSON.parseObject(response);
            int code = json.getIntValue("code");
            json.getString("message");
            if (code == 0) {
               json = json.getJSONObject("data");
               IntegralEntity entity = IntegralEntity.createIntegralEntityFromJson(json);
               host.view.showIntegralEntity(entity);
               // Without this return the success path would continue to the null call below and
               // overwrite the entity just shown.
               return;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         host.view.showIntegralEntity((IntegralEntity)null);
      }

   }

   public IntegralInfoCallback(IntegralPresenter presenter) {
      this.presenter = presenter;
   }
}
