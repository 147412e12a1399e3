/*
 * Loads the settings rows once, when the view model is created. It asks the configuration holder
 * for its data provider, maps the root that provider returns through SettingsMapper, and stores
 * the resulting model in a LiveData. getItems then reads that stored value.
 */
package settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import settings2.SettingsConfiguration;
import settings2.SettingsConfigurationHolder;
import settings2.SettingsConfigurationRoot;

public final class SettingsViewModel extends AndroidViewModel {

    private final androidx.lifecycle.MutableLiveData settings = new androidx.lifecycle.MutableLiveData();

    public SettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        SettingsConfiguration configuration = SettingsConfigurationHolder.INSTANCE.getConfiguration();
        SettingsConfigurationRoot settingsConfigurationRoot = null;
        // A missing configuration, provider or root leaves settings unset rather than failing.
        if (configuration != null) {
            Function0 provider = configuration.getSettingsConfigurationData();
            if (provider != null) {
                settingsConfigurationRoot = (SettingsConfigurationRoot) provider.invoke();
            }
        }
        loadSettings(settingsConfigurationRoot);
    }

    private final void loadSettings(SettingsConfigurationRoot settingsConfigurationRoot) {
        if (settingsConfigurationRoot != null) {
            settings.setValue(new SettingsMapper().map(settingsConfigurationRoot));
        }
    }

    public final ArrayList getItems() {
        SettingsModel model = (SettingsModel) settings.getValue();
        ArrayList list = null;
        if (model == null)
            list = null;
        else
            list = model.getItems();
        // Falls back to a new empty list, so callers never get null; adding to that fallback list
        // does not change the view model.
        return list == null ? new ArrayList<>() : list;
    }
}
