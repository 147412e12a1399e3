/*
 * Static helpers for dashboard views: animated text switching, colours that respect a per-view
 * custom colour tag, chevron and expand or collapse animations driven by pull state, and the
 * loading overlay. The colour helpers read ViewIds.customColorTag as a Boolean. When it is true,
 * the caller's colour is ignored, or replaced by the Integer stored under
 * ViewIds.customColorValueTag. The pull helpers act only while the state is PULLED_DOWN.
 */
package app.dashboard3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.behavior.appbar.AppBarPullBehavior;
import app.pull.overlay.PullOverlayController;
import app.ui.extensions.ChevronAnimations;
import app.ui.extensions.ViewGroupAnimationsKt;

import resources.AttrIds;
import resources.IntegerIds;
import resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/** Static view helpers used by the dashboard layouts. */
public final class LayoutBindings {

    public static final LayoutBindings INSTANCE = new LayoutBindings();

    private LayoutBindings() {}

    /**
     * Here color is a colour resource id resolved through ContextCompat; the other colour helpers
     * take a colour value directly.
     */
    public static final void setAnimatedText(TextSwitcher textSwitcher, String description, int color) {
        Intrinsics.checkNotNullParameter(textSwitcher, "textSwitcher");
        Intrinsics.checkNotNullParameter(description, "description");
        // Animations are loaded on every call and set before setText so that the change animates.
        var inAnim = AnimationUtils.loadAnimation(textSwitcher.getContext(), AttrIds.textSwitcherIn);
        var outAnim = AnimationUtils.loadAnimation(textSwitcher.getContext(), AttrIds.textSwitcherOut);
        // The next view is the one setText will show, so colouring it first makes the incoming
        // text appear in the new colour. A child that is not a TextView is left uncoloured.
        View next = textSwitcher.getNextView();
        TextView nextLabel = next instanceof TextView ? (TextView) next : null;
        if (nextLabel != null) {
            nextLabel.setTextColor(
                    ContextCompat.getColor(textSwitcher.getContext(), color)
            );
        }
        textSwitcher.setInAnimation(inAnim);
        textSwitcher.setOutAnimation(outAnim);
        textSwitcher.setText(description);
    }

    public static final void setBackgroundColorUnlessTagged(View view, int color) {
        Intrinsics.checkNotNullParameter(view, "view");
        Object tag = view.getTag(ViewIds.customColorTag);
        // A missing tag counts as false; a tag that is not a Boolean throws ClassCastException.
        boolean hasCustomTextColor = tag != null && (Boolean) tag;
        if (!hasCustomTextColor) {
            view.setBackgroundColor(color);
        }
    }

    public static final void setTextColorUnlessTagged(TextView textView, int color) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Object tag = textView.getTag(ViewIds.customColorTag);
        boolean hasCustomTextColor = tag != null && (Boolean) tag;
        if (!hasCustomTextColor) {
            textView.setTextColor(color);
        }
    }

    public static final void setTextColorWithFallback(TextView textView, int color) {
        Intrinsics.checkNotNullParameter(textView, "textView");

        Object textColorTag = textView.getTag(ViewIds.customColorTag);
        // Example: a true tag with an Integer stored under the value tag uses that Integer. A true
        // tag without a value, or a false or missing tag, uses color.
        if (textColorTag == null || !(Boolean) textColorTag) {
            textView.setTextColor(color);
        } else {
            Object tintColor = textView.getTag(ViewIds.customColorValueTag);
            if (tintColor != null) {
                textView.setTextColor(((Integer) tintColor).intValue());
            } else {
                textView.setTextColor(color);
            }
        }
    }

    public static final void updatePullImage(
            ImageView imageView, boolean isPulled, AppBarPullBehavior.PullState pullStatus) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(pullStatus, "pullStatus");

        // Any other pull state leaves the chevron as it is.
        if (pullStatus == AppBarPullBehavior.PullState.PULLED_DOWN) {
            ChevronAnimations.rotateChevron(
                    imageView, imageView.getResources().getInteger(IntegerIds.chevronRotationDuration), isPulled);
        }
    }

    public static final void updatePullLayout(
            ViewGroup layout, boolean isPulled, AppBarPullBehavior.PullState pullStatus) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Intrinsics.checkNotNullParameter(pullStatus, "pullStatus");
        if (pullStatus != AppBarPullBehavior.PullState.PULLED_DOWN) {
            return;
        }

        // The duration comes from an integer resource, so it can change per configuration without
        // code changes.
        long duration = layout.getResources().getInteger(IntegerIds.layoutAnimationDuration);

        // Posting defers the animation until the layout's message queue runs it. Pulled collapses
        // the layout and not pulled expands it.
        if (isPulled) {
            layout.post(() -> ViewGroupAnimationsKt.collapseWithAnimation(layout, duration));
        } else {
            layout.post(() -> ViewGroupAnimationsKt.expandWithAnimation(layout, duration));
        }
    }

    public static final void bindLoadingState(
            RelativeLayout layout, Boolean isExceptionStatus) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        // The foreground group is set on every call, even when isExceptionStatus is null and the
        // overlay visibility is left unchanged.
        PullOverlayController.Companion.getInstance().setForegroundGroup(layout);
        if (isExceptionStatus != null) {
            PullOverlayController.Companion.getInstance()
                    .setOverlayHidden(isExceptionStatus);
        }
    }
}
