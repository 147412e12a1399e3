/*
 * Wraps runtime-permission checks. filterUngranted keeps the permissions that hasPermission
 * reports as not granted, and requestPermissions asks the fragment for them only when that list is
 * non-empty.
 */
package analytics2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

abstract class PermissionUtils {

    companion object {
         @JvmStatic
         fun requestPermissions(fragment: Fragment, permissionsList: List<String>, requestCode: Int) {
            // An empty list returns without asking the fragment for anything.
            if (permissionsList.isNotEmpty()) {
                val permissionList = permissionsList.toTypedArray()
                fragment.requestPermissions(permissionList, requestCode)
            }
        }

         /**
          * Returns a new list in input order, and duplicate entries stay as given.
          */
         @JvmStatic
         fun filterUngranted(context: Context, permissionsList: List<String>): List<String> =
            permissionsList.filter { !hasPermission(context, it) }.toList()

         @JvmStatic
         fun hasPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }


}
