/*
 * Reports whether the context holds ACCESS_BACKGROUND_LOCATION; 0 is
 * PackageManager.PERMISSION_GRANTED, so any other result yields false.
 */
package app.location2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionsKt {

    public static final boolean isBackgroundLocationGranted(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
    }
}
