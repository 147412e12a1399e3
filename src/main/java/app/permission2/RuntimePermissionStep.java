/*
 * Android permission step for ordinary runtime permissions. request sorts the builder's requested
 * permissions into already granted and missing. It calls proceed when none are missing, and
 * otherwise asks the builder for them with this step as the callback.
 */
package app.permission2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.permission.PermissionChecker;
import kotlin.jvm.internal.Intrinsics;

public final class RuntimePermissionStep extends PermissionStep {
   public RuntimePermissionStep(PermissionBuilder permissionBuilder) {
      super(permissionBuilder);
   }

   @Override
   public void onPermissionsResult(List permissions) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      // Joins the already granted permissions with the result list and requests that union again
      // unless it is empty. For example, granted {A} with result [] still requests {A}; only when
      // both are empty does it proceed.
      Set newPermissions = new HashSet<String>(this.builder.grantedPermissions);
      newPermissions.addAll(permissions);
      if (!newPermissions.isEmpty()) {
         this.builder.requestPermissions(newPermissions, (PermissionStep)this);
      } else {
         this.proceed();
      }
   }

   @Override
   public void request() {
      Collection toRequest = new ArrayList<String>();

      for(String permission : (Set<String>)this.builder.requestedPermissions) {
         if (PermissionChecker.isGranted(this.builder.getContext(), permission)) {
            this.builder.grantedPermissions.add(permission);
         } else {
            toRequest.add(permission);
         }
      }

      if (toRequest.isEmpty()) {
         this.proceed();
      } else {
         if (this.builder.showRationale) {
            this.builder.getClass();
            this.builder.getClass();
         }

         // The whole requested set is passed on, not only the missing permissions.
         this.builder.requestPermissions(this.builder.requestedPermissions, (PermissionStep)this);
      }

   }
}
