package manager;

import java.util.Observable;

import app.model.IxneBexModel;

/**
 * The network-measurement settings as the activity observes them: IxneBexModel's changes are
 * passed on to this manager's observers with the same argument.
 */
public class NetPerformManager extends Observable {
    private static NetPerformManager instance;

    private NetPerformManager() {
        IxneBexModel.getInstance().addObserver((model, change) -> {
            setChanged();
            notifyObservers(change);
        });
    }

    public static synchronized NetPerformManager getInstance() {
        if (instance == null) instance = new NetPerformManager();
        return instance;
    }

    public void refresh() {
        IxneBexModel.getInstance().reload();
    }

    public boolean isEnabled() {
        return IxneBexModel.getInstance().isEnabled();
    }

    public boolean isProfiled() {
        return IxneBexModel.getInstance().isProfiling();
    }

    public String getProfiledNumber() {
        return IxneBexModel.getInstance().getProfile();
    }

    public void setProfiledNumber(String number) {
        IxneBexModel.getInstance().setProfile(number);
    }
}
