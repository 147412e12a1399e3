/*
 * Single-method contract for anything whose content can be reloaded on demand.
 */
package app.core;

public interface Refreshable {
    void refresh();
}
