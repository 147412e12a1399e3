/*
 * An abstract View base for a bubble-style page indicator that keeps the current page, the last
 * touch X, the active pointer id and a dragging flag for subclasses to use. getCount must be
 * supplied by a subclass. Touch handling is left to View.
 */
package com.lorrania.foundation.ui.bubblepagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BubblePagerIndicator extends View {
    public static final Companion companion = new Companion();
    private int activePointerId;
    private int currentPage;
    private boolean dragging;
    private float lastMotionX;
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    public Map pages;
    /**
     * Scaled paging touch slop from ViewConfiguration: a pixel distance adjusted to screen
     * density.
     */
    private final int touchSlop;

    public abstract int getCount();

    public BubblePagerIndicator(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        this.pages = new LinkedHashMap();
        // Both -1 values mean there is no recorded touch or pointer yet.
        this.lastMotionX = -1.0f;
        this.activePointerId = -1;
        this.touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public final int getCurrentPage$vfg_foundation_release() {
        return this.currentPage;
    }

    public final void setCurrentPage$vfg_foundation_release(int i2) {
        this.currentPage = i2;
    }

    public final PagerAdapter getViewPagerAdapter$vfg_foundation_release() {
        return null;
    }

    public final void setViewPagerAdapter$vfg_foundation_release(PagerAdapter viewPagerAdapter2) {
    }

    public final float getLastMotionX$vfg_foundation_release() {
        return this.lastMotionX;
    }

    public final int getActivePointerId$vfg_foundation_release() {
        return this.activePointerId;
    }

    public final void setDragging(boolean z) {
        this.dragging = z;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Delegates to View's default handling, so nothing here updates the current page or the
        // dragging flag.
        return super.onTouchEvent(motionEvent);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
