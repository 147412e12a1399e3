/*
 * Base type for an entry in the upgrade list, giving its data, title, subtitle and an enabled flag
 * that can be changed.
 */
package app.upgrade2;

public abstract class UpgradeItem {

    public abstract Object getData();

    public abstract String getSubtitle();

    public abstract String getTitle();

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

}
