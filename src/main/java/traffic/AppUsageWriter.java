package traffic;

import app.json.JsonBuilder;
import app.packageinfo.PackageSummary;

import com.ixnebex.util.Logger2;

import platform.bridge.PackageInfoSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This builds AppUsage version 2 with the mobile query (type 0, with subscriptionId) written
 * before the wifi query (type 1). Both usage lists start empty, so build works even if a period
 * was never set.
 */
public final class AppUsageWriter {
    public static final AppLabelHelper labelHelper = new AppLabelHelper(null);
    private final PackageInfoSource pm;
    private long mobileStart;
    private long mobileEnd;
    private String subscriberId;
    private List mobileUsageDetails;
    private long wifiStart;
    private long wifiEnd;
    private List wifiUsageDetails;

    private static final class AppEntry {
        public static final Companion companion = new Companion(null);
        private String appName;
        private String packageName;
        private int uid;

        public AppEntry(int uid, String appName, String packageName) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName, "appName");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
            this.uid = uid;
            this.appName = appName;
            this.packageName = packageName;
        }

        public final String getAppName() { return this.appName; }

        public final String getPackageName() { return this.packageName; }

        public final int getUid() { return this.uid; }

        public static final class Companion {
            private Companion() {
            }

            public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            public final AppEntry create(PackageInfoSource packageInfoSource, PackageSummary packageSummary) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageInfoSource, "pm");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageSummary, "packageInfo");
                return new AppEntry(packageSummary.getUid(), AppLabelHelper.getLabel(AppUsageWriter.labelHelper, packageInfoSource, packageSummary), packageSummary.getPackageName());
            }
        }
    }

    public static final class AppLabelHelper {
        private AppLabelHelper() {
        }

        public AppLabelHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This returns "" for a null summary or any lookup failure, so every entry gets a label
         * string.
         */
        private final String lookupLabel(PackageInfoSource packageInfoSource, PackageSummary packageSummary) {
            if (packageSummary == null) {
                return "";
            }
            try {
                return packageInfoSource.getApplicationInfoForUser(packageSummary.getPackageName(), 128).getLabel();
            } catch (Exception e) {
                Logger2.logError("AppDataWriter", e);
                return "";
            }
        }

        public static final String getLabel(AppLabelHelper appLabelHelper, PackageInfoSource pm, PackageSummary info) {
            return appLabelHelper.lookupLabel(pm, info);
        }
    }

    public AppUsageWriter(PackageInfoSource packageInfoSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageInfoSource, "pm");
        this.pm = packageInfoSource;
        this.wifiUsageDetails = kotlin.collections.CollectionsKt.emptyList();
        this.mobileUsageDetails = kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * These fixed entries are uid 1 "Total Traffic", which holds the hourly totals from
     * UsageTrackerImpl, plus uids -4 and -5, named through pm.
     */
    private final Map predefinedApps() {
        return kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to(1, new AppEntry(1, "Total Traffic", "Total Traffic")), kotlin.TuplesKt.to(-4, new AppEntry(-4, pm.getNameForUid(-4), pm.getNameForUid(-4))), kotlin.TuplesKt.to(-5, new AppEntry(-5, pm.getNameForUid(-5), pm.getNameForUid(-5))));
    }

    /**
     * A uid is dropped when its name is empty or its package reports a uid of 0 or less. Surviving
     * entries are keyed by uid in iteration order.
     */
    private final Map buildApps(Set uids) {
        ArrayList arrayList = new ArrayList();
        for (Number next : (Set<Number>) uids) {
            int intValue = next.intValue();
            String nameForUid = pm.getNameForUid(intValue);
            if (nameForUid.length() == 0) {
                // Skip empty names
            } else {
                PackageSummary packageInfo = pm.getPackageInfo(nameForUid);
                if (packageInfo.getUid() > 0) {
                    arrayList.add(AppEntry.companion.create(pm, packageInfo));
                }
            }
        }
        int c = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(c);
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            linkedHashMap.put(Integer.valueOf(((AppEntry) next2).getUid()), next2);
        }
        return linkedHashMap;
    }

    /**
     * Buckets are grouped by uid in first-seen order. One "app" object is written per entry of the
     * combined map, with that uid's group as its buckets. An entry with no buckets gets null,
     * because the map lookup finds nothing.
     */
    private final JsonBuilder appsJson(List buckets) {
        JsonBuilder app = new JsonBuilder();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : buckets) {
            Object key = ((NetworkUsageReader.UsageBucket) next).getUid();
            Object obj2 = linkedHashMap.get(key);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(key, obj2);
            }
            ((List) obj2).add(next);
        }
        Map o = kotlin.collections.MapsKt.plus(buildApps(linkedHashMap.keySet()), predefinedApps());
        for (Map.Entry entry : (Set<Map.Entry>) o.entrySet()) {
            app.addObject("app", bucketsJson((AppEntry) entry.getValue(), (List) linkedHashMap.get(entry.getKey())));
        }
        return app;
    }

    private final JsonBuilder bucketsJson(AppEntry appEntry, List list) {
        return new JsonBuilder().addInt("uid", appEntry.getUid()).addString("name", appEntry.getAppName()).addString("package", appEntry.getPackageName()).addList("buckets", "bucket", list);
    }

    private final JsonBuilder mobileQueryJson(long startMs, long endMs, String subscriberId, List usageDetails) {
        return new JsonBuilder().addInt("type", 0).addString("subscriptionId", subscriberId).addLong("startTs", startMs).addLong("endTs", endMs).addObject("apps", appsJson(usageDetails));
    }

    private final JsonBuilder wifiQueryJson(long startMs, long endMs, List usageDetails) {
        return new JsonBuilder().addInt("type", 1).addLong("startTs", startMs).addLong("endTs", endMs).addObject("apps", appsJson(usageDetails));
    }

    /**
     * The values are stored exactly as given, and the setter returns this for chaining.
     * setWifiPeriod works the same way.
     */
    public final AppUsageWriter setMobilePeriod(long startMs, long endMs, String subscriberId, List usageDetails) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriberId, "subscriberId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usageDetails, "mobileUsageDetails");
        this.mobileStart = startMs;
        this.mobileEnd = endMs;
        this.subscriberId = subscriberId;
        this.mobileUsageDetails = usageDetails;
        return this;
    }

    public final AppUsageWriter setWifiPeriod(long startMs, long endMs, List usageDetails) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usageDetails, "wifiUsageDetails");
        this.wifiStart = startMs;
        this.wifiEnd = endMs;
        this.wifiUsageDetails = usageDetails;
        return this;
    }

    public final JsonBuilder build() {
        return new JsonBuilder().addObject("AppUsage", new JsonBuilder().addInt("version", 2).addObject("queries", new JsonBuilder().addObject("query", mobileQueryJson(this.mobileStart, this.mobileEnd, this.subscriberId, this.mobileUsageDetails)).addObject("query", wifiQueryJson(this.wifiStart, this.wifiEnd, this.wifiUsageDetails))));
    }
}
