@file:JvmName("SafeCallsExt")

package com.ixnebex.util

/*
 * The Kotlin form of the guarded calls of SafeCallsKt, which does the work: a call runs only when
 * its condition holds (an SDK level, the feature flag); the "safe" ones also log and swallow any
 * Throwable and give the fallback instead.
 */

fun isSdkVersionAtLeast(sdkVersion: Int): Boolean = SafeCallsKt.isSdkVersionAtLeast(sdkVersion)

fun isSdkVersionAtMost(sdkVersion: Int): Boolean = SafeCallsKt.isSdkVersionAtMost(sdkVersion)

fun isEnabledFlag(): Boolean = SafeCallsKt.isEnabledFlag()

@Suppress("UNCHECKED_CAST")
fun <T, R> T?.getSafe(condition: Boolean, default: R, block: T.() -> R): R =
    SafeCallsKt.safeInvokeIf(this, condition, default, block as (Any?) -> Any?) as R

@Suppress("UNCHECKED_CAST")
fun <T> T?.runSafe(condition: Boolean, block: T.() -> Unit) {
    SafeCallsKt.safeRunIf(this, condition, block as (Any?) -> Any?)
}

@Suppress("UNCHECKED_CAST")
fun <V, R> safeInvokeIfSdkAtLeast(v: V?, sdkVersion: Int, default: R, fn: (V) -> R): R =
    SafeCallsKt.safeInvokeIfSdkAtLeast(v, sdkVersion, default, fn as (Any?) -> Any?) as R

@Suppress("UNCHECKED_CAST")
fun <V> safeRunIfSdkAtLeast(v: V?, sdkVersion: Int, fn: (V) -> Unit) {
    SafeCallsKt.safeRunIfSdkAtLeast(v, sdkVersion, fn as (Any?) -> Any?)
}

fun <T, R> T.getIfMinSdk(sdkVersion: Int, default: R, block: T.() -> R): R =
    safeInvokeIfSdkAtLeast(this, sdkVersion, default, block)

fun <T> T.runIfMinSdk(sdkVersion: Int, block: T.() -> Unit) {
    safeRunIfSdkAtLeast(this, sdkVersion, block)
}
