/*
 * Holds a service's class name and the permission a client needs to bind to it. Instances are
 * built through the shared factory, which copies both fields from a ServiceInfo and stores "" for
 * either one when it is null.
 */
package app.packageinfo;

import android.content.pm.ServiceInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceSummary {
   public static final ServiceSummary.ServiceSummaryFactory factory = new ServiceSummary.ServiceSummaryFactory((DefaultConstructorMarker)null);
   private final String name;
   private final String permission;

   public ServiceSummary(String permission, String name, DefaultConstructorMarker marker) {
      this(permission, name);
   }

   private ServiceSummary(String permission, String name) {
      this.permission = permission;
      this.name = name;
   }

   public final String getPermission() {
      return this.permission;
   }

   public final String getName() {
      return this.name;
   }

   public static final class ServiceSummaryFactory {
      private ServiceSummaryFactory() {
      }

      public ServiceSummaryFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Never returns null. A service that declares no permission reads back as "" from
       * getPermission, so callers test for empty rather than null.
       */
      public final ServiceSummary fromServiceInfo(ServiceInfo serviceInfo) {
         Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
         String value = serviceInfo.permission;
         String permission = value;
         if (value == null) {
            permission = "";
         }

         value = serviceInfo.name;
         String name = value;
         if (value == null) {
            name = "";
         }

         return new ServiceSummary(permission, name, (DefaultConstructorMarker)null);
      }
   }
}
