/*
 * Detects whether a su binary can run and stores the result in AppPreferences. checkRootAsync
 * hands the check to the computation scheduler, because running the command blocks until the
 * process exits.
 */
package com.ixnebex.util;

import java.io.Closeable;
import java.io.IOException;

import scheduling.Schedulers;
import device.telemetry.AppPreferences;

public abstract class RootChecker {
    /**
     * Returns true only when "su -v" starts and exits with status 0. A failure to start, an
     * interruption or any other exit status gives false.
     */
    private static boolean checkSuBinary() {
        String[] cmd = {"su", "-v"};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            int result = process.waitFor();
            if (result == 0) {
                return true;
            }
        } catch (IOException | InterruptedException e) {
        } finally {
            // The streams are closed and the process destroyed on every path, so no child process
            // or pipe stays open.
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
                process.destroy();
            }
        }
        return false;
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private static void reportRootStatus() {
        boolean isRooted = checkSuBinary();
        AppPreferences.setDeviceRootState(isRooted);
    }

    public static void checkRootAsync() {
        Schedulers.computation().execute(() -> reportRootStatus());
    }
}
