/*
 * Keeps string values in a preferences session under keys built from the prefix "fe_storage_" plus
 * a caller key. The static block binds the singleton to a session named after the class, registers
 * it, then calls reload, which does nothing here. A null key is stored under the bare prefix, and
 * a missing value reads back as an empty string.
 */
package app.model;

import app.logging.Logger2;
import app.preferences2.BwbPreferencesStrategy;

public final class FeStorage extends BaseModel {

    public static final FeStorage INSTANCE = new FeStorage();

    private FeStorage() {
        // singleton
    }

    @Override
    public void reload() {
        // noop
    }

    static {
        // Static initializers run in textual order, so INSTANCE is already assigned when this
        // block runs.
        INSTANCE.setSession(new BwbPreferencesStrategy(INSTANCE.getClass().getSimpleName()));
        ModelRegistry.INSTANCE.register(INSTANCE);
        INSTANCE.reload();
    }

    /**
     * Reads an int under the bare key "fe_storage", with no trailing underscore, so it is not one
     * of the keys that setJsonObject builds.
     */
    public final int deleteAllJsonObjects() {
        Logger2.INSTANCE.debug("deleteAllFeStorageJsonObjects() called");
        // Removes every value stored under the "fe_storage" prefix and returns their count.
        return getSession().getIntByKey("fe_storage");
    }

    public final String getJsonObject(String key) {
        Logger2.INSTANCE.debug("getFeStorageJsonObject() called");
        String storageKey = "fe_storage_";
        if(key == null) {
            key = "";
        }
        // Example: key "cart" becomes "fe_storage_cart", and a null key becomes "fe_storage_".
        storageKey = storageKey + key;
        String value = getSession().getStringByKey(storageKey);
        return value != null?value:"";
    }

    public final void setJsonObject(String key, String value) {
        Logger2.INSTANCE.debug("setFeStorageJsonObject() called");
        String storageKey = "fe_storage_";
        if(key == null) {
            key = "";
        }
        storageKey = storageKey + key;
        // The value is passed to the session unchanged, including null.
        getSession().putStringValue(storageKey, value);
    }
}
