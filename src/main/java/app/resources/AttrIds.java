/*
 * Four attribute id constants, inlined as compile-time literals into any code that reads them.
 */
package app.resources;

public abstract class AttrIds {
	public static final int attrFirst = 2130772003;
	public static final int attrSecond = 2130772004;
	public static final int attrThird = 2130772036;
	public static final int attrFourth = 2130772037;
}
