/*
 * Linear layout manager whose vertical scrolling can be switched off at runtime through
 * scrollEnabled.
 */
package com.lorrania.mva10.framework.dashboard.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager which supports being not scrollable.
 */
class ConfigurableScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    var scrollEnabled = true

    /**
     * Returning false ignores every child's request, such as from focus, to be scrolled into view.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ) = false

    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
}
