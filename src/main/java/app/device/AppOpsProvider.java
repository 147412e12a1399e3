package app.device;

import android.app.AppOpsManager;
import android.content.Context;

import platform.bridge.OpChecker;

/**
 * App-op modes through the AppOpsManager; the int argument is the uid the op is checked for.
 */
public final class AppOpsProvider implements OpChecker {
    private final AppOpsManager appOpsManager;

    public AppOpsProvider(Context context) {
        appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    }

    @Override
    public int checkOpNoThrow(String opString, int uid, String callingPkg) {
        return appOpsManager.checkOpNoThrow(opString, uid, callingPkg);
    }
}
