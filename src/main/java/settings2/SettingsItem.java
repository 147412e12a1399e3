package settings2;

/** One permission row of the device permissions list (PermissionsAdapter). */
public class SettingsItem {
}
