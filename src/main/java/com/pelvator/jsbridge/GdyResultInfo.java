/*
 * Mutable result of a bridge call: callback id, data and a success flag, each settable after
 * construction. Its toString serializes them as a JSON object with the keys callBackId, data and
 * success.
 */
package com.pelvator.jsbridge;

import android.util.Log;

import org.json.JSONObject;

public final class GdyResultInfo {

   private int callBackId;
   private Object data;
   private boolean success;

   public GdyResultInfo(int callBackId, Object data, boolean success) {
      this.callBackId = callBackId;
      this.data = data;
      this.success = success;
   }

   public final int getCallBackId() {
      return this.callBackId;
   }

   public final Object getData() {
      return this.data;
   }

   public final boolean getSuccess() {
      return this.success;
   }

   public final void setCallBackId(int callBackId) {
      this.callBackId = callBackId;
   }

   public final void setData(Object data) {
      this.data = data;
   }

   public final void setSuccess(boolean success) {
      this.success = success;
   }

   @Override
   public String toString() {
      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("callBackId", this.callBackId);
         // Null data is written as JSONObject.NULL, so the key is still present and serializes as
         // null.
         if (this.data == null) {
            jsonObject.put("data", JSONObject.NULL);
         } else {
            Object value = this.data;

            // If put rejects the value, for example a non-finite double, the error is logged and
            // the data key is left out, while success is still written.
            try {
               jsonObject.put("data", value);
            } catch (Exception ignored) {
               Log.e(GdyResultInfo.class.getSimpleName(), "传入的data参数不受支持");
            }
         }

         jsonObject.put("success", this.success);
         String result = jsonObject.toString();
         return result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
