/*
 * Android permission step for modifying system settings, built like the overlay step. It proceeds
 * when the permission is not needed or already allowed, and otherwise asks the builder with this
 * step as the callback. Below API 23 it records the permission as granted without asking.
 */
package app.permission2;

import android.provider.Settings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WriteSettingsStep extends PermissionStep {
   public WriteSettingsStep(PermissionBuilder permissionBuilder) {
      super(permissionBuilder);
   }

   @Override
   public void onPermissionsResult(List permissions) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      // Whatever the result list holds, control goes back to the builder's write-settings request.
      this.builder.requestWriteSettings(this);
   }

   @Override
   public void request() {
      // Asks for write settings when it is needed and not yet allowed; otherwise moves on.
      if (this.builder.needsWriteSettings()) {
         if (this.builder.getSdkVersion() >= 23) {
            if (android.provider.Settings.System.canWrite(this.builder.getContext())) {
               this.proceed();
            } else {
               this.builder.getClass();
               this.builder.getClass();
               this.builder.requestWriteSettings(this);
            }
         } else {
            this.builder.grantedPermissions.add("android.permission.WRITE_SETTINGS");
            this.builder.pendingPermissions.remove("android.permission.WRITE_SETTINGS");
            this.proceed();
         }
      } else {
         this.proceed();
      }
   }
}
