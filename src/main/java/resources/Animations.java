package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class Animations {
	public static final int trayCollapse = R.animator.tray_collapse;
	public static final int trayExpand = R.animator.tray_expand;
	public static final int trayHide = R.animator.tray_hide;
	public static final int trayShow = R.animator.tray_show;
}
