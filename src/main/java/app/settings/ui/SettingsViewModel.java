/*
 * Application-scoped view model with no state of its own. SettingsSubItemView fetches it per
 * activity and sets it as each row binding's item listener.
 */
package app.settings.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends AndroidViewModel {
    public SettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
