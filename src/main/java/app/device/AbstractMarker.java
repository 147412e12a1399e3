/*
 * Abstract class with no members; it adds nothing beyond what Object provides.
 */
package app.device;

public abstract class AbstractMarker {
}
