/*
 * Turns an Android PackageInfo into an immutable summary: uid, version, shared user id, requested
 * permission names and one ServiceSummary per declared service. fromPackageInfo on the shared
 * factory does the mapping. It swaps null strings for "", builds the service list through
 * ServiceSummary's factory and copies the permission array into a list, so no field of a summary
 * it builds is null. The second constructor substitutes 0, "" or an empty list for the arguments a
 * bit mask selects, then delegates.
 */
package app.packageinfo;

import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PackageSummary {
   public static final PackageSummary.PackageSummaryFactory factory = new PackageSummary.PackageSummaryFactory((DefaultConstructorMarker)null);
   private final String packageName;
   /**
    * Permission name strings copied from PackageInfo.requestedPermissions, or an empty list when
    * that array is null.
    */
   private final List requestedPermissions;
   private final List services;
   private final String sharedUserId;
   private final int uid;
   private final int versionCode;
   private final String versionName;

   public PackageSummary(int uid, int versionCode, String packageName, String versionName, String sharedUserId, List serviceInfos, List requestedPermissions) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(versionName, "versionName");
      Intrinsics.checkNotNullParameter(sharedUserId, "sharedUserId");
      Intrinsics.checkNotNullParameter(serviceInfos, "serviceInfos");
      Intrinsics.checkNotNullParameter(requestedPermissions, "requestedPermissions");
      this.uid = uid;
      this.versionCode = versionCode;
      this.packageName = packageName;
      this.versionName = versionName;
      this.sharedUserId = sharedUserId;
      this.services = serviceInfos;
      this.requestedPermissions = requestedPermissions;
   }

   /**
    * Bits map to parameters in order, from 1 for uid up to 64 for requestedPermissions. For
    * example, a mask of 96 (32|64) keeps every scalar and gives both lists as empty lists.
    */
   public PackageSummary(int uid, int versionCode, String packageName, String versionName, String sharedUserId, List serviceInfos, List requestedPermissions, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? 0 : uid,
            (defaultsMask & 2) != 0 ? 0 : versionCode,
            (defaultsMask & 4) != 0 ? "" : packageName,
            (defaultsMask & 8) != 0 ? "" : versionName,
            (defaultsMask & 16) != 0 ? "" : sharedUserId,
            (defaultsMask & 32) != 0 ? CollectionsKt.emptyList() : serviceInfos,
            (defaultsMask & 64) != 0 ? CollectionsKt.emptyList() : requestedPermissions);
   }

   public final int getUid() {
      return this.uid;
   }

   public final int getVersionCode() {
      return this.versionCode;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   public final String getVersionName() {
      return this.versionName;
   }

   public final String getSharedUserId() {
      return this.sharedUserId;
   }

   public final List getServices() {
      return this.services;
   }

   public final List getRequestedPermissions() {
      return this.requestedPermissions;
   }

   public static final class PackageSummaryFactory {
      private PackageSummaryFactory() {
      }

      public PackageSummaryFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * A null array yields an empty list. Otherwise the names are copied into a new list in array
       * order, so later changes to the array do not show in the summary.
       */
      private final List toPermissionList(String[] permissions) {
         Object result;
         if (permissions != null) {
            result = ArraysKt.toList(permissions);
            if (result != null) {
               return (List)result;
            }
         }

         result = CollectionsKt.emptyList();
         return (List)result;
      }

      /**
       * The uid comes from pi.applicationInfo, so pi must carry a non-null applicationInfo. A null
       * packageName, versionName or sharedUserId each becomes "", which lets the constructor's
       * non-null checks pass.
       */
      public final PackageSummary fromPackageInfo(PackageInfo pi) {
         Intrinsics.checkNotNullParameter(pi, "pi");
         int uid = pi.applicationInfo.uid;
         int versionCode = pi.versionCode;
         String value = pi.packageName;
         String packageName = value;
         if (value == null) {
            packageName = "";
         }

         value = pi.versionName;
         String versionName = value;
         if (value == null) {
            versionName = "";
         }

         String rawSharedUserId = pi.sharedUserId;
         value = rawSharedUserId;
         if (rawSharedUserId == null) {
            value = "";
         }

         return new PackageSummary(uid, versionCode, packageName, versionName, value, this.buildServiceList(pi), this.toPermissionList(pi.requestedPermissions));
      }

      /**
       * A null services array gives an empty list. Otherwise each ServiceInfo is mapped in array
       * order and appended to a new ArrayList.
       */
      public final List buildServiceList(PackageInfo pi) {
         Intrinsics.checkNotNullParameter(pi, "pi");
         Object result;
         if (pi.services != null) {
            ArrayList summaries = new ArrayList();
            ArrayList target = summaries;
            int index = 0;
            ServiceInfo[] services = pi.services;
            Intrinsics.checkNotNullExpressionValue(services, "pi.services");

            for(int count = services.length; index < count; ++index) {
               ServiceInfo serviceInfo = services[index];
               ServiceSummary.ServiceSummaryFactory serviceFactory = ServiceSummary.factory;
               Intrinsics.checkNotNullExpressionValue(serviceInfo, "it");
               ServiceSummary summary = serviceFactory.fromServiceInfo(serviceInfo);
               // fromServiceInfo always builds an object, so each service yields exactly one entry
               // and the list keeps the length and order of pi.services.
               if (summary != null) {
                  target.add(summary);
               }
            }

            result = summaries;
         } else {
            result = CollectionsKt.emptyList();
         }

         return (List)result;
      }
   }
}
