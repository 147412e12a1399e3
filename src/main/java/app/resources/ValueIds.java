/*
 * A single value id constant, inlined as a compile-time literal wherever it is read.
 */
package app.resources;

public abstract class ValueIds {
	public static final int valueId = 2130968728;
}
