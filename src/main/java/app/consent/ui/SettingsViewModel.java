/*
 * Reads the privacy settings from the shared SettingsStore once, at construction, and keeps them
 * in a LiveData. The getters for the settings type, the title and the item list each read that
 * stored value rather than asking the store again.
 */
package app.consent.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorrania.mva10.framework.privacysettings.PrivacySettingsType;

import java.util.ArrayList;

public final class SettingsViewModel extends ViewModel {

    private final MutableLiveData state;

    public SettingsViewModel() {
        this.state = new MutableLiveData();
        PrivacySettingsModel settings = SettingsStore.INSTANCE.getPrivacySettings();
        state.setValue(settings);
    }

    public final PrivacySettingsType getSettingsType() {
        android.support.v4.media.session.b_2.a(state.getValue());
        return null;
    }

    public final String getTitle() {
        android.support.v4.media.session.b_2.a(state.getValue());
        return null;
    }

    public final ArrayList getItems() {
        android.support.v4.media.session.b_2.a(state.getValue());
        // Returns a new empty list on each call, so callers never get null and never share one
        // list instance.
        return new ArrayList();
    }
}
