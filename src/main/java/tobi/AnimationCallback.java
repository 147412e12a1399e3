/*
 * Callbacks reporting the start, end and cancellation of an expression animation.
 */
package tobi;

public interface AnimationCallback {
    void onAnimationStart(ExpressionAnimation animation);
    void onAnimationEnd(ExpressionAnimation animation);
    void onAnimationCancel(ExpressionAnimation animation);
}
