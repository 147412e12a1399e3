package app.bus;

/**
 * dm.BrivaNorState under the name some callers use.
 */
public class BrivaNorState<T> extends dm.BrivaNorState<T> {
}
