package app.binding;

/**
 * The animation that ViewBindings.setLottieAnimation is given; that adapter reads nothing of it.
 */
public final class AnimationSource {
}
