/*
 * Adapts Animator events to one optional callback. A start delivers true and an end delivers
 * false, while cancel and repeat deliver nothing themselves.
 */
package tray;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;

public final class TrayAnimatorListener implements Animator.AnimatorListener {
    /**
     * May be null, in which case no event is forwarded.
     */
    final Function1 callback;

    TrayAnimatorListener(Function1 function1) {
        this.callback = function1;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Function1 function1 = this.callback;
        if (function1 == null) {
            return;
        }
        function1.invoke(Boolean.FALSE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Function1 function1 = this.callback;
        if (function1 == null) {
            return;
        }
        function1.invoke(Boolean.TRUE);
    }
}
