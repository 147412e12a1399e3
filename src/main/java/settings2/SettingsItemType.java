/*
 * Pairs each settings item kind with a fixed integer code returned by getValue.
 */
package settings2;

public enum SettingsItemType {
    DEFAULT_TYPE(0),
    CUSTOM_TYPE(1);

    private final int value;

    private SettingsItemType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
