/*
 * Drives a MotionLayout overlay that moves eight images between a background item group and a
 * foreground list as pull progress changes. One lazily created instance receives ControlListener
 * callbacks. onColorSelected prepares the overlay for a pull direction, onZoomChanged feeds
 * progress into the fades and the motion, and onItemDeselected and onItemSelected hide the overlay
 * and remove the ChecksFragment. Before each step, animateChildren copies the current screen
 * positions of the real images into the overlay's start and end constraint sets. setup must run
 * before any callback that touches the overlay or the fragment manager, because those callbacks
 * throw while the fields are unset.
 */
package app.pull.overlay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.behavior.appbar.AppBarPullBehavior;
import app.behavior.appbar.ControlListener;
import app.dashboard3.ChecksFragment;
import app.ext.ViewExtKt;
import app.ui.extensions.ViewGroupAnimationsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import resources.Dimens;
import resources.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PullOverlayController implements ControlListener {

    /**
     * Set only by setup. addMotionFragment and removeMotionFragment throw
     * UninitializedPropertyAccessException while it is null.
     */
    private FragmentManager fragmentManager;

    /**
     * Set only by setup. Almost every callback reads it and throws the same exception if it is
     * still null.
     */
    private MotionLayout animationOverlay;
    /**
     * The two groups are optional: every use is null-checked, so a missing group just skips its
     * fades and positions.
     */
    private ViewGroup foregroundGroup;
    private ViewGroup backgroundGroup;

    /**
     * When true, onColorSelected leaves the overlay GONE instead of showing it; the default is
     * false.
     */
    private boolean overlayHidden;
    /**
     * Index of the background group's child that holds the image items. onColorSelected hides it,
     * onItemDeselected restores it, and animateChildren reads its children's positions.
     */
    private final int childIndex = 2;
    /**
     * Number of image slots synced per animateChildren pass. getChildId only maps indices 0 to 7,
     * so raising this needs matching ids there.
     */
    private final int childCount = 8;

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Built on the first getInstance call through InstanceFactory. Kotlin lazy is synchronized by
     * default, so every caller shares one controller.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);

    /**
     * Marker constructor used by InstanceFactory; it ignores the marker and delegates to the
     * private no-argument constructor.
     */
    public PullOverlayController(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private PullOverlayController() {
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Pixel size of each image in the start constraint set, resolved once against the overlay's
     * resources on first use. A later setup with another overlay does not refresh it, and first
     * use before setup throws.
     */
    private final Lazy topOffset = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            int topOffset = Dimens.top_offset;
            MotionLayout overlay = PullOverlayController.this.animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            return MotionUtils.getDimensionOffset(topOffset, overlay);
        }
    });

    /**
     * Same as topOffset, but gives the image size for the end constraint set, taken from
     * Dimens.bottom_offset.
     */
    private final Lazy bottomOffset = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            int bottomOffset = Dimens.bottom_offset;
            MotionLayout overlay = PullOverlayController.this.animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            return MotionUtils.getDimensionOffset(bottomOffset, overlay);
        }
    });

    private final int getTopOffset() {
        return ((Number)this.topOffset.getValue()).intValue();
    }

    private final int getBottomOffset() {
        return ((Number)this.bottomOffset.getValue()).intValue();
    }

    /**
     * Maps a loop index to the id of the matching image in the overlay's constraint sets; any
     * index outside 0 to 7 gives 0.
     */
    private final int getChildId(int id) {
        int childId;
        if (id == 0) {
            childId = ViewIds.overlay_image_0;
        } else if (id == 1) {
            childId = ViewIds.overlay_image_1;
        } else if (id == 2) {
            childId = ViewIds.overlay_image_2;
        } else if (id == 3) {
            childId = ViewIds.overlay_image_3;
        } else if (id == 4) {
            childId = ViewIds.overlay_image_4;
        } else if (id == 5) {
            childId = ViewIds.overlay_image_5;
        } else if (id == 6) {
            childId = ViewIds.overlay_image_6;
        } else {
            childId = 0;
            if (id == 7) {
                childId = ViewIds.overlay_image_7;
            }
        }
        return childId;
    }

    @Override
    public void onZoomChanged(float progress) {
        // Progress drives both fades. At 0.25, the background's first child has alpha 0.5 and the
        // foreground children 0. At 0.75, the background child has alpha 0 and the foreground
        // children 0.5.
        MotionUtils.setFirstChildAlpha(progress, backgroundGroup);
        MotionUtils.setGroupProgress(progress, foregroundGroup);

        MotionLayout overlay = animationOverlay;
        if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
        }

        // The overlay transition follows the same progress, then animateChildren reloads positions
        // so the start and end points track views that move during the pull.
        overlay.setProgress(progress);
        animateChildren();
    }

    @Override
    public void onItemSelected(AppBarPullBehavior.PullState pulledState) {
        Intrinsics.checkNotNullParameter(pulledState, "pulledState");

        // Only PULLED_UP removes the ChecksFragment; any other state leaves the fragment manager
        // untouched.
        if (pulledState == AppBarPullBehavior.PullState.PULLED_UP) {
            removeMotionFragment();
        }
    }

    @Override
    public void onItemDeselected(AppBarPullBehavior.PullState pulledState) {
        Intrinsics.checkNotNullParameter(pulledState, "pulledState");

        // Whatever the state, this first restores the background item group that onColorSelected
        // hid, then hides the overlay.
        ViewGroup background = backgroundGroup;
        View firstChild = null;
        View backgroundChild;
        if (background == null) {
            backgroundChild = null;
        } else {
            backgroundChild = background.getChildAt(childIndex);
        }

        if (backgroundChild != null) {
            backgroundChild.setAlpha(1);
        }

        MotionLayout overlay = animationOverlay;
        if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
        }

        overlay.setVisibility(View.GONE);

        // Only PULLED_UP and PULLED_DOWN get extra handling; any other state gets just the restore
        // and hide above.
        if (pulledState == AppBarPullBehavior.PullState.PULLED_UP) {
            removeMotionFragment();
        }

        // After PULLED_DOWN, the first child of the overlay's parent is hidden; onColorSelected
        // with PULL_UP makes it visible again.
        if (pulledState == AppBarPullBehavior.PullState.PULLED_DOWN) {
            overlay = animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            ViewParent parent = overlay.getParent();
            ViewGroup overlayParent;
            if (parent instanceof ViewGroup) {
                overlayParent = (ViewGroup) parent;
            } else {
                overlayParent = null;
            }
            if (overlayParent != null) {
                firstChild = overlayParent.getChildAt(0);
            }

            if (firstChild != null) {
                firstChild.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onColorSelected(AppBarPullBehavior.PullDirection pullDirection) {
        Intrinsics.checkNotNullParameter(pullDirection, "pullDirection");

        // PULL_DOWN installs a fresh ChecksFragment and sets the foreground children's alpha to 0
        // through setChildrenAlpha, the same call onZoomChanged later raises. It also makes the
        // foreground's parent visible so the fade can be seen.
        if (pullDirection == AppBarPullBehavior.PullDirection.PULL_DOWN) {
            addMotionFragment();
            ViewGroup foreground = foregroundGroup;
            if (foreground != null) {
                ViewGroupAnimationsKt.setChildrenAlpha(foreground, 0.0F, ViewIds.fade_view);
            }

            ViewParent foregroundParent;
            if (foregroundGroup == null) {
                foregroundParent = null;
            } else {
                foregroundParent = foregroundGroup.getParent();
            }
            if (foregroundParent instanceof ViewGroup) {
                ((ViewGroup) foregroundParent).setVisibility(View.VISIBLE);
            }
        }

        // For either direction, the background item group goes to alpha 0 while the overlay shows
        // its drawables at its positions.
        ViewGroup background = backgroundGroup;
        View firstChild = null;
        View backgroundChild;
        if (background == null) {
            backgroundChild = null;
        } else {
            backgroundChild = background.getChildAt(childIndex);
        }

        if (backgroundChild != null) {
            backgroundChild.setAlpha(0.0F);
        }

        MotionLayout overlay = animationOverlay;
        if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
        }

        int visibility;
        // overlayHidden hides only the overlay; the fragment, the fades and the constraint updates
        // still run.
        if (overlayHidden) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        overlay.setVisibility(visibility);
        // PULL_UP makes the overlay parent's first child visible again, undoing the GONE set by a
        // PULLED_DOWN deselect, but at alpha 0 so it stays unseen for now.
        if (pullDirection == AppBarPullBehavior.PullDirection.PULL_UP) {
            overlay = animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            ViewParent parent = overlay.getParent();
            ViewGroup overlayParent;
            if (parent instanceof ViewGroup) {
                overlayParent = (ViewGroup) parent;
            } else {
                overlayParent = null;
            }
            View overlaySibling;
            if (overlayParent == null) {
                overlaySibling = null;
            } else {
                overlaySibling = overlayParent.getChildAt(0);
            }

            if (overlaySibling != null) {
                overlaySibling.setVisibility(View.VISIBLE);
            }

            overlay = animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            ViewParent parentAgain = overlay.getParent();
            ViewGroup overlayParentAgain;
            if (parentAgain instanceof ViewGroup) {
                overlayParentAgain = (ViewGroup) parentAgain;
            } else {
                overlayParentAgain = null;
            }
            if (overlayParentAgain != null) {
                firstChild = overlayParentAgain.getChildAt(0);
            }

            if (firstChild != null) {
                firstChild.setAlpha(0.0F);
            }
        }

        // Runs for every direction, so the constraint sets match current view positions before the
        // first onZoomChanged.
        animateChildren();
    }

    /**
     * replace drops any fragment already in motion_container. The tag is the class's simple name,
     * which removeMotionFragment uses to find it again. commitAllowingStateLoss avoids the
     * exception a plain commit throws once the host has saved its state.
     */
    private final void addMotionFragment() {
        FragmentManager manager = fragmentManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
        }

        manager.beginTransaction().replace(ViewIds.motion_container, (Fragment)(new ChecksFragment()), ChecksFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    private final void removeMotionFragment() {
        FragmentManager manager = this.fragmentManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
        }

        // The lookup uses the tag set in addMotionFragment; if no fragment carries it, no
        // transaction is made.
        Fragment fragment = manager.findFragmentByTag(ChecksFragment.class.getSimpleName());
        if (fragment != null) {
            manager = this.fragmentManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            }

            manager.beginTransaction().remove(fragment).commit();
        }

    }

    // Start positions follow the background images, end positions the list items.
    private final void animateChildren() {
        // The background child at childIndex holds one group per item, each with its ImageView as
        // first child. The foreground's child at index 3 is the RecyclerView of list rows. Either
        // may be missing, which leaves every slot at 0.
        ViewGroup background = backgroundGroup;
        View backgroundChild;
        if (background == null) {
            backgroundChild = null;
        } else {
            backgroundChild = background.getChildAt(childIndex);
        }

        ViewGroup backgroundItems;
        if (backgroundChild instanceof ViewGroup) {
            backgroundItems = (ViewGroup) backgroundChild;
        } else {
            backgroundItems = null;
        }

        ViewGroup foreground = foregroundGroup;
        View foregroundChild;
        if (foreground == null) {
            foregroundChild = null;
        } else {
            foregroundChild = foreground.getChildAt(3);
        }

        RecyclerView foregroundList;
        if (foregroundChild instanceof RecyclerView) {
            foregroundList = (RecyclerView) foregroundChild;
        } else {
            foregroundList = null;
        }

        // Each pass pairs background item i with the list row at adapter position i and with
        // overlay child i.
        for(int i = 0; i < childCount; i++) {
            Drawable backgroundImage;
            float backgroundX;
            float backgroundY;
            float backgroundAlpha;

            ImageView backgroundView = null;
            if (backgroundItems != null) {
                View item = backgroundItems.getChildAt(i);
                ViewGroup itemGroup;
                if (item instanceof ViewGroup) {
                    itemGroup = (ViewGroup) item;
                } else {
                    itemGroup = null;
                }
                View itemChild;
                if (itemGroup == null) {
                    itemChild = null;
                } else {
                    itemChild = itemGroup.getChildAt(0);
                }
                if (itemChild instanceof ImageView) {
                    backgroundView = (ImageView) itemChild;
                }
            }

            // A missing background image gives coordinates 0 and alpha 1, which the zero check
            // below turns into an empty slot.
            if (backgroundView != null) {
                backgroundImage = backgroundView.getDrawable();
                backgroundX = ViewExtKt.getScreenX(backgroundView);
                backgroundY = ViewExtKt.getScreenY(backgroundView);
                backgroundAlpha = backgroundView.getAlpha();
            } else {
                backgroundImage = null;
                backgroundX = 0.0F;
                backgroundY = 0.0F;
                backgroundAlpha = 1.0F;
            }

            float foregroundX;
            float foregroundY;
            ImageView foregroundView = null;
            if (foregroundList != null) {
                // findViewHolderForAdapterPosition returns null for rows that are not laid out,
                // for example position 6 scrolled off screen, so that slot gets zero end
                // coordinates.
                RecyclerView.ViewHolder holder = foregroundList.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.itemView != null) {
                    foregroundView = (ImageView) holder.itemView.findViewById(ViewIds.item_image);
                }
            }

            if (foregroundView != null) {
                foregroundX = ViewExtKt.getScreenX(foregroundView);
                foregroundY = ViewExtKt.getScreenY(foregroundView);
            } else {
                foregroundY = 0.0F;
                foregroundX = 0.0F;
            }

            Drawable image;
            // Any coordinate of exactly 0, or a missing drawable, clears the slot: no image and
            // all translations 0. For example, a background image at (120, 340) and a row image at
            // (48, 900) give a start of 120,340 and an end of 48,900. If that row is off screen,
            // its 0 coordinates blank the slot instead.
            if (!MotionUtils.isAnyZero(backgroundX, foregroundX, backgroundY, foregroundY) && backgroundImage != null) {
                image = backgroundImage;
            } else {
                backgroundY = 0.0F;
                backgroundX = 0.0F;
                backgroundAlpha = 1.0F;
                foregroundY = 0.0F;
                foregroundX = 0.0F;
                image = null;
            }

            MotionLayout overlay = animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            // Overlay child i gets the drawable only if it is an ImageView; the constraint edits
            // below run either way.
            View overlayChild = overlay.getChildAt(i);
            ImageView imageView;
            if (overlayChild instanceof ImageView) {
                imageView = (ImageView) overlayChild;
            } else {
                imageView = null;
            }
            if (imageView != null) {
                imageView.setImageDrawable(image);
            }

            overlay = animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            // Start set: the image sits over the background item, at topOffset size and with that
            // item's alpha.
            ConstraintSet.Constraint item01 = overlay.getConstraintSet(ViewIds.overlay_start_set).getConstraint(this.getChildId(i));
            if (item01 != null) {
                item01.transform.translationX = backgroundX;
                item01.transform.translationY = backgroundY;
                item01.layout.mHeight = this.getTopOffset();
                item01.layout.mWidth = this.getTopOffset();
                item01.propertySet.alpha = backgroundAlpha;
            }

            overlay = animationOverlay;
            if (overlay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
            }

            // End set: the image sits over the list row's image, at bottomOffset size; alpha is
            // not changed here.
            ConstraintSet.Constraint item02 = overlay.getConstraintSet(ViewIds.overlay_end_set).getConstraint(this.getChildId(i));
            item02.transform.translationX = foregroundX;
            item02.transform.translationY = foregroundY;
            item02.layout.mHeight = this.getBottomOffset();
            item02.layout.mWidth = this.getBottomOffset();
        }

        MotionLayout overlay = animationOverlay;
        if (overlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationOverlay");
        }

        // rebuildScene applies the start and end sets edited in the loop to the overlay's
        // transition, so it runs once after all slots are written.
        overlay.rebuildScene();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the one shared controller, creating it on the first call.
         */
        public final PullOverlayController getInstance() {
            return (PullOverlayController)PullOverlayController.getInstanceLazy().getValue();
        }
    }

    /**
     * Must run before the callbacks; both arguments must be non-null. Calling it again swaps the
     * overlay and manager, but topOffset and bottomOffset keep any size already resolved.
     */
    public final void setup(MotionLayout animationOverlay, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(animationOverlay, "animationOverlay");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.animationOverlay = animationOverlay;
    }

    /**
     * May be null, in which case the callbacks skip every foreground step.
     */
    public final void setForegroundGroup(ViewGroup foregroundGroup) {
        this.foregroundGroup = foregroundGroup;
    }

    /**
     * May be null, in which case the fades, restores and start positions from the background are
     * skipped.
     */
    public final void setBackgroundGroup(ViewGroup backgroundGroup) {
        this.backgroundGroup = backgroundGroup;
    }

    /**
     * Read by onColorSelected each time it sets the overlay's visibility.
     */
    public final void setOverlayHidden(boolean overlayHidden) {
        this.overlayHidden = overlayHidden;
    }
}
