/*
 * Immutable record of one bridge call: method name, callback id and argument array. Its toString
 * renders these as a JSON object with the keys methodName, id and arg.
 */
package com.pelvator.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GdyCallInfo {

   private final String methodName;
   private final int callbackId;
   private final Object[] arg;

   public GdyCallInfo(String methodName, int callbackId, Object[] arg) {
      this.methodName = methodName;
      this.callbackId = callbackId;
      this.arg = arg;
   }

   public final Object[] getArg() {
      return this.arg;
   }

   public final int getCallbackId() {
      return this.callbackId;
   }

   public final String getMethodName() {
      return this.methodName;
   }

   @Override
   public String toString() {
      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put("methodName", this.methodName);
         jsonObject.put("id", this.callbackId);
         Object[] args = this.arg;
         // A null argument array is written as an empty JSON array, so the arg key holds [] rather
         // than being absent.
         if (args == null) {
            args = new Object[0];
         }
         jsonObject.put("arg", new JSONArray(args));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      String result = jsonObject.toString();
      return result;
   }
}
