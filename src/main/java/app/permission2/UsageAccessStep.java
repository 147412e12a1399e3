package app.permission2;

import java.util.List;

import app.permission.PermissionChecker;
import kotlin.jvm.internal.Intrinsics;

public final class UsageAccessStep extends PermissionStep {
   public UsageAccessStep(PermissionBuilder permissionBuilder) {
      super(permissionBuilder);
   }

   @Override
   public void onPermissionsResult(List permissions) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      this.builder.requestUsageAccess(this);
   }

   /**
    * Requests usage access when it is needed and not yet granted, otherwise moves on; when usage
    * access is needed and already granted it returns early so proceed runs only once.
    */
   @Override
   public void request() {
      if (this.builder.needsUsageAccess()) {
         if (PermissionChecker.isUsageAccessGranted(this.builder.getContext())) {
            this.proceed();
            return;
         }

         this.builder.getClass();
         this.builder.getClass();
         this.builder.requestUsageAccess(this);
         return;
      }

      this.proceed();
   }
}
