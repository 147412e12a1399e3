/*
 * Keeps the maintenance flag in a static field, persisted in the session's IBM geolocation slot.
 * The static initializer sets the session before the first reload, and reload passes the stored
 * value back through setMaintenanceMode.
 */
package app.model;

import app.preferences2.BwbPreferencesStrategy;

public final class MaintenanceModel extends BaseModel {
    public static final app.model.MaintenanceModel INSTANCE;
    private static boolean maintenanceFlag;

    private MaintenanceModel() {
    }

    @Override
    public void reload() {
        // Going through the setter re-persists the value and notifies observers on every reload.
        this.setMaintenanceMode(this.getSession().isIbmGeolocationEnabled());
    }

    public final boolean isMaintenanceMode() {
        return maintenanceFlag;
    }

    public final void setMaintenanceMode(boolean maintenanceMode) {
        maintenanceFlag = maintenanceMode;
        this.getSession().setIbmGeolocationEnabled(maintenanceMode);
        this.setChanged();
        this.notifyObservers();
    }

    static {
        app.model.MaintenanceModel model = new app.model.MaintenanceModel();
        INSTANCE = model;
        model.setSession(new BwbPreferencesStrategy(model.getClass().getSimpleName()));
        INSTANCE.reload();
    }
}
