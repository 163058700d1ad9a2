/*
 * View callbacks for the integral screens; both methods may receive null, which the callbacks send
 * when parsing fails or the code is non-zero.
 */
package app.integral;

import com.drabetro.client.data.model.IntegralDetail;
import com.drabetro.client.data.model.IntegralEntity;

import app.common.mvp.DialogCallback;

public interface IntegralView extends DialogCallback {
   void showIntegralDetail(IntegralDetail detail);

   void showIntegralEntity(IntegralEntity entity);
}
