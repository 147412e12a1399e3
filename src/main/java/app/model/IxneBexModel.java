/*
 * Holds a few flags and values in one shared model, and keeps most of them in a preferences
 * session named after the class. getInstance builds the object on first use, attaches the session
 * and calls reload, which reads the stored values back. The setters write both the field and the
 * session. The exception is the enabled flag, which lives only in memory and goes back to false on
 * each reload. Changes to the enabled and profiling flags notify observers with a string tag.
 */
package app.model;

import app.preferences2.BwbPreferencesStrategy;

public class IxneBexModel extends BaseModel {
    private static IxneBexModel instance;
    private boolean ixneBexEnabled;
    private boolean profilingEnabled;
    private String profile;
    private int testInterval;

    public IxneBexModel() {
        this.ixneBexEnabled = false;
        this.profilingEnabled = true;
        this.profile = "";
        this.testInterval = 0;
    }

    /**
     * Lazily created without synchronization. The session must be set before reload runs, because
     * reload reads through the static instance.
     */
    public static IxneBexModel getInstance() {
        if (instance == null) {
            instance = new IxneBexModel();
            instance.setSession(new BwbPreferencesStrategy(IxneBexModel.class.getSimpleName()));
            instance.reload();
        }

        return instance;
    }

    @Override
    public void reload() {
        this.ixneBexEnabled = false;
        // Profiling defaults to true when nothing is stored.
        this.profilingEnabled = instance.getSession().getProfiledIxneBex(true);
        this.profile = instance.getSession().getLastIxneBexPrivateKey();
        this.testInterval = instance.getSession().getBackgroundLocationPermissionPopupStatus(0);
    }

    public int getTestInterval() {
        return this.testInterval;
    }

    /**
     * Read straight from the session each time instead of being cached in a field.
     */
    public boolean isRemoteEnabled() {
        return instance.getSession().isFirstTimePermissionSystemPopUp();
    }

    public String getProfile() {
        return this.profile;
    }

    public boolean isEnabled() {
        return this.ixneBexEnabled;
    }

    public boolean isProfiling() {
        return this.profilingEnabled;
    }

    public void setRemoteFlag(boolean active) {
        instance.getSession().setFirstTimePermissionSystemPopUp(active);
    }

    public void setTestInterval(int testInterval) {
        this.testInterval = testInterval;
        instance.getSession().setBackgroundLocationPermissionPopupStatus(testInterval);
    }

    /**
     * Sends the profiling tag without changing any state, so observers can refresh on request.
     */
    public void notifyProfiled() {
        this.setChanged();
        this.notifyObservers("CHANGED_IXNEBEX_PROFILED");
    }

    public void setEnabled(boolean enabled) {
        this.ixneBexEnabled = enabled;
        this.setChanged();
        this.notifyObservers("CHANGED_IXNEBEX_ENABLED");
    }

    public void setProfile(String profile) {
        this.profile = profile;
        instance.getSession().setLastIxneBexPrivateKey(profile);
    }

    public void setProfiling(boolean profiling) {
        // Writes and notifies only when the value actually changes, so repeated calls with the
        // same value send no duplicate notification.
        if (this.profilingEnabled != profiling) {
            this.profilingEnabled = profiling;
            instance.getSession().setProfiledIxneBex(profiling);
            this.setChanged();
            this.notifyObservers("CHANGED_IXNEBEX_PROFILED");
        }

    }

    public void resetTestInterval() {
        // Only the value 2 is reset to 0. Any other interval is left as it is.
        if (this.testInterval == 2) {
            this.setTestInterval(0);
        }

    }
}
