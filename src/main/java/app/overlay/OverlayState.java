/*
 * Declares an empty abstract base type that overlay states such as HomeDeliverySelection extend.
 */
package app.overlay;

public abstract class OverlayState {
}
