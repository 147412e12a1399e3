/*
 * Contract for a tab, giving its index in a TabLayout and its text key.
 */
package app.localization;

public abstract class TabItem {
    public abstract int getPosition();

    public abstract String getLabel();
}
