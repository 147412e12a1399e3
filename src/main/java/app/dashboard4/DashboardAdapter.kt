/*
 * Shows a dashboard list split by position into top cards, a primary section and a discover
 * section, with section sizes read from DashboardCounts on each call so the current
 * DashboardWidget decides the layout. Primary rows inflate a CardListBinding and observe a loading
 * flag and a user-items event through the adapter's LiveData and lifecycleOwner. All other rows
 * inflate an ExpandableItemBinding bound to a DashboardCard. Two lazily built trackers share the
 * layout manager; they get scroll callbacks from the listener made by createScrollListener,
 * lifecycle calls through onStart and onStop, and new widgets through updateDashboardInterface.
 */
package app.dashboard4

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.dashboard.DashboardCard
import app.dashboard.DashboardWidget

import app.expanded.ExpandedDashboard

import app.ui.binding.CardListBinding
import app.ui.binding.ExpandableItemBinding

import app.viewmodel2.OneTimeEvent

import app.localization.LocalizedStrings

import resources.AddonConstants
import resources.AnimationValues
import resources.ColorResources
import resources.Dimens
import resources.ViewIds

/**
 * The layout manager and scroller are used only to build the two trackers on first use.
 */
class DashboardAdapter(
    dashboardInterface: DashboardWidget,
    linearLayoutManager: LinearLayoutManager,
    smoothScroller: OffsetSmoothScroller
) : RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder>() {

    /**
     * The ordinals are the view types, and the order of checks in getItemViewType decides which
     * section a position falls in.
     */
    enum class SectionType {
        TOP_CARDS_SECTION, PRIMARY_SECTION, DISCOVER_SECTION
    }

    /**
     * Set this before primary rows are bound; while it is null, bindPrimarySection removes the old
     * observers and attaches none.
     */
    var lifecycleOwner: LifecycleOwner? = null

    private var dashboardInterface: DashboardWidget = dashboardInterface

    private var loadingState = MutableLiveData<Boolean>(false)

    private var userItemsState = MutableLiveData<OneTimeEvent<Boolean>>(OneTimeEvent<Boolean>(false))

    var itemClickListener: ((View, Int) -> Unit)? = null
    var retryAction: (() -> Unit)? = null

    /**
     * Counts and bindings read the field on each call. Calling a tracker here first builds it from
     * the constructor arguments if needed, then refreshes it with the new widget.
     */
    fun updateDashboardInterface(dashboardInterface: DashboardWidget) {
        this.dashboardInterface = dashboardInterface
        linearPresenter.refresh(dashboardInterface)
        smoothPresenter.refresh(dashboardInterface)
    }

    /**
     * Only holders bound after this call observe the new source. A holder bound earlier keeps its
     * observer until it is rebound, and then the observer is removed from the source it was added
     * to.
     */
    fun setUserItemsLiveData(liveDate: MutableLiveData<OneTimeEvent<Boolean>>) {
        userItemsState = liveDate
    }

    fun setLoadingLiveData(liveDate: MutableLiveData<Boolean>) {
        loadingState = liveDate
    }


    inner class DashboardViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each observer is stored with the LiveData it was added to, so removal on rebind hits
         * that source even if the adapter's field has since been replaced.
         */
        private var loadingSource: MutableLiveData<Boolean>? = null
        private var loadingObserver: Observer<Boolean>? = null
        private var userItemsSource: MutableLiveData<OneTimeEvent<Boolean>>? = null
        private var userItemsObserver: Observer<OneTimeEvent<Boolean>>? = null

        fun bindPrimarySection(items: List<Any?>, index: Int) {
            if (binding is CardListBinding) {
                binding.setItems(items)
                // In expanded mode the icon and time text are hidden.
                val expanded = dashboardInterface is ExpandedDashboard
                binding.setExpanded(expanded)
                binding.icon.isVisible = !expanded
                binding.timeText.isVisible = !expanded
                binding.setOnItemClick({ onRetryClick(it) })
                // Casts the untyped callback arguments to a View and a position before passing
                // them to itemClickListener.
                binding.setViewModel { view, position ->  itemClickListener?.invoke(view as View, position as Int)}
                binding.timeText.setReferenceTime(dashboardInterface.updateInterval)
                // Drops the previous bind's observers first; without this a recycled holder would
                // gain one more observer per bind, each updating the same views.
                loadingObserver?.let { loadingSource?.removeObserver(it) }
                userItemsObserver?.let { userItemsSource?.removeObserver(it) }
                loadingObserver = null
                userItemsObserver = null
                lifecycleOwner?.let { owner ->
                    val loading = Observer<Boolean> { newState ->
                        if (newState) {
                            binding.icon.setClickable(false)
                            binding.timeText.enableRefresh = false
                            binding.timeText.setText(
                                LocalizedStrings.instance.getStringById(
                                    AddonConstants.loadingText, null
                                )
                            )
                        } else {
                            binding.icon.setClickable(true)
                            binding.timeText.enableRefresh = true
                        }
                    }
                    val userItems = Observer<OneTimeEvent<Boolean>> { event ->
                        animateTopMargin(binding.contentLayout, event)
                    }
                    loadingState.observe(owner, loading)
                    userItemsState.observe(owner, userItems)
                    loadingSource = loadingState
                    loadingObserver = loading
                    userItemsSource = userItemsState
                    userItemsObserver = userItems
                }
            }
        }

        fun bindDiscoverSection(card: DashboardCard) {
            if (binding is ExpandableItemBinding) {
                binding.setDataModel(card)
                binding.setExpanded(dashboardInterface is ExpandedDashboard)
            }
        }

        private fun onRetryClick(it: View) {
            retryAction?.invoke()
        }

        // Sets the top margin at once if the event was handled, otherwise animates it
        private fun animateTopMargin(layout: ConstraintLayout, event: OneTimeEvent<Boolean>) {
            // peekContent reads the flag without taking it: true picks the active margin, false
            // the default one.
            val targetMarginRes = if (event.peekContent()) Dimens.userItemsTopMarginActive else Dimens.userItemsTopMarginDefault
            val targetTop = layout.getContext().getResources().getDimensionPixelOffset(targetMarginRes)

            if (event.hasBeenHandled()) {
                (layout.getTag(ViewIds.marginAnimator) as? ValueAnimator)?.cancel()
                // The stored animator is cancelled first so that it cannot overwrite this margin
                // on its next frame; params that are not margin params stay unchanged.
                val lp = layout.getLayoutParams() as? ViewGroup.MarginLayoutParams
                lp?.setMargins(lp.leftMargin, targetTop, lp.rightMargin, lp.bottomMargin)
            } else {
                // needClear is true unless the returned content is false, so a true event animates
                // after the configured delay and a false event animates at once.
                val needClear = event.getContentIfNotHandled() != false

                (layout.getTag(ViewIds.marginAnimator) as? ValueAnimator)?.cancel()

                val lp = layout.getLayoutParams() as? ViewGroup.MarginLayoutParams
                // With no margin params the animation starts from 0, and its updates change
                // nothing because applyAnimatedMargin finds no margin params either.
                val startTop = lp?.topMargin ?: 0
                val animator = ValueAnimator.ofInt(startTop, targetTop).apply {
                    addUpdateListener { animation -> applyAnimatedMargin(layout, animation) }
                    setDuration(layout.getContext().getResources().getInteger(AnimationValues.marginAnimationDuration).toLong())
                    setStartDelay(
                        if (needClear) layout.getContext().getResources().getInteger(AnimationValues.marginAnimationDelay).toLong() else 0L
                    )
                    interpolator = AccelerateInterpolator()
                }
                animator.start()
                // The animator is kept on the view so the next call can cancel it before it starts
                // a new one or sets the margin directly.
                layout.setTag(ViewIds.marginAnimator, animator)
            }
        }

        private fun applyAnimatedMargin(layout: ConstraintLayout, animation: ValueAnimator) {
            // The value is an Int because the animator was made with ofInt.
            val animatedTop = animation.getAnimatedValue() as Int
            val lp = layout.getLayoutParams() as? ViewGroup.MarginLayoutParams
            lp?.setMargins(lp.leftMargin, animatedTop, lp.rightMargin, lp.bottomMargin)
        }
    }

    /**
     * Built on first use from the constructor's widget; later widgets reach it through refresh.
     */
    private val linearPresenter: DashboardVisibilityTracker
            by lazy {
                DashboardVisibilityTracker(
                    dashboardInterface,
                    linearLayoutManager
                )
            }

    private val smoothPresenter: DashboardScrollTracker
            by lazy {
                DashboardScrollTracker(
                    dashboardInterface, linearLayoutManager,
                    smoothScroller
                )
            }

    /**
     * Passes scroll state to the scroll tracker and each scroll to both trackers.
     */
    fun createScrollListener(
        swipeRefreshLayout: SwipeRefreshLayout, useMoreFeature: Boolean):
            RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                smoothPresenter.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                linearPresenter.onScrolled()
                smoothPresenter.updateProgress(recyclerView)
                if (useMoreFeature) {
                    // This is the top of the first attached child, or 0 with no children. For
                    // example, a top of -12 means content is scrolled above the edge, which
                    // disables pull-to-refresh, while 0 enables it.
                    val topRowVerticalPosition =
                        if (recyclerView.getChildCount() == 0) 0 else recyclerView.getChildAt(
                            0
                        ).getTop()
                    swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0)
                }
            }
        }
    }

    /**
     * Paired with onStop, which clears what this refreshes.
     */
    fun onStart() {
        linearPresenter.refreshVisibleItems()
    }

    fun onStop() {
        linearPresenter.clearVisibleItems()
    }

    /**
     * For example, with countTasks 2, countWithHeaders 3 and 4 items: positions 0 and 1 bind
     * footers[0] and footers[1], position 2 binds the headers with index 0, and positions 3 to 6
     * bind items[0] to items[3].
     */
    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            SectionType.PRIMARY_SECTION.ordinal -> {
                holder.bindPrimarySection(
                    dashboardInterface.headers,
                    position - DashboardCounts.countTasks(dashboardInterface)
                )
            }

            SectionType.TOP_CARDS_SECTION.ordinal -> {
                dashboardInterface.footers?.let {
                    // Top cards index footers by raw position because the section starts at 0.
                    // With null footers the holder keeps whatever it showed before.
                    holder.bindDiscoverSection(it[position] as DashboardCard)
                }

            }

            else -> holder.bindDiscoverSection(dashboardInterface.items[position -
                    DashboardCounts.countWithHeaders(dashboardInterface)] as DashboardCard)
        }

        // Only discover rows are styled: the first one, at countWithHeaders, gets the first-title
        // style, and each later one gets the regular style. Earlier positions are left alone.
        if (position == DashboardCounts.countWithHeaders(dashboardInterface)) {
            androidx.core.widget.TextViewCompat.setTextAppearance(
                holder.itemView.findViewById<TextView>(ViewIds.sectionTitle),
                ColorResources.discoverTitleFirst
            )
        } else if (position !in 0 ..DashboardCounts.countWithHeaders(dashboardInterface)) {
            androidx.core.widget.TextViewCompat.setTextAppearance(
                holder.itemView.findViewById<TextView>(ViewIds.sectionTitle),
                ColorResources.discoverTitle
            )
        }
    }

    /**
     * Only primary rows get the card list layout; top cards and discover rows share the expandable
     * item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        return DashboardViewHolder(
            if (viewType == SectionType.PRIMARY_SECTION.ordinal) {
                CardListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            } else {
                ExpandableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            }
        )
    }

    /**
     * The item total is the top cards and primary rows counted by countWithHeaders plus one row
     * per discover item.
     */
    override fun getItemCount() = DashboardCounts.countWithHeaders(dashboardInterface) +
            dashboardInterface.items.size

    /**
     * countTasks is checked first, so any position below it is a top card even if countWithHeaders
     * is smaller.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < DashboardCounts.countTasks(dashboardInterface) -> SectionType.TOP_CARDS_SECTION.ordinal
            position < DashboardCounts.countWithHeaders(dashboardInterface)  -> SectionType.PRIMARY_SECTION.ordinal
            else -> SectionType.DISCOVER_SECTION.ordinal
        }
    }
}
