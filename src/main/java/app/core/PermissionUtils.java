package app.core;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import app.action.ButtonDialogAction;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;
import app.model.IxneBexModel;

/**
 * Logic for managing runtime permissions.
 */
public abstract class PermissionUtils {

    /**
     * Checks that a set of runtime permissions are enabled.
     *
     * @param context     the app context
     * @param permissions the list of permissions to be checked
     * @return True if all permissions are enabled, false otherwise
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Null or empty permissions give true; any exception gives false.
        boolean res = true;
        try {
            //Check all permission in the list
            if (permissions != null) {
                res = true;
                for (String perm : permissions) {
                    // Short-circuits: after the first denial, no further permissions are checked.
                    res = res && (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED);

                }
            }
        } catch (Throwable th) {
            res = false;
            AppLogger.error("checkPermissionsEnabled() with exception: %s", th.getLocalizedMessage());
        }

        return res;
    }

    /**
     * Creates and shows a popup informing that the background location
     * permission is needed to avoid problems.
     *
     * @param fragment the fragment showing the popup
     * @return the popup, or null if it could not be created
     */
    public static ButtonDialogAction showBackgroundLocationPopup(Fragment fragment) {
        ButtonDialogAction alertDialog = null;
        AppLogger.debug("Prova generateBackgroundLocationPermissionsPopup()");
        try {

            alertDialog = new ButtonDialogAction();

            // Prepare buttons
            List<Button> buttons = new ArrayList<>();

            // Button order sets the click index used in handleBackgroundPopupResult: 0 settings, 1
            // close, 2 remind later. Reordering them requires changing that switch.
            Button goToSettingsButton = new Button();
            goToSettingsButton.setCaption(BusinessApplication.getStringResource(R.string.background_location_popup_button_go_to_permission));
            buttons.add(goToSettingsButton);

            Button closeButton = new Button();
            closeButton.setCaption(BusinessApplication.getStringResource(R.string.background_location_popup_button_close));
            buttons.add(closeButton);

            Button rememberLaterButton = new Button();
            rememberLaterButton.setCaption(BusinessApplication.getStringResource(R.string.background_location_popup_button_remember_me_later));
            buttons.add(rememberLaterButton);

            // Prepare popup content
            alertDialog.setType(it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog.Type.INFO);
            alertDialog.setTitle(fragment.getString(R.string.background_location_popup_title));
            alertDialog.setMessage(fragment.getString(R.string.background_location_popup_message));
            alertDialog.setButtons(buttons.toArray(new Button[0]));
            alertDialog.setListener((dialog, which) -> handleBackgroundPopupResult(fragment, dialog, which));

            // Show popup
            alertDialog.show(fragment.getActivity());


        } catch (Throwable th) {
            AppLogger.error("generateBackgroundLocationPermissionsPopup() with exception: %s", th.getLocalizedMessage());
        }

        return alertDialog;
    }

    /**
     * Generates a Snackbar from the view informing that the permissions are required
     * and proposing a button and a link to add those permissions.
     *
     * @param context    the context used to open the app settings
     * @param container  the view where to create the Snackbar
     * @param message    the message
     * @return the Snackbar, or null if it could not be generated
     */
    public static Snackbar createPermissionSnackbar(Context context, View container, String message) {

        // The Snackbar is only created; the caller must call show().
        Snackbar snackbar;

        try {
            //Creates the action text and show the Snackbar
            snackbar = Snackbar.make(container, message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.go_to_permissions, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.getPackageName(), null));
                            // NEW_TASK allows starting from a non-Activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });

        } catch (Throwable th) {
            AppLogger.error("generatePermissionsSnackbar() with exception: %s", th.getLocalizedMessage());
            snackbar = null;
        }

        return snackbar;
    }

    /**
     * Shortcut for checking that the fine location permission is enabled.
     *
     * @param fragment The fragment used to perform the call
     * @return True if Fine Location permission is enabled
     */
    public static boolean hasFineLocationPermission(Fragment fragment) {
        return hasPermissions(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasBackgroundLocationPermission(Fragment fragment) {
        return hasPermissions(fragment.getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * True if already granted or if no request could be sent; false once a request is issued.
     */
    private static boolean requestBackgroundLocation(Fragment fragment) {
        return hasPermissions(fragment.getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) || !requestPermissions(fragment, 101, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Settings sets interval 1 and requests background location; remind-later sets 2; close and
     * any other index set 1.
     */
    private static void handleBackgroundPopupResult(Fragment fragment, ButtonDialogAction dialog, int which) {
        switch (which) {
            case 0:
                IxneBexModel.getInstance().setTestInterval(1);
                requestBackgroundLocation(fragment);
                break;
            case 2:
                IxneBexModel.getInstance().setTestInterval(2);
                break;
            case 1:
            default:
                IxneBexModel.getInstance().setTestInterval(1);
                break;
        }
    }

    /**
     * Requests only permissions not yet granted. Returns true only when a request was sent; false
     * for null input, a detached fragment or when all are granted.
     */
    public static boolean requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        if (fragment != null && permissions != null && permissions.length > 0) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                //Filter the not-enabled permissions and add to the list
                ArrayList<String> permissionsToRequest = new ArrayList<>(permissions.length);
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (!hasPermissions(activity, permission)) {
                        permissionsToRequest.add(permission);
                    }
                }

                permissionsToRequest.trimToSize();

                final int permissionsCount = permissionsToRequest.size();

                //Request all of the necessary permissions
                if (permissionsCount > 0) {
                    String[] permissionsArray = permissionsToRequest.toArray(new String[permissionsCount]);

                    fragment.requestPermissions(permissionsArray, requestCode);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Evaluates the result of a permissions request.
     *
     * @return 0 if all permissions are granted, -1 if some are denied,
     * Integer.MIN_VALUE if a permission is denied and no rationale should be shown
     */
    public static int onPermissionsResult(Fragment fragment, String permissions[], int[] grantResults) {
        // Starts at -1, so null or empty input or a detached fragment yields -1.
        int result = -1;

        if (fragment != null && permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                result = 0;

                // grantResults must be at least as long as permissions.
                for (int i = 0, length = permissions.length; i < length; ++i) {
                    String permission = permissions[i];
                    int permissionAction = grantResults[i];

                    if (permissionAction == PackageManager.PERMISSION_DENIED) {
                        // Denied without rationale: the user chose not to be asked again
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            // Returns immediately, so this result takes precedence over -1 for any
                            // other permission.
                            return Integer.MIN_VALUE;
                        }
                        result = -1;
                    }
                }
            }
        }

        return result;
    }

}
