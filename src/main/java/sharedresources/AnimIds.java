package sharedresources;

import it.vodafone.myVodafoneBusiness.R;

/**
 * Animation resource ids that animation.AnimationLoader loads.
 */
public abstract class AnimIds {
	public static final int rotateAnim = R.anim.rotate_anim;
	public static final int shakeAnim = R.anim.shake_anim;
}
