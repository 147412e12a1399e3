/*
 * Finds which of a fixed set of device-maker system manager packages are present and describes
 * them. refreshOptimizedApps rebuilds optimizedApps by asking the package info source about each
 * entry in managedApps. appendDescription refreshes first and then writes each found entry into
 * the caller's builder. The same ManagedAppInfo objects sit in both lists, so the installed and
 * version values set during a refresh stay on the managedApps entries across later refreshes.
 */
package db;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import app.packageinfo.PackageSummary;
import platform.bridge.PackageInfoSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppOptimizationManager {

    public enum SystemManagerType {
        SAMSUNG_SMART_MANAGER,
        HUAWEI_SYSTEM_MANAGER,
        UNKNOWN
    }

    /**
     * The candidate packages, filled once by the constructor; their entries are reused by every
     * refresh.
     */
    private List managedApps = new ArrayList();
    private List optimizedApps = new ArrayList();

    public AppOptimizationManager() {
        this.managedApps.add(new ManagedAppInfo("com.samsung.android.sm", SystemManagerType.SAMSUNG_SMART_MANAGER));
        this.managedApps.add(new ManagedAppInfo("com.samsung.android.lool", SystemManagerType.SAMSUNG_SMART_MANAGER));
        this.managedApps.add(new ManagedAppInfo("com.huawei.systemmanager", SystemManagerType.HUAWEI_SYSTEM_MANAGER));
    }

    public void refreshOptimizedApps() {
        // Replaced before the lookup, so a null package info source leaves the list empty rather
        // than holding the previous result.
        this.optimizedApps = new ArrayList();
        try {
            PackageInfoSource nMonitorObj = ServiceRegistry.getPackageInfoSource();
            if (nMonitorObj == null) {
                return;
            }
            Iterator it = this.managedApps.iterator();
            while (it.hasNext()) {
                ManagedAppInfo info = (ManagedAppInfo) it.next();
                PackageSummary packageDetails = null;
                // A failing lookup is swallowed so the loop goes on to the next package;
                // packageDetails stays null and the entry is skipped.
                try {
                    packageDetails = nMonitorObj.getPackageInfo(info.packageName);
                } catch (Exception e) {
                }
                // An entry counts as found only when the returned summary carries the same package
                // name that was asked for.
                if (packageDetails != null && packageDetails.getPackageName().equals(info.packageName)) {
                    info.installed = true;
                    info.version = packageDetails.getVersionCode();
                    this.optimizedApps.add(info);
                }
            }
        } catch (Exception ex) {
            Monitor.logError(ex);
        }
    }

    public void appendDescription(StringBuilder sb) {
        refreshOptimizedApps();
        if (hasOptimizedApps()) {
            sb.append("appOpt{");
            // Two found packages give "appOpt{i0{...}i1{...}}", numbered by position; when none
            // are found nothing at all is appended.
            for (int counter = 0; counter < this.optimizedApps.size(); counter += 1) {
                sb.append("i");
                sb.append(counter);
                sb.append("{");
                sb.append(((ManagedAppInfo) this.optimizedApps.get(counter)).describe());
                sb.append("}");
            }
            sb.append("}");
        }
    }

    public boolean hasOptimizedApps() {
        // A null or empty list both count as having no apps.
        return (this.optimizedApps == null || this.optimizedApps.isEmpty()) ? false : true;
    }

    public class ManagedAppInfo {
        boolean installed = false;
        String packageName;
        SystemManagerType type;
        int version = -1;

        ManagedAppInfo(String str, SystemManagerType systemManagerType) {
            this.packageName = str;
            this.type = systemManagerType;
        }

        public String describe() {
            // A found Huawei entry with version code 12 gives
            // "pn{com.huawei.systemmanager}ty{HUAWEI_SYSTEM_MANAGER}vc{12}".
            return new StringBuilder(1024).append("pn{" + this.packageName + "}").append("ty{" + this.type.toString() + "}").append("vc{" + this.version + "}").toString();
        }
    }
}
