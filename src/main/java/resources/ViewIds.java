package resources;

/**
 * The hex suffix of each name is its value, for example 0x7f090002 = 2131296258. Keep them in
 * step.
 */
public abstract class ViewIds {
	public static final int view7f090002 = 2131296258;
	public static final int view7f090005 = 2131296261;
	public static final int view7f090006 = 2131296262;
}
