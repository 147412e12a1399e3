package tobi;

/**
 * An animation of the assistant: one segment of its Lottie file, bounded by a marker pair.
 */
public interface TobiAnimation {
    LottieAnimationMarker getMarker();
}
