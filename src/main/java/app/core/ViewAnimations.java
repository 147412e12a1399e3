/*
 * Singleton helpers for UI motion: rotating an expand arrow, showing or hiding a view, and sliding
 * a card vertically while a TransitionDrawable background changes. The card methods are static and
 * do nothing, background included, when the activity is null.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.fragment.app.FragmentActivity;

public final class ViewAnimations
{

    public static final ViewAnimations instance = new ViewAnimations();

    private ViewAnimations() {}

    private void resetArrow(View view)
    {
        ViewPropertyAnimator viewPropertyAnimator = view.animate();

        viewPropertyAnimator.rotation(90.0F);
        viewPropertyAnimator.setDuration(0L);
        viewPropertyAnimator.start();
    }

    private static final void rotateArrowAfterEnd(boolean isExpanded, View view)
    {
        if (!isExpanded)
        {
            instance.resetArrow(view);
        }

    }

    /**
     * Rotates over 400 ms to an absolute 270 degrees when expanded and 90 when collapsed; after a
     * collapse ends, resetArrow snaps it to 90 again with zero duration.
     */
    public void animateArrow(View view, boolean isExpanded)
    {
        ViewPropertyAnimator animateRotate = view.animate();

        if (isExpanded)
        {
            animateRotate.rotation(270.0F);
        } else {
            animateRotate.rotation(90.0F);
        }

        animateRotate.setDuration(400);
        animateRotate.withEndAction(() -> rotateArrowAfterEnd(isExpanded,view));
        animateRotate.start();
    }

    public void setVisibilityFlag(View hideableView, boolean visibility)
    {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
        int viewVisibility = visibility ? 0 : 8;
        hideableView.setVisibility(viewVisibility);
    }

    public static void hideCard(FragmentActivity activity, TransitionDrawable bgTransition, View card, int duration)
    {
        if (activity != null)
        {
            bgTransition.reverseTransition(duration);

            // Slides the card from its resting place down by the full screen height in pixels, off
            // the bottom edge; showCard runs the same path in reverse.
            ObjectAnimator cardAnimator = ObjectAnimator.ofFloat(card, "translationY", 0.0F, activity.getResources().getDisplayMetrics().heightPixels);

            cardAnimator.setDuration((long)duration);
            cardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            cardAnimator.start();
        }
    }

    public static void showCard(FragmentActivity activity, TransitionDrawable bgTransition, View card, int duration)
    {
        if (activity != null)
        {
            bgTransition.startTransition(duration);

            ObjectAnimator cardAnimator = ObjectAnimator.ofFloat(card, "translationY", activity.getResources().getDisplayMetrics().heightPixels, 0.0F);

            cardAnimator.setDuration((long)duration);
            cardAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            cardAnimator.start();
        }
    }

}
