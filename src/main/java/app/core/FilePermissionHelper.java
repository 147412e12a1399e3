/*
 * Works out which runtime permissions camera and image access need on the running Android version,
 * and whether they are granted. It also requests notification permission. On Android 13 and later
 * the set is CAMERA plus READ_MEDIA_IMAGES, and before that it is CAMERA plus
 * WRITE_EXTERNAL_STORAGE. hasFilePermissions and getFilePermissions follow this same split, so a
 * request built from one matches the check made by the other. The notification request goes
 * through PermissionX, and its callback records in the user model that the prompt was shown.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import java.util.List;

import logging.AppLogger;
import com.permissionx.guolindev.PermissionX;

public final class FilePermissionHelper {
    public static final FilePermissionHelper INSTANCE = new FilePermissionHelper();


    private FilePermissionHelper() {
    }

    public static final boolean hasFilePermissions(Context context) {
        // Checks run in order and stop at the first missing permission, which is logged. CAMERA is
        // required on every version.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            AppLogger.Companion.debug("WebviewGetFile - Permission 'CAMERA' not granted");
            return false;
        }
        if (!isAtLeastTiramisu() && ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AppLogger.Companion.debug("WebviewGetFile - Permission 'WRITE_EXTERNAL_STORAGE' not granted");
            return false;
        }
        if (isAtLeastTiramisu() && ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            AppLogger.Companion.debug("WebviewGetFile - Permission 'READ_MEDIA_IMAGES' not granted");
            return false;
        }
        AppLogger.Companion.debug("WebviewGetFile - All permissions granted");
        return true;
    }


    public static final String[] getFilePermissions() {
        // Returns a new array on each call, ready to pass to a permission request.
        if (isAtLeastTiramisu())
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        else {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    public static final boolean isAtLeastR() {
        // R is Android 11.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static final boolean isAtLeastQ() {
        // Q is Android 10.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static final boolean isAtLeastTiramisu() {
        // Tiramisu is Android 13, the split point for both media permissions and notification
        // permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }


    public final void requestNotificationPermission(Fragment fragment) {
        // Asks only on Android 13 and later, where POST_NOTIFICATIONS is a runtime permission, and
        // only while the user session is not valid.
        if (isAtLeastTiramisu() && !UserModel.INSTANCE.isSessionValid()) {
            PermissionX.init(fragment)
                    .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .request((granted, grantedList, deniedList) -> onNotificationPermissionResult(granted, grantedList, deniedList));
        }
    }

    private static final void onNotificationPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            AppLogger.Companion.info("Notification permission is granted");
        } else {
            AppLogger.Companion.info("Notification permission is not granted");
        }


        // Recorded whether or not the permission was granted, so the prompt is marked as shown
        // either way.
        UserModel.INSTANCE.markNotificationPermissionPrompted();

    }


}
