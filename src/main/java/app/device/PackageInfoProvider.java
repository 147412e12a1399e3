/*
 * Answers package and uid queries through PackageInfoSource, backed by the Context's
 * PackageManager, which is fetched once on first use. Package and application lookups choose the
 * API 33 flag-object overloads or the older int-flag ones by SDK level. Results are converted to
 * PackageSummary or AppInfo. A missing package or a null PackageManager yields an object built
 * from zero and null arguments instead of null or an exception. Uid lookups and labels consult
 * UidNames first, then PackageManager, and replace null results with empty values.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.packageinfo.AppInfo;
import app.packageinfo.PackageSummary;

import com.ixnebex.util.UidNames;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import platform.bridge.PackageInfoSource;

public final class PackageInfoProvider implements PackageInfoSource {

    private final Context context;
    /**
     * The lambda captures the constructor's context and runs only on the first getPackageManager
     * call; later calls get the cached manager. LazyKt.lazy's default mode synchronizes that first
     * call.
     */
    private final Lazy packageManager;

    public PackageInfoProvider(Context context) {
        this.context = context;
        this.packageManager = LazyKt.lazy(new Function0<PackageManager>() {
            @Override
            public final PackageManager invoke() {
                return context.getPackageManager();
            }
        });
    }

    /**
     * The value may be null if the Context returned none, so every caller checks it before use.
     */
    private final PackageManager getPackageManager() {
        return (PackageManager) this.packageManager.getValue();
    }

    /**
     * Path for SDK levels below 33, where getApplicationInfo takes plain int flags.
     * NameNotFoundException is swallowed, so an unknown package falls through to the placeholder
     * AppInfo below.
     */
    private final AppInfo getApplicationInfoLegacy(String str, int i) {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager != null ? packageManager.getApplicationInfo(str, i) : null;
            if (applicationInfo != null) {
                return AppInfo.factory.fromApplicationInfo(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new AppInfo(0, 0, 0, 0, null, null, 63, null);
    }

    /**
     * API 33 path: the int flags are widened into ApplicationInfoFlags.of, so for example 128
     * becomes of(128L).
     */
    private final AppInfo getApplicationInfo(String str, int i) {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager != null ? packageManager.getApplicationInfo(str, PackageManager.ApplicationInfoFlags.of(i)) : null;
            if (applicationInfo != null) {
                return AppInfo.factory.fromApplicationInfo(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new AppInfo(0, 0, 0, 0, null, null, 63, null);
    }

    /**
     * The int-flag getPackageInfo overload is deprecated from API 33; getPackageInfoForUser routes
     * here only below that level.
     */
    @SuppressWarnings("deprecation")
    private final PackageSummary getPackageInfoLegacy(String str, int i) {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo(str, i) : null;
            if (packageInfo != null) {
                return PackageSummary.factory.fromPackageInfo(packageInfo);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new PackageSummary(0, 0, null, null, null, null, null, 127, null);
    }

    /**
     * Same lookup as the legacy path, but it wraps the flags in PackageInfoFlags.of as API 33
     * requires. A missing package still returns the placeholder PackageSummary.
     */
    private final PackageSummary getPackageInfo(String str, int i) {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo(str, PackageManager.PackageInfoFlags.of(i)) : null;
            if (packageInfo != null) {
                return PackageSummary.factory.fromPackageInfo(packageInfo);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new PackageSummary(0, 0, null, null, null, null, null, 127, null);
    }

    /**
     * Passes the fixed flag value 128 through getPackageInfoForUser, so the SDK-level dispatch
     * applies here too.
     */
    @Override
    public final PackageSummary getPackageInfo(String str) {
        return getPackageInfoForUser(str, 128);
    }

    /**
     * Uids that UidNames recognises are named without asking PackageManager. Otherwise a null
     * answer, or a null manager, becomes the empty string, so the result is never null.
     */
    @Override
    public final String getNameForUid(int i) {
        if (UidNames.isKnownUid(i)) {
            return UidNames.nameForUid(i);
        }
        PackageManager packageManager = getPackageManager();
        String nameForUid = packageManager != null ? packageManager.getNameForUid(i) : null;
        return nameForUid != null ? nameForUid : "";
    }

    /**
     * Returns an empty array rather than null when the uid has no packages or no manager is
     * available.
     */
    @Override
    public final String[] getPackagesForUid(int i) {
        PackageManager packageManager = getPackageManager();
        String[] packagesForUid = packageManager != null ? packageManager.getPackagesForUid(i) : null;
        return packagesForUid != null ? packagesForUid : new String[0];
    }

    /**
     * applicationInfo must be non-null, because its uid is read before anything else. Known uids
     * take the UidNames name and skip the label lookup. A null label becomes "".
     */
    @Override
    public final String getAppLabel(ApplicationInfo applicationInfo) {
        CharSequence charSequence;
        if (UidNames.isKnownUid(applicationInfo.uid)) {
            String nameForUid = UidNames.nameForUid(applicationInfo.uid);
            return nameForUid;
        }
        PackageManager packageManager = getPackageManager();
        if (packageManager == null || (charSequence = packageManager.getApplicationLabel(applicationInfo)) == null) {
            charSequence = "";
        }
        return charSequence.toString();
    }

    /**
     * The int is passed on unchanged as the PackageManager flags; no user id is involved in this
     * code. SDK 33 and above use getPackageInfo, and lower levels use getPackageInfoLegacy.
     */
    @Override
    public final PackageSummary getPackageInfoForUser(String str, int i) {
        if (Build.VERSION.SDK_INT >= 33) {
            return getPackageInfo(str, i);
        }
        return getPackageInfoLegacy(str, i);
    }

    /**
     * Same SDK split as getPackageInfoForUser, and the int again serves as the flags.
     */
    @Override
    public final AppInfo getApplicationInfoForUser(String str, int i) {
        if (Build.VERSION.SDK_INT >= 33) {
            return getApplicationInfo(str, i);
        }
        return getApplicationInfoLegacy(str, i);
    }
}
