@file:JvmName("SafeCallsExt")

package com.ixnebex.util

import app.monitor.Monitor

/*
 * The Kotlin form of the guarded calls of SafeCallsKt: a call runs only when its condition holds
 * (an SDK level, the feature flag); the "safe" ones also log and swallow any Throwable and give
 * the fallback instead.
 */

fun isSdkVersionAtLeast(sdkVersion: Int): Boolean = SafeCallsKt.isSdkVersionAtLeast(sdkVersion)

fun isSdkVersionAtMost(sdkVersion: Int): Boolean = SafeCallsKt.isSdkVersionAtMost(sdkVersion)

fun isEnabledFlag(): Boolean = SafeCallsKt.isEnabledFlag()

fun <T, R> T?.getSafe(condition: Boolean, default: R, block: T.() -> R): R {
    if (condition && this != null) {
        try {
            return block()
        } catch (th: Throwable) {
            Monitor.reportThrowable(th)
        }
    }
    return default
}

fun <T> T?.runSafe(condition: Boolean, block: T.() -> Unit) {
    getSafe(condition, Unit, block)
}

fun <V, R> safeInvokeIfSdkAtLeast(v: V?, sdkVersion: Int, default: R, fn: (V) -> R): R =
    v.getSafe(isSdkVersionAtLeast(sdkVersion), default) { fn(this) }

fun <V> safeRunIfSdkAtLeast(v: V?, sdkVersion: Int, fn: (V) -> Unit) {
    v.runSafe(isSdkVersionAtLeast(sdkVersion)) { fn(this) }
}

fun <T, R> T.getIfMinSdk(sdkVersion: Int, default: R, block: T.() -> R): R =
    if (isSdkVersionAtLeast(sdkVersion)) block() else default

fun <T> T.runIfMinSdk(sdkVersion: Int, block: T.() -> Unit) {
    if (isSdkVersionAtLeast(sdkVersion)) block()
}
