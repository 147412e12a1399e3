/*
 * Runs the tray's show, hide, expand and collapse animations, chosen by an integer message id.
 * Animators are inflated from animator resources and stored on the target view under
 * ViewIds.animatorTag, so a later call can cancel the running one before starting the next. A
 * TrayAnimatorListener passes start and end events to an optional callback, which is how the
 * view's visibility is switched. applyTrayState runs MotionLayout transition sequences instead,
 * and attachSwipeListener installs a TrayGestureListener as a layout's touch listener. The only
 * state shared between calls is that view tag.
 */
package tray;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.extensions.MotionLayoutKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import resources.Animations;
import resources.Dimens;
import resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton with no fields; the static entry points go through INSTANCE so that the private
 * helpers can be instance methods.
 */
public final class TrayAnimator {

    public static final TrayAnimator INSTANCE = new TrayAnimator();

    private TrayAnimator() {
    }

    /**
     * Replaces any touch listener the layout already has. Either callback may be null, and the
     * gesture listener then treats swipes as unhandled and ignores completions.
     */
    public static final void attachSwipeListener(FrameLayout layout, kotlin.jvm.functions.Function2 actionCallback, kotlin.jvm.functions.Function1 function1) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Context context = layout.getContext();
        layout.setOnTouchListener(new TrayGestureListener(actionCallback, function1, context));
    }

    /**
     * State 1 places the view hidden at once, with alpha 0 and a vertical offset taken from the
     * trayOffsetY dimension. State 2 plays trayShow and state 5 plays trayHide. Any other value
     * leaves the view unchanged.
     */
    public static final void setInitialState(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The lazy is built on each call, so the interpolator is created only when state 2 or 5 is
        // reached. It is never shared between calls.
        final Lazy collapsed$delegate = LazyKt.lazy(TrayOpenInterpolator.INSTANCE);
        if (i == 1) {
            view.setAlpha(0.0f);
            view.setTranslationY(view.getResources().getDimension(Dimens.trayOffsetY));
        } else if (i == 2) {
            // Mask 8 drops only the callback, so the interpolator passed here is kept.
            startAnimationDefault$default(INSTANCE, view, Animations.trayShow, sharedInterpolator(collapsed$delegate), null, 8, null);
        } else {
            if (i != 5) {
                return;
            }
            startAnimationDefault$default(INSTANCE, view, Animations.trayHide, sharedInterpolator(collapsed$delegate), null, 8, null);
        }
    }

    /**
     * Cancels any animator already stored on the view, so that two animators never drive the same
     * properties. Cancelling an Animator also delivers onAnimationEnd, so the old callback still
     * receives false. The new animator is stored before start() so the next call can find and
     * cancel it.
     */
    public final void startAnimation(View view, int i, Interpolator interpolator, Function1 function1) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i2 = ViewIds.animatorTag;
        Animator animator = (Animator) view.getTag(i2);
        if (animator != null) {
            animator.cancel();
        }
        TrayAnimatorListener trayAnimatorListener = new TrayAnimatorListener(function1);
        // Throws Resources.NotFoundException if the id is not an animator resource.
        Animator loadAnimator = AnimatorInflater.loadAnimator(view.getContext(), i);
        loadAnimator.setTarget(view);
        view.setTag(i2, loadAnimator);
        // A null interpolator keeps whatever interpolator the resource declares.
        if (interpolator != null) {
            loadAnimator.setInterpolator(interpolator);
        }
        loadAnimator.addListener(trayAnimatorListener);
        loadAnimator.start();
    }

    private final void handleTrayAction(ViewGroup viewGroup, FragmentManager fragmentManager, TrayViewModel.TrayMessage trayMessage) {
        // Reads the message; the returned values are not used here.
        if (trayMessage != null) {
            trayMessage.getExtra();
        }
        if ((trayMessage == null || trayMessage.getId() != 2) && (trayMessage == null || trayMessage.getId() != 4) && trayMessage != null) {
            trayMessage.getId();
        }
    }

    /**
     * Bit 4 of the mask replaces the interpolator with null and bit 8 replaces the callback. For
     * example, mask 8 keeps the given interpolator and drops the callback, while mask 4 keeps the
     * callback and uses the resource's interpolator. The trailing Object is ignored.
     */
    public static /* synthetic */ void startAnimationDefault$default(TrayAnimator trayAnimator, View view, int i, Interpolator interpolator, Function1 function1, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            interpolator = null;
        }
        if ((i2 & 8) != 0) {
            function1 = null;
        }
        trayAnimator.startAnimation(view, i, interpolator, function1);
    }

    /**
     * Does nothing when either argument is null. Id 2 moves to trayStartState, 5 applies the
     * expanded sequence, 6 the collapsed sequence, and any other id is ignored. The null check
     * also protects the enum switches below.
     */
    public static final void applyTrayState(MotionLayout motionLayout, Integer num, TrayViewModel.TrayExpansion trayExpansion) {
        Intrinsics.checkNotNullParameter(motionLayout, "motionLayout");
        if (trayExpansion == null || num == null) {
            return;
        }
        TrayAnimator trayAnimator = INSTANCE;
        int intValue = num.intValue();
        if (intValue == 2) {
            MotionLayoutKt.runTransitionSequence(motionLayout, new int[]{ViewIds.trayStartState}, false, true, null);
        } else if (intValue != 5) {
            if (intValue != 6) {
                return;
            }
            trayAnimator.applyCollapsedConstraints(motionLayout, trayExpansion);
        } else {
            trayAnimator.applyExpandedConstraints(motionLayout, trayExpansion);
        }
    }

    /**
     * EXPANDED and MINIMIZED pass through the base and open states before reaching their own final
     * state. Any other expansion stops at the base state.
     */
    private final void applyExpandedConstraints(MotionLayout motionLayout, TrayViewModel.TrayExpansion trayExpansion) {
        switch (trayExpansion) {
            case EXPANDED:
                MotionLayoutKt.runTransitionSequence(motionLayout, new int[]{ViewIds.trayBaseState, ViewIds.trayOpenState, ViewIds.trayExpandedState}, true, true, null);
                return;
            case MINIMIZED:
                MotionLayoutKt.runTransitionSequence(motionLayout, new int[]{ViewIds.trayBaseState, ViewIds.trayOpenState, ViewIds.trayMinimizedState}, true, true, null);
                return;
            default:
                MotionLayoutKt.runTransitionSequence(motionLayout, new int[]{ViewIds.trayBaseState}, true, true, null);
                return;
        }
    }

    /**
     * EXPANDED and MINIMIZED go from open to base to collapsed. Any other expansion goes from base
     * straight to collapsed.
     */
    private final void applyCollapsedConstraints(MotionLayout motionLayout, TrayViewModel.TrayExpansion trayExpansion) {
        switch (trayExpansion) {
            case EXPANDED:
            case MINIMIZED:
                MotionLayoutKt.runTransitionSequence(motionLayout, new int[]{ViewIds.trayOpenState, ViewIds.trayBaseState, ViewIds.trayCollapsedState}, true, true, null);
                return;
            default:
                MotionLayoutKt.runTransitionSequence(motionLayout, new int[]{ViewIds.trayBaseState, ViewIds.trayCollapsedState}, true, true, null);
                return;
        }
    }

    /**
     * Pending fragment transactions run first, so that findFragmentByTag can see a tray fragment
     * added by one of them. The running animator is then cancelled, and the message id picks the
     * next step. Id 1 sets GONE at once. Ids 2 and 6 play trayShow, 5 plays trayHide, 4 plays
     * trayCollapse and 3 plays trayExpand. A null or other id does nothing after the cancel.
     */
    public static final void updateTrayVisibility(final ViewGroup viewGroup, FragmentManager fragmentManager, TrayViewModel.TrayMessage trayMessage) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        TrayAnimator trayAnimator = INSTANCE;
        trayAnimator.handleTrayAction(viewGroup, fragmentManager, trayMessage);
        if (fragmentManager != null) {
            fragmentManager.executePendingTransactions();
        }
        // Built lazily, so the interpolator is created only for ids 3 and 4.
        final Lazy collapsed$delegate = LazyKt.lazy(TrayCloseInterpolator.INSTANCE);
        Fragment trayFragment = fragmentManager == null ? null : fragmentManager.findFragmentByTag("TRAY_CONTAINER_FRAGMENT_TAG");
        // This cancel matters for paths that start no new animator, such as id 1, where an
        // unfinished animation could otherwise keep changing the view.
        Animator animator = (Animator) viewGroup.getTag(ViewIds.animatorTag);
        if (animator != null) {
            animator.cancel();
        }
        if (!trayAnimator.shouldAnimate(trayFragment, trayMessage)) {
            // 0 is View.VISIBLE. The view is reset to fully opaque and to its resting position.
            viewGroup.setVisibility(0);
            viewGroup.setAlpha(1.0f);
            viewGroup.setTranslationY(0.0f);
            return;
        }
        Integer valueOf = trayMessage == null ? null : trayMessage.getId();
        if (valueOf == null || valueOf.intValue() != 1) {
            if ((valueOf == null || valueOf.intValue() != 2) && (valueOf == null || valueOf.intValue() != 6)) {
                if (valueOf == null || valueOf.intValue() != 5) {
                    if (valueOf == null || valueOf.intValue() != 4) {
                        if (valueOf != null && valueOf.intValue() == 3) {
                            startAnimationDefault$default(trayAnimator, viewGroup, Animations.trayExpand, fragmentInterpolator(collapsed$delegate), null, 8, null);
                        }
                        return;
                    }
                    startAnimationDefault$default(trayAnimator, viewGroup, Animations.trayCollapse, fragmentInterpolator(collapsed$delegate), null, 8, null);
                    return;
                }
                // Hides the tray once the animation has ended.
                final class HideOnEnd extends Lambda implements Function1 {
                    HideOnEnd() {
                        super(1);
                    }

                    public final void onStateChanged(boolean started) {
                        if (!started) {
                            viewGroup.setVisibility(8);
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        // Unboxes the argument. The listener only passes Boolean.TRUE or FALSE.
                        onStateChanged(((Boolean) obj).booleanValue());
                        return Unit.INSTANCE;
                    }
                }
                // Mask 4 keeps the callback and uses the resource's own interpolator. Because
                // cancel also ends the animator, a later show that cancels this hide first sets
                // GONE. The new trayShow then sets VISIBLE on its start, so the show still wins.
                startAnimationDefault$default(trayAnimator, viewGroup, Animations.trayHide, null, new HideOnEnd(), 4, null);
                return;
            }
            // Shows the tray as soon as the animation starts.
            final class ShowOnStart extends Lambda implements Function1 {
                ShowOnStart() {
                    super(1);
                }

                public final void onStateChanged(boolean started) {
                    if (started) {
                        viewGroup.setVisibility(0);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    onStateChanged(((Boolean) obj).booleanValue());
                    return Unit.INSTANCE;
                }
            }
            // Visibility is set only when the animation starts. A view hidden with GONE stays
            // hidden until trayShow actually begins.
            startAnimationDefault$default(trayAnimator, viewGroup, Animations.trayShow, null, new ShowOnStart(), 4, null);
            return;
        }
        // 8 is View.GONE, so id 1 hides the tray with no animation.
        viewGroup.setVisibility(8);
    }

    /**
     * Returns the interpolator held by the given lazy value.
     *
     * @param lazy - lazily created interpolator
     */
    private static final Interpolator sharedInterpolator(Lazy lazy) {
        return (Interpolator) lazy.getValue();
    }

    /**
     * Like sharedInterpolator; it reads the lazy built from TrayCloseInterpolator in
     * updateTrayVisibility.
     */
    private static final Interpolator fragmentInterpolator(Lazy lazy) {
        return (Interpolator) lazy.getValue();
    }

    /**
     * Returns true for every fragment and message. With a non-null fragment and ids 2 to 6, it
     * only reads the message extra first.
     */
    private final boolean shouldAnimate(Fragment fragment, TrayViewModel.TrayMessage trayMessage) {
        if (fragment != null) {
            Integer valueOf = trayMessage == null ? null : trayMessage.getId();
            if (valueOf == null || valueOf.intValue() != 2) {
                if (valueOf == null || valueOf.intValue() != 5) {
                    if (valueOf == null || valueOf.intValue() != 3) {
                        if (valueOf == null || valueOf.intValue() != 4) {
                            if (valueOf != null && valueOf.intValue() == 6) {
                                trayMessage.getExtra();
                            }
                        } else {
                            trayMessage.getExtra();
                        }
                    } else {
                        trayMessage.getExtra();
                    }
                } else {
                    trayMessage.getExtra();
                }
            } else {
                trayMessage.getExtra();
            }
        }
        return true;
    }

}
