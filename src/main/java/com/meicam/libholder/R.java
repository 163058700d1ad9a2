package com.meicam.libholder;

public final class R {

   private R() {
   }

   public static final class string {

      public static final int app_name = 2131886141;

      private string() {
      }
   }
}
