package settings;

/**
 * A row of a settings list, as the settings_list and list binding adapters take them.
 */
public interface SubItemData {
}
