package app.onboarding;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The view model that the screens' graph provides under this name (ServiceModule's
 * provideOfferService); its callers look it up by class and read no members of it.
 */
public class ProfileViewModel extends AndroidViewModel {
    public ProfileViewModel(Application application) {
        super(application);
    }
}
