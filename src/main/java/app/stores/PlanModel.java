package app.stores;

import app.appointments2.Store2;

/**
 * The store that one row of the appointment store list shows (StoresAdapter builds one per bind).
 */
public final class PlanModel {
    private final Store2 store;

    public PlanModel(Store2 store) {
        this.store = store;
    }

    public Store2 getStore() {
        return store;
    }
}
