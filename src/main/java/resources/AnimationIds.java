package resources;

/**
 * Resource ids that the code names through this class.
 */
public abstract class AnimationIds {
	public static final int trayEnter = R.anim.tray_enter;
	public static final int trayEnterSecondary = R.anim.tray_enter_secondary;
	public static final int trayExit = R.anim.tray_exit;
	public static final int trayExitSecondary = R.anim.tray_exit_secondary;
}
