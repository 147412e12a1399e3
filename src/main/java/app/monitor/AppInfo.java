package app.monitor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The host app's package facts as read once at SDK start: version, package name and label.
 */
final class AppInfo {
    private final int versionCode;
    private final String versionName;
    private final String packageName;
    private final String appLabel;

    private AppInfo(int versionCode, String versionName, String packageName, String appLabel) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.packageName = packageName;
        this.appLabel = appLabel;
    }

    /** An unreadable package gives version 0 and an empty version name. */
    static AppInfo load(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String label = applicationInfo != null ? String.valueOf(pm.getApplicationLabel(applicationInfo)) : "";
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            String versionName = info.versionName != null ? info.versionName : "";
            return new AppInfo((int) info.getLongVersionCode(), versionName, packageName, label);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo(0, "", packageName, label);
        }
    }

    int getVersionCode() {
        return versionCode;
    }

    String getVersionName() {
        return versionName;
    }

    String getPackageName() {
        return packageName;
    }

    String getAppLabel() {
        return appLabel;
    }
}
