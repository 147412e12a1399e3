/*
 * Marks one of the tray's two ends, its start or its end.
 */
package tray;

public enum TrayEdge {
    START_OF_TRAY,
    END_OF_TRAY
}
