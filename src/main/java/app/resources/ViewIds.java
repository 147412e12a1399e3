/*
 * View id constants: three int literals that readers inline, plus SHOP_ADDON copied from
 * R.id.SHOP_ADDON.
 */
package app.resources;

public abstract class ViewIds {
	public static final int idFirst = 2131296258;
	public static final int idSecond = 2131296259;
	public static final int idThird = 2131296262;

	public static final int SHOP_ADDON = R.id.SHOP_ADDON;
}
