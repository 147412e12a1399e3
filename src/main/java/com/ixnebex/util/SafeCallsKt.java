/*
 * Runs a function on a value only when a flag holds and the value is not null. Any Throwable is
 * reported to Monitor instead of escaping. The invoke variants return the function's result or the
 * given fallback, while the run variants return nothing. The SdkAtLeast forms derive the flag from
 * the device API level.
 */
package com.ixnebex.util;

import app.device.ServiceRegistry;
import app.monitor.Monitor;

public abstract class SafeCallsKt {
    public static final Object safeInvokeIfSdkAtLeast(Object v, int sdkVersion, Object elseValue, kotlin.jvm.functions.Function1 safeSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(safeSource, "safeSource");
        // elseValue is passed before v here, to match the parameter order of invokeIfFlag.
        return SafeCallsKt.invokeIfFlag(isSdkVersionAtLeast(sdkVersion), elseValue, v, safeSource);
    }

    public static final Object safeInvokeIf(Object v, boolean flag, Object elseValue, kotlin.jvm.functions.Function1 safeSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(safeSource, "safeSource");
        return SafeCallsKt.invokeIfFlag(flag, elseValue, v, safeSource);
    }

    /**
     * Example: condition true, value "x" and an action that throws give back defaultValue after
     * the report. A false condition or a null value skips the action and also returns
     * defaultValue.
     */
    private static final Object invokeIfFlag(boolean condition, Object defaultValue, Object value, kotlin.jvm.functions.Function1 action) {
        if (condition && value != null) {
            try {
                defaultValue = action.invoke(value);
            } catch (Throwable th) {
                Monitor.reportThrowable(th);
            }
        }
        return defaultValue;
    }

    public static final void safeRunIfSdkAtLeast(Object v, int sdkVersion, kotlin.jvm.functions.Function1 safeSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(safeSource, "safeSource");
        SafeCallsKt.safeRunIf(v, isSdkVersionAtLeast(sdkVersion), safeSource);
    }

    public static final void safeRunIf(Object v, boolean flag, kotlin.jvm.functions.Function1 safeSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(safeSource, "safeSource");
        runIfFlag(flag, v, safeSource);
    }

    private static final void runIfFlag(boolean flag, Object v, kotlin.jvm.functions.Function1 safeSource) {
        if (flag && v != null) {
            try {
                safeSource.invoke(v);
            } catch (Throwable th) {
                Monitor.reportThrowable(th);
            }
        }
    }

    public static final boolean isEnabledFlag() {
        return Monitor.getConfig().isEnabled();
    }

    /**
     * Both bounds are inclusive: on API 21, isSdkVersionAtMost(21) and isSdkVersionAtLeast(21) are
     * both true.
     */
    public static final boolean isSdkVersionAtMost(int sdkVersion) {
        return ServiceRegistry.Companion.getSdkVersion() <= sdkVersion;
    }

    public static final boolean isSdkVersionAtLeast(int sdkVersion) {
        return ServiceRegistry.Companion.getSdkVersion() >= sdkVersion;
    }
}
