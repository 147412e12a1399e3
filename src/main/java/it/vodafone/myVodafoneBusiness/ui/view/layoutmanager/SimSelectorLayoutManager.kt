/*
 * A LinearLayoutManager that remembers its RecyclerView on attach. While allowScroll is false, it
 * refuses horizontal scroll steps requested while that RecyclerView is settling, reporting 0
 * pixels consumed; steps in any other scroll state pass through to the normal scroll.
 */
package it.vodafone.myVodafoneBusiness.ui.view.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SimSelectorLayoutManager protected constructor() : LinearLayoutManager(null) {
    private var allowScroll = false
    /**
     * Set in onAttachedToWindow and read by scrollHorizontallyBy, so scrolling must not run before
     * attachment.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return if (allowScroll) {
            super.scrollHorizontallyBy(dx, recycler, state)
        } else {
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) 0 else super.scrollHorizontallyBy(
                dx,
                recycler,
                state
            )
        }
    }

}
