package network;

import androidx.lifecycle.ViewModel;

/**
 * The view model that the screens' graph provides under this name (ServiceModule's
 * provideHelpService); its callers look it up by class and read no members of it.
 */
public class SpeedTestNetworkViewModel extends ViewModel {
}
