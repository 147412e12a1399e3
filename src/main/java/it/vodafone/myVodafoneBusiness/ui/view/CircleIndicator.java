/*
 * A dot-style page indicator that mirrors a ViewPager's pages as child views of this LinearLayout.
 * setViewPager builds one dot per adapter item and registers an internal page listener. That
 * listener swaps backgrounds, plays a selection animator on the new dot and plays its reversed
 * form on the old one. lastPosition tracks the selected dot across listener calls, data set
 * changes and rebuilds. The observer is exposed through getDataSetObserver and is not registered
 * here, so the adapter's owner must register it for the dot count to follow data changes.
 */
package it.vodafone.myVodafoneBusiness.ui.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.styles.StyleableAttrs;

import it.vodafone.myVodafoneBusiness.R;

public class CircleIndicator extends LinearLayout {
    private final DataSetObserver dataSetObserver;
    private int animatorResId = R.animator.indicator_scale_with_alpha;
    /**
     * -1 marks a value not set by attributes; initDefaults replaces any negative size or margin
     * with 5dp.
     */
    private int itemHeight = -1;
    private int itemWidth = -1;
    /**
     * Index of the currently highlighted dot, or -1 when no dot is highlighted.
     */
    private int lastPosition = -1;
    private final ViewPager.OnPageChangeListener internalPageChangeListener;
    private int margin = -1;
    /**
     * 0 means there is no separate reverse animator; the forward one is then played through
     * ReverseInterpolator.
     */
    private int reverseAnimatorResId = 0;
    private int selectedBackgroundResId = R.drawable.indicator_white_radius;
    private Animator selectedAnimator;
    /**
     * The reset copies run with zero duration, so dots built by createIndicators snap to their
     * final state without visible animation.
     */
    private Animator selectedAnimatorReset;
    private int unselectedBackgroundResId = R.drawable.indicator_white_radius;
    private Animator unselectedAnimator;
    private Animator unselectedAnimatorReset;
    private ViewPager viewPager;

    public class IndicatorDataSetObserver extends DataSetObserver {
        public IndicatorDataSetObserver() {
        }

        /**
         * Rebuilds only when the item count differs from the dot count; a change that keeps the
         * count leaves the dots as they are.
         */
        public void onChanged() {
            super.onChanged();
            if (CircleIndicator.this.viewPager == null) {
                return;
            }
            int count = CircleIndicator.this.viewPager.getAdapter().getCount();
            if (count != CircleIndicator.this.getChildCount()) {
                // Keeps a valid selection by taking the pager's current item; if the old index is
                // now out of range, it resets to -1.
                if (CircleIndicator.this.lastPosition < count) {
                    CircleIndicator.this.lastPosition = CircleIndicator.this.viewPager.getCurrentItem();
                } else {
                    CircleIndicator.this.lastPosition = -1;
                }
                CircleIndicator.this.createIndicators();
            }
        }
    }

    // Plays the selection animation backwards for the deselected indicator.
    private class ReverseInterpolator implements Interpolator {
        private ReverseInterpolator() {
        }

        /**
         * Maps input 0 to 1 and input 1 to 0, e.g. 0.25 becomes 0.75, so the animator runs from
         * its end state back to its start.
         */
        public float getInterpolation(float f) {
            return Math.abs(1.0f - f);
        }
    }

    public CircleIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.internalPageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float f, int i2) {
            }

            public void onPageSelected(int i) {
                // Ignored when the pager has no adapter or no pages.
                if (CircleIndicator.this.viewPager.getAdapter() != null && CircleIndicator.this.viewPager.getAdapter().getCount() > 0) {
                    // Ending a running animator jumps its current target to the final value before
                    // the animator is retargeted, so no dot is left half-animated.
                    if (CircleIndicator.this.unselectedAnimator.isRunning()) {
                        CircleIndicator.this.unselectedAnimator.end();
                        CircleIndicator.this.unselectedAnimator.cancel();
                    }
                    if (CircleIndicator.this.selectedAnimator.isRunning()) {
                        CircleIndicator.this.selectedAnimator.end();
                        CircleIndicator.this.selectedAnimator.cancel();
                    }
                    // Skipped when lastPosition is -1, as on the first call from setViewPager.
                    if (CircleIndicator.this.lastPosition >= 0) {
                        View childAt = CircleIndicator.this.getChildAt(CircleIndicator.this.lastPosition);
                        if (childAt != null) {
                            childAt.setBackgroundResource(CircleIndicator.this.unselectedBackgroundResId);
                            CircleIndicator.this.unselectedAnimator.setTarget(childAt);
                            CircleIndicator.this.unselectedAnimator.start();
                        }
                    }
                    // getChildAt returns null for an index without a dot, so an out-of-range page
                    // changes no dot but still updates lastPosition.
                    View childAt2 = CircleIndicator.this.getChildAt(i);
                    if (childAt2 != null) {
                        childAt2.setBackgroundResource(CircleIndicator.this.selectedBackgroundResId);
                        CircleIndicator.this.selectedAnimator.setTarget(childAt2);
                        CircleIndicator.this.selectedAnimator.start();
                    }
                    CircleIndicator.this.lastPosition = i;
                }
            }
        };
        this.dataSetObserver = new IndicatorDataSetObserver();
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        readAttributes(context, attributeSet);
        initDefaults(context);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Attributes are read by index from the CircleIndicator styleable; values left at -1
            // or 0 are filled in by initDefaults.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.CircleIndicator);
            this.itemWidth = obtainStyledAttributes.getDimensionPixelSize(8, -1);
            this.itemHeight = obtainStyledAttributes.getDimensionPixelSize(5, -1);
            this.margin = obtainStyledAttributes.getDimensionPixelSize(6, -1);
            this.animatorResId = obtainStyledAttributes.getResourceId(0, R.animator.indicator_scale_with_alpha);
            this.reverseAnimatorResId = obtainStyledAttributes.getResourceId(1, 0);
            this.selectedBackgroundResId = obtainStyledAttributes.getResourceId(2, R.drawable.indicator_white_radius);
            // The unselected background falls back to the selected one when it is not set.
            this.unselectedBackgroundResId = obtainStyledAttributes.getResourceId(3, this.selectedBackgroundResId);
            // The layout is vertical (1) only when the attribute is exactly 1; any other or
            // missing value gives horizontal (0).
            setOrientation(obtainStyledAttributes.getInt(7, -1) == 1 ? 1 : 0);
            int i = obtainStyledAttributes.getInt(4, -1);
            if (i < 0) {
                // 17 is Gravity.CENTER, used when no gravity attribute is given.
                i = 17;
            }
            setGravity(i);
            obtainStyledAttributes.recycle();
        }
    }

    private void initDefaults(Context context) {
        if (this.itemWidth < 0) {
            this.itemWidth = dpToPx(5.0f);
        }
        if (this.itemHeight < 0) {
            this.itemHeight = dpToPx(5.0f);
        }
        if (this.margin < 0) {
            this.margin = dpToPx(5.0f);
        }
        if (this.animatorResId == 0) {
            this.animatorResId = R.animator.indicator_scale_with_alpha;
        }
        // Each state gets two inflated animators: one that animates on page changes and a
        // zero-duration copy used when building dots, so the two never fight over a target.
        this.selectedAnimator = loadDefaultAnimator(context);
        this.selectedAnimatorReset = loadDefaultAnimator(context);
        this.selectedAnimatorReset.setDuration(0);
        this.unselectedAnimator = createUnselectedAnimator(context);
        this.unselectedAnimatorReset = createUnselectedAnimator(context);
        this.unselectedAnimatorReset.setDuration(0);
        if (this.selectedBackgroundResId == 0) {
            this.selectedBackgroundResId = R.drawable.indicator_white_radius;
        }
        if (this.unselectedBackgroundResId == 0) {
            this.unselectedBackgroundResId = this.selectedBackgroundResId;
        }
    }

    private Animator createUnselectedAnimator(Context context) {
        // A custom reverse animator is used as is; otherwise the forward animator is inflated
        // again and reversed through its interpolator.
        if (this.reverseAnimatorResId != 0) {
            return AnimatorInflater.loadAnimator(context, this.reverseAnimatorResId);
        }
        Animator loadAnimator = AnimatorInflater.loadAnimator(context, this.animatorResId);
        loadAnimator.setInterpolator(new ReverseInterpolator());
        return loadAnimator;
    }

    private Animator loadDefaultAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, this.animatorResId);
    }

    private void addIndicator(int i, Animator animator) {
        // Each reset animator is shared by every dot of its state, so this stops the previous
        // dot's run before the animator is pointed at the new view.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
        View view = new View(getContext());
        view.setBackgroundResource(i);
        // Adding with an explicit width and height gives LinearLayout.LayoutParams, which the cast
        // below relies on.
        addView(view, this.itemWidth, this.itemHeight);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = this.margin;
        layoutParams.rightMargin = this.margin;
        view.setLayoutParams(layoutParams);
        animator.setTarget(view);
        animator.start();
    }

    public int dpToPx(float f) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 5dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, so 14px.
        return (int) ((f * getResources().getDisplayMetrics().density) + 0.5f);
    }

    private void createIndicators() {
        removeAllViews();
        // Needs viewPager and its adapter to be non-null; setViewPager checks both before calling,
        // while the observer checks only the pager.
        int count = this.viewPager.getAdapter().getCount();
        if (count > 0) {
            // Only the current item gets the selected background; onPageSelected then animates it
            // in.
            int currentItem = this.viewPager.getCurrentItem();
            for (int i = 0; i < count; i++) {
                if (currentItem == i) {
                    addIndicator(this.selectedBackgroundResId, this.selectedAnimatorReset);
                } else {
                    addIndicator(this.unselectedBackgroundResId, this.unselectedAnimatorReset);
                }
            }
        }
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Must be called after setViewPager; removing before adding keeps the same listener from
        // being registered twice.
        if (this.viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        this.viewPager.removeOnPageChangeListener(onPageChangeListener);
        this.viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // With a null pager, or a pager without an adapter, the pager is only stored and no dots
        // are built.
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            // Cleared so that the onPageSelected call below has no previous dot to deselect.
            this.lastPosition = -1;
            createIndicators();
            this.viewPager.removeOnPageChangeListener(this.internalPageChangeListener);
            this.viewPager.addOnPageChangeListener(this.internalPageChangeListener);
            // Runs the selection once by hand, so the current dot gets its selected animation
            // without waiting for a page change.
            this.internalPageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
        }
    }

    public DataSetObserver getDataSetObserver() {
        return this.dataSetObserver;
    }
}
