/*
 * Android permission step for the draw-over-other-apps permission. request calls proceed when the
 * permission is not needed or already allowed, and otherwise asks the builder to request it with
 * this step as the callback. Below API 23 it marks the permission as granted without asking.
 */
package app.permission2;

import android.provider.Settings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionStep extends PermissionStep {
   public OverlayPermissionStep(PermissionBuilder permissionBuilder) {
      super(permissionBuilder);
   }

   @Override
   public void onPermissionsResult(List permissions) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      // Whatever the result list holds, control goes back to the builder's overlay request.
      this.builder.requestOverlay(this);
   }

   /**
    * Asks for drawing overlays when it is needed and not yet allowed; otherwise moves on.
    */
   @Override
   public void request() {
      if (this.builder.needsOverlay()) {
         if (this.builder.getSdkVersion() >= 23) {
            if (Settings.canDrawOverlays(this.builder.getContext())) {
               this.proceed();
            } else {
               this.builder.getClass();
               this.builder.getClass();
               this.builder.requestOverlay(this);
            }
         } else {
            this.builder.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW");
            this.builder.pendingPermissions.remove("android.permission.SYSTEM_ALERT_WINDOW");
            this.proceed();
         }
      } else {
         this.proceed();
      }
   }
}
