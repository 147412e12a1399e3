/*
 * Wraps process data from several platform sources in one RunningAppProcessInfo subtype that also
 * records which source produced it. Each public constructor copies the fields its source offers
 * and fills the rest with -1 or a one-element package list. CREATOR rebuilds instances from a
 * Parcel through the superclass readFromParcel.
 */
package com.ixnebex.util;

import android.app.ActivityManager;
import android.os.Parcel;
import android.os.Parcelable;

public class AppProcessInfo extends ActivityManager.RunningAppProcessInfo {
    public static final Parcelable.Creator<AppProcessInfo> CREATOR = new Parcelable.Creator<AppProcessInfo>() {
        @Override
        public AppProcessInfo createFromParcel(Parcel in) {
            return new AppProcessInfo(in);
        }

        @Override
        public AppProcessInfo[] newArray(int size) {
            return new AppProcessInfo[size];
        }
    };
    /**
     * Set by each public constructor. The Parcel constructor does not set it, so a copy rebuilt
     * from a Parcel holds null here.
     */
    private ProcessSource source;

    public enum ProcessSource {
        RUNNING_APP_PROC_INFO,
        RUNNING_SERVICE_INFO,
        PROCESS_STATS,
        SIG_TRAFFIC
    }

    public AppProcessInfo(ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        this.source = ProcessSource.RUNNING_APP_PROC_INFO;
        this.importance = runningAppProcessInfo.importance;
        this.importanceReasonCode = runningAppProcessInfo.importanceReasonCode;
        this.importanceReasonComponent = runningAppProcessInfo.importanceReasonComponent;
        this.lru = runningAppProcessInfo.lru;
        this.pid = runningAppProcessInfo.pid;
        this.pkgList = runningAppProcessInfo.pkgList;
        this.processName = runningAppProcessInfo.processName;
        this.uid = runningAppProcessInfo.uid;
    }

    public AppProcessInfo(ActivityManager.RunningServiceInfo runningServiceInfo) {
        this.source = ProcessSource.RUNNING_SERVICE_INFO;
        // A service record carries no importance, so -1 takes its place. The process name also
        // serves as the only package in pkgList.
        this.importance = -1;
        this.pid = runningServiceInfo.pid;
        this.pkgList = new String[]{runningServiceInfo.process};
        this.processName = runningServiceInfo.process;
        this.uid = runningServiceInfo.uid;
    }

    public AppProcessInfo(String packageName, int uid) {
        this.source = ProcessSource.SIG_TRAFFIC;
        this.importance = -1;
        // A package seen only through traffic has no known process, so pid is -1 as well as
        // importance.
        this.pid = -1;
        this.pkgList = new String[]{packageName};
        this.processName = packageName;
        this.uid = uid;
    }

    /**
     * Used only by CREATOR. It restores just the fields that the superclass reads from the Parcel.
     */
    private AppProcessInfo(Parcel in) {
        this.readFromParcel(in);
    }
}
