/*
 * Asks the package manager about another app and opens either the app or its store listing. Every
 * check goes through getApplicationInfoOrNull, which turns a missing package into null:
 * isAppInstalled tests for non-null and isAppEnabled reads the enabled flag. The Async variants
 * run that lookup on a new plain thread. They then post the boolean to a Handler on the context's
 * main looper, so the Function1 listener gets a Boolean on the main thread. openApp combines both
 * checks with the package's launch intent.
 */
package app.ui.extensions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import app.logging.AppLogger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextExtensions {

    /**
     * Returns the package's ApplicationInfo, or null after logging an error when the package
     * manager reports the name as not found; flag 0 asks for no optional data.
     */
    private static final ApplicationInfo getApplicationInfoOrNull(
            Context $this$applicationInfoExists,
            String targetPackage
    ) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = $this$applicationInfoExists.getPackageManager().getApplicationInfo(
                    targetPackage,
                    0
            );
        } catch (PackageManager.NameNotFoundException exception) {
            AppLogger.instance.error(
                    "ContextExtensions",
                    "Target package name was not found",
                    exception
            );
        }

        return applicationInfo;
    }

    /**
     * Starts a new thread on each call, so the lookup runs off the caller's thread and the result
     * arrives later through notifyAppEnabled and deliverEnabledResult.
     */
    public static final void checkAppEnabledAsync(
            Context $this$isAppEnabled,
            String targetPackage,
            Function1 listener
    ) {
        Intrinsics.checkNotNullParameter($this$isAppEnabled, "<this>");
        Intrinsics.checkNotNullParameter(targetPackage, "targetPackage");
        Intrinsics.checkNotNullParameter(listener, "listener");
        new Thread(() -> notifyAppEnabled($this$isAppEnabled, targetPackage, listener)).start();
    }

    public static final boolean isAppEnabled(
            Context $this$isAppEnabled,
            String targetPackage
    ) {
        Intrinsics.checkNotNullParameter($this$isAppEnabled, "<this>");
        Intrinsics.checkNotNullParameter(targetPackage, "targetPackage");
        ApplicationInfo applicationInfo = getApplicationInfoOrNull(
                $this$isAppEnabled,
                targetPackage
        );

        // A missing package counts as disabled, so false means either not installed or installed
        // but disabled.
        return applicationInfo != null ? applicationInfo.enabled : false;
    }

    private static final void notifyAppEnabled(
            Context $this_isAppEnabled,
            String targetPackage,
            Function1 listener
    ) {
        Intrinsics.checkNotNullParameter(
                $this_isAppEnabled,
                "$this_isAppEnabled"
        );
        Intrinsics.checkNotNullParameter(targetPackage, "$targetPackage");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        final boolean enabled = isAppEnabled(
                $this_isAppEnabled,
                targetPackage
        );
        // The Handler is built on the main looper, so the listener runs on the UI thread and not
        // on the worker thread that did the lookup.
        new Handler($this_isAppEnabled.getMainLooper()).post(() -> deliverEnabledResult(listener, enabled));
    }

    /**
     * Runs on the main thread and passes the result to the listener as its single, boxed Boolean
     * argument.
     */
    private static final void deliverEnabledResult(
            Function1 listener,
            boolean enabled
    ) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke(enabled);
    }

    /**
     * Same threading as checkAppEnabledAsync, with the installed check in place of the enabled
     * one.
     */
    public static final void checkAppInstalledAsync(
            Context $this$isAppInstalled,
            String targetPackage,
            Function1 listener
    ) {
        Intrinsics.checkNotNullParameter($this$isAppInstalled, "<this>");
        Intrinsics.checkNotNullParameter(targetPackage, "targetPackage");
        Intrinsics.checkNotNullParameter(listener, "listener");
        new Thread(() -> notifyAppInstalled($this$isAppInstalled, targetPackage, listener)).start();
    }

    public static final boolean isAppInstalled(
            Context $this$isAppInstalled,
            String targetPackage
    ) {
        Intrinsics.checkNotNullParameter($this$isAppInstalled, "<this>");
        Intrinsics.checkNotNullParameter(targetPackage, "targetPackage");

        // Installed means only that the lookup found the package, whether or not it is enabled.
        return getApplicationInfoOrNull(
                $this$isAppInstalled,
                targetPackage
        ) != null;
    }

    private static final void notifyAppInstalled(
            Context $this_isAppInstalled,
            String targetPackage,
            Function1 listener
    ) {
        Intrinsics.checkNotNullParameter(
                $this_isAppInstalled,
                "$this_isAppInstalled"
        );
        Intrinsics.checkNotNullParameter(targetPackage, "$targetPackage");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        final boolean installed = isAppInstalled(
                $this_isAppInstalled,
                targetPackage
        );
        // Posted to the main looper, so the listener is not called on the background thread that
        // did the check.
        new Handler($this_isAppInstalled.getMainLooper()).post(() -> deliverInstalledResult(listener, installed));
    }

    private static final void deliverInstalledResult(
            Function1 listener,
            boolean installed
    ) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.invoke(installed);
    }

    public static final void openApp(
            Context $this$openApp,
            String targetPackage
    ) {
        Intrinsics.checkNotNullParameter($this$openApp, "<this>");
        Intrinsics.checkNotNullParameter(targetPackage, "targetPackage");
        // Null when the package is absent or has no launcher entry point, and that alone sends
        // control to the store branch.
        Intent launchIntent = $this$openApp.getPackageManager().getLaunchIntentForPackage(targetPackage);
        // The launch intent is used only when the package exists, is enabled and has one.
        // isAppEnabled repeats the lookup, and the short-circuit skips it when the package is
        // missing.
        if (isAppInstalled(
                $this$openApp,
                targetPackage
        ) && isAppEnabled(
                $this$openApp,
                targetPackage
        ) && launchIntent != null) {
            $this$openApp.startActivity(launchIntent);
        } else {
            try {

                // Tries the store app's market: scheme first; a device with no handler for it
                // throws ActivityNotFoundException.
                $this$openApp.startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(Intrinsics.stringPlus("market://details?id=", targetPackage))
                ));
            } catch (ActivityNotFoundException e) {

                // Web fallback for the same listing; if nothing handles this URL either, that
                // exception propagates to the caller.
                $this$openApp.startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", targetPackage))
                ));
            }
        }
    }

}
