/*
 * Turns a JSON response holding a page of honors into a list handed to the presenter's view.
 * onResult does nothing when the view is gone. On code 0 it converts every element of the data
 * array and passes the list together with the server total; otherwise it toasts the server
 * message. Any parse or conversion exception is printed and reported with a generic parse failure
 * toast.
 */
package app.honor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.HonorEntity;
import com.drabetro.client.ui.honor.HonorPresenter;
import com.drabetro.client.utils.CustomToastUtils;
import com.lorsatec.www.R;

import app.api.ListHolder;

import java.util.ArrayList;

public final class HonorListCallback implements ListHolder.ListListener {
   public final HonorPresenter presenter;

   public final void onResult(String response) {
      HonorPresenter host = this.presenter;
      JSONObject json;
      JSONArray array;
      JSONObject item;
      int code;
      // The view is null once detached, so a late response is dropped without touching the UI.
      if (host.view != null) {
         try {
            json = JSON.parseObject(response);
            code = json.getIntValue("code");
            if (code == 0) {
               array = json.getJSONArray("data");
               int total = json.getIntValue("total");
               ArrayList<HonorEntity> honors = new ArrayList<>();
               int index = 0;

               while(true) {
                  if (index >= array.size()) {
                     // Reached only after the loop passes the array end, so an empty data array
                     // still shows an empty list. Total is the server's overall count, not the
                     // list size: a page of 10 items may arrive with total 42. A missing data
                     // array throws on size() and ends in the parse failure toast.
                     host.view.showHonors(honors, total);
                     break;
                  }

                  item = array.getJSONObject(index);
                  honors.add(HonorEntity.createHonorFromJson(item));
                  ++index;
               }
            } else {
               CustomToastUtils.show(host.context, json.getString("message"));
            }
         } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(host.context, R.string.parsefail);
         }
      }

   }

   public HonorListCallback(HonorPresenter presenter) {
      this.presenter = presenter;
   }
}
