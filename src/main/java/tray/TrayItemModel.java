/*
 * Abstract tray item with an id and a name; redeclaring hashCode abstract forces subclasses to
 * implement it.
 */
package tray;

public abstract class TrayItemModel {
    public abstract String getId();

    public abstract String getName();

    @Override
    public abstract int hashCode();
}
