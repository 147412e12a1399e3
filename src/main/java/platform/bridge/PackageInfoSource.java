/*
 * Looks up package and application information by package name, optionally for a given user. It
 * also resolves uids to names and package lists and gives an application's label.
 */
package platform.bridge;

import android.content.pm.ApplicationInfo;

import app.packageinfo.AppInfo;
import app.packageinfo.PackageSummary;

public interface PackageInfoSource {
    PackageSummary getPackageInfo(String packageName);
    PackageSummary getPackageInfoForUser(String packageName, int userId);
    AppInfo getApplicationInfoForUser(String packageName, int userId);
    String getNameForUid(int uid);
    String[] getPackagesForUid(int uid);
    String getAppLabel(ApplicationInfo info);
}
