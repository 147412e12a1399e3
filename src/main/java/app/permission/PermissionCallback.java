/*
 * Callback receiving a permission request's code, the requested permissions and the matching grant
 * results.
 */
package app.permission;

public interface PermissionCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
