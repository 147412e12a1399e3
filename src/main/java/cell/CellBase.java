/*
 * Declares an empty abstract type; the cell classes here extend Cell instead.
 */
package cell;

public abstract class CellBase {
}
