package manager;

import java.util.Observable;

import app.model.FingerprintModel;

/**
 * The fingerprint flow's events as the activity observes them: FingerprintModel's bundles are
 * passed on to this manager's observers.
 */
public class FingerprintEventManager extends Observable {
    private static FingerprintEventManager instance;

    private FingerprintEventManager() {
        FingerprintModel.getInstance().addObserver((model, bundle) -> {
            setChanged();
            notifyObservers(bundle);
        });
    }

    public static synchronized FingerprintEventManager getInstance() {
        if (instance == null) instance = new FingerprintEventManager();
        return instance;
    }

    public void onCredentialConfirmed(boolean confirmed) {
        FingerprintModel.getInstance().notifyCredentialConfirmation(confirmed);
    }
}
