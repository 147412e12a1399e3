package app.ui.animation;

/**
 * Gives the length, in milliseconds, of the image and tint transitions of ImageAnimator.
 */
public interface DurationProvider {
    long getDuration();
}
