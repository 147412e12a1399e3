package startup;

import android.app.Application;

import it.vodafone.myVodafoneBusiness.BusinessApplication;

/**
 * Marks the start of a new run of the app: the first login of this run may ask for biometrics.
 */
public final class StartupManager {
    private StartupManager() {
    }

    public static void init(Application application) {
        BusinessApplication.isAppLaunch = true;
    }
}
