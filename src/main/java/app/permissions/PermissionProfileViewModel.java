/*
 * Adapts one PermissionProfile for display, exposing its profile ID, title and subtitle as key,
 * label and description; each getter reads the wrapped profile on every call.
 */
package app.permissions;

import androidx.lifecycle.ViewModel;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionProfileViewModel extends ViewModel {
    private final PermissionProfile permissionProfile;

    public PermissionProfileViewModel(PermissionProfile permissionProfile) {
        // Throws at construction if no profile is given, so the getters below can dereference it
        // without checks.
        Intrinsics.checkNotNullParameter(permissionProfile, "permissionProfile");
        this.permissionProfile = permissionProfile;
    }

    public final String getKey() {
        return this.permissionProfile.getProfileID();
    }

    public final String getLabel() {
        return this.permissionProfile.getTitle();
    }

    public final String getDescription() {
        return this.permissionProfile.getSubtitle();
    }
}
