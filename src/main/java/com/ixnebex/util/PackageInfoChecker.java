/*
 * Checks whether the host app's package info lists the SDK's service classes.
 * hasRequiredPermissions loads the package summary for the app's own package name. It then uses
 * the singleton's declaresPermission to look for the service class and, from API 21 on, the job
 * service class as well.
 */
package com.ixnebex.util;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import platform.bridge.PackageInfoSource;
import app.device.IxneBexClasses;
import app.device.ServiceRegistry;
import app.monitor.Monitor;
import app.packageinfo.PackageSummary;
import app.packageinfo.ServiceSummary;

public final class PackageInfoChecker {
    public static final PackageInfoChecker INSTANCE;

    static {
        INSTANCE = new PackageInfoChecker();
    }

    private PackageInfoChecker() {
    }

    public static final boolean hasRequiredPermissions(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        ServiceRegistry.ServiceRegistryAccess companion = ServiceRegistry.Companion;
        PackageInfoSource packageSource = companion.getPackageInfoSource();

        PackageSummary summary;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            summary = packageSource.getPackageInfoForUser(packageName, 4);
        } catch (Exception error) {
            Monitor.logError(error);
            return false;
        }

        boolean hasPermissions = INSTANCE.declaresPermission(summary, IxneBexClasses.instance.getServiceClass());
        // The job service is only required from API level 21 on
        return companion.getSdkVersion() < 21 ? hasPermissions : hasPermissions && INSTANCE.declaresPermission(summary, IxneBexClasses.instance.getJobServiceClass());
    }

    /**
     * Compares each service name in the summary with the class's fully qualified name. It returns
     * true if any of them matches, and false for an empty service list.
     */
    private final boolean declaresPermission(PackageSummary summary, Class permission) {
        String classStr = permission.getName();
        boolean isContained = false;

        List<ServiceSummary> services = (List)summary.getServices();
        Iterator serviceIterator = services.iterator();

        while(serviceIterator.hasNext()) {
            ServiceSummary service = (ServiceSummary)serviceIterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(service.getName(), classStr)) {
                isContained = true;
            }
        }

        return isContained;
    }
}
