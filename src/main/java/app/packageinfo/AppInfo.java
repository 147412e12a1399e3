/*
 * Builds an immutable snapshot of one installed app from an Android ApplicationInfo: its SDK
 * levels, uid, display label and package name. The shared factory instance reads each field and
 * looks up the label through the registry's package-info source, then passes everything to the
 * six-argument constructor. The second constructor replaces chosen arguments with 0 or "" before
 * delegating to that constructor.
 */
package app.packageinfo;

import android.content.pm.ApplicationInfo;

import com.ixnebex.util.SafeCallsKt;

import app.device.ServiceRegistry;

import app.monitor.Monitor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
   public static final AppInfo.AppInfoFactory factory = new AppInfo.AppInfoFactory((DefaultConstructorMarker)null);
   private final String label;
   private final int compileSdk;
   private final int minSdk;
   private final String packageName;
   private final int targetSdk;
   private final int uid;

   public AppInfo(int minSdk, int targetSdk, int compileSdk, int uid, String applicationLabel, String packageName) {
      Intrinsics.checkNotNullParameter(applicationLabel, "applicationLabel");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      this.minSdk = minSdk;
      this.targetSdk = targetSdk;
      this.compileSdk = compileSdk;
      this.uid = uid;
      this.label = applicationLabel;
      this.packageName = packageName;
   }

   /**
    * Each bit of defaultsMask replaces one argument with its default, in parameter order: bit 1
    * minSdk, 2 targetSdk, 4 compileSdk, 8 uid, 16 label, 32 packageName. For example, a mask of 48
    * keeps the four numbers and sets both strings to "".
    */
   public AppInfo(int minSdk, int targetSdk, int compileSdk, int uid, String applicationLabel, String packageName, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? 0 : minSdk,
            (defaultsMask & 2) != 0 ? 0 : targetSdk,
            (defaultsMask & 4) != 0 ? 0 : compileSdk,
            (defaultsMask & 8) != 0 ? 0 : uid,
            (defaultsMask & 16) != 0 ? "" : applicationLabel,
            (defaultsMask & 32) != 0 ? "" : packageName);
   }

   public final int getUid() {
      return this.uid;
   }

   public final int getTargetSdk() {
      return this.targetSdk;
   }

   public final int getMinSdk() {
      return this.minSdk;
   }

   public final int getCompileSdk() {
      return this.compileSdk;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   public static final class AppInfoFactory {
      private AppInfoFactory() {
      }

      public AppInfoFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Any exception thrown while resolving the label is logged through Monitor and becomes an
       * empty label, so a failed lookup never stops the snapshot from being built.
       */
      private final String loadLabel(ApplicationInfo info) {
         String label;
         try {
            label = ServiceRegistry.getPackageInfoSource().getAppLabel(info);
         } catch (Exception e) {
            Monitor.logError(e);
            label = "";
         }

         return label;
      }

      public final AppInfo fromApplicationInfo(ApplicationInfo applicationInfo) {
         Intrinsics.checkNotNullParameter(applicationInfo, "applicationInfo");
         // minSdkVersion and compileSdkVersion are read only from SDK level 24 and 31 on, else the defaults are used
         int minSdk = ((Number)SafeCallsKt.safeInvokeIfSdkAtLeast(this, 24, -1, factory -> applicationInfo.minSdkVersion)).intValue();
         int targetSdk = applicationInfo.targetSdkVersion;
         int compileSdk = ((Number)SafeCallsKt.safeInvokeIfSdkAtLeast(this, 31, 0, factory -> applicationInfo.compileSdkVersion)).intValue();
         int uid = applicationInfo.uid;
         String label = this.loadLabel(applicationInfo);
         String packageName = applicationInfo.packageName;
         Intrinsics.checkNotNullExpressionValue(packageName, "applicationInfo.packageName");
         return new AppInfo(minSdk, targetSdk, compileSdk, uid, label, packageName);
      }
   }
}
