/*
 * Loads an Android Animation from the AnimIds resource that matches the given AnimationType. SHAKE
 * and ROTATE_360 each map to one resource id, and any other value ends in
 * NoWhenBranchMatchedException.
 */
package animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import sharedresources.AnimIds;

public final class AnimationLoader {

	public final Animation loadAnimation(final Context context, final AnimationType type) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(type, "type");
		final Animation animation;
		switch(type) {
			case ROTATE_360:
				animation = AnimationUtils.loadAnimation(context, AnimIds.rotateAnim);
				Intrinsics.checkNotNullExpressionValue(animation, "{\n                Animat…otate_anim)\n            }");
				break;
			case SHAKE:
				animation = AnimationUtils.loadAnimation(context, AnimIds.shakeAnim);
				Intrinsics.checkNotNullExpressionValue(animation, "{\n                Animat…shake_anim)\n            }");
				break;
			// Reached only if AnimationType gains a constant with no case here, so a new type
			// needs its own branch.
			default:
				throw new NoWhenBranchMatchedException();
		}
		return animation;
	}
}
