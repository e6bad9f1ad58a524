/*
 * Body sending one notification id under "notificationId"; @Expose keeps it when Gson excludes
 * unannotated fields.
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserFirebaseTokenRequest {
   @SerializedName("notificationId")
   @Expose
   String notificationId;

   public UserFirebaseTokenRequest (String notificationId) {
      this.notificationId = notificationId;
   }
}
