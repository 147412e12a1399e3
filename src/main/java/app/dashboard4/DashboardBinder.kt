/*
 * Static binding helpers that fill dashboard slots with card views, set up the dashboard
 * RecyclerView, and build a row of header chips styled by status. A card slot shows the card's own
 * view, a locally built error card, or a placeholder frame when every section is empty. The list
 * binder creates the layout manager and adapter on the first bind and afterwards only pushes new
 * dashboard data into the existing adapter. Chip building is posted to run after layout, and
 * delayed status changes and fades use RxJava timers observed on the main thread.
 */
package app.dashboard4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.DashboardCard
import app.dashboard.DashboardWidget
import app.dashboard3.ProgressStatus
import app.dashboardtypes.FullScreenErrorDashboard
import app.localization.LocalizedStrings
import app.viewmodel2.OneTimeEvent
import app.ui.binding.ImageDataBinding
import app.ui.binding.ImagePairTextBinding
import app.ui.binding.TitleSubtitleBinding
import app.ui.extensions.ViewAnimations
import app.widget.BadgeFrameLayout
import app.widget.BannerFrameLayout
import app.widget.CardFrameLayout
import com.lorrania.mva10.framework.dashboard.ui.views.ConfigurableScrollLayoutManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import resources.AddonConstants
import resources.Dimens
import resources.ViewIds
import result.LoadState
import result.OperationResult
import java.util.concurrent.TimeUnit
import kotlin.math.min

object DashboardBinder {

    /**
     * Fills one slot from cards[index]. An index at or past the end hides the slot but keeps its
     * space, and a negative index leaves it untouched; with three cards, index 3 hides and index
     * -1 does nothing. The card's view is removed from any old parent first, because addView
     * throws IllegalStateException for a view that already has one.
     */
    private fun bindCardAt(group: ViewGroup, cards: List<DashboardCard>, index: Int, listener: ((View, Int) -> Unit)?) {
        when {
            index >= cards.size -> group.visibility = View.INVISIBLE
            index > -1 -> {
                group.visibility = View.VISIBLE
                group.removeAllViews()
                val result = cards[index].result
                // An ERROR result gets a fallback card from createCard, carrying the result's
                // message and the click listener for this slot index.
                if (result == OperationResult.ERROR) group.addView(createCard(group, index, result.message, listener) as View)
                else cards[index].createView(group.context).also { c -> (c.parent as ViewGroup?)?.removeView(c) }.also(group::addView)
            }
        }
    }

    /**
     * With isEmpty false the card's view, detached from any old parent, replaces the content, and
     * a null card leaves the group as it is; with isEmpty true a BadgeFrameLayout placeholder is
     * shown.
     */
    @JvmStatic
    fun setCardContent(viewGroup: ViewGroup, card: DashboardCard?, isEmpty: Boolean) {
        when {
            !isEmpty -> card?.let{
                it.createView(viewGroup.context).apply { (this.parent as ViewGroup?)?.removeView(this) }
                    .also { viewGroup.removeAllViews(); viewGroup.addView(it as View) }
            }

            else -> viewGroup.run { removeAllViews(); addView(BadgeFrameLayout(context, null, 0)) }
        }
    }

    /**
     * Null cards change nothing. Unless every section is empty, the slot is filled by bindCardAt;
     * otherwise a placeholder matching the slot is shown: banner for 0, badge for 1, card frame
     * for 2 and 3, and any other index is left alone.
     */
    @JvmStatic
    fun bindSectionState(viewGroup: ViewGroup, cards: List<DashboardCard>?, index: Int, allEmpty: Boolean, listener: ((View, Int) -> Unit)?) {
        cards?.let{
            when {
                !allEmpty -> bindCardAt(viewGroup, it, index, listener)
                index == 0 -> viewGroup.removeAllViews().also { viewGroup.addView(BannerFrameLayout(viewGroup.context, null, 0)) }
                index == 1 -> viewGroup.removeAllViews().also { viewGroup.addView(BadgeFrameLayout(viewGroup.context, null, 0)) }
                index == 2 -> viewGroup.removeAllViews().also { viewGroup.addView(CardFrameLayout(viewGroup.context, null, 0)) }
                index == 3 -> viewGroup.removeAllViews().also { viewGroup.addView(CardFrameLayout(viewGroup.context, null, 0)) }
            }
        }
    }

    @JvmStatic
    fun bindDashboardList(
        recyclerView: RecyclerView,
        cardsContainerRoot: DashboardWidget?,
        lifecycleOwner: LifecycleOwner,
        dashboardBindingData: DashboardBindingData,
        swipeRefreshLayout: SwipeRefreshLayout
    ) {
        if (cardsContainerRoot == null) {
            return
        }
        if (recyclerView.adapter == null) {
            val scrollLayoutManager = ConfigurableScrollLayoutManager(recyclerView.context)
            // Scrolling stays off while the dashboard is a full-screen error.
            scrollLayoutManager.scrollEnabled = cardsContainerRoot !is FullScreenErrorDashboard
            val scrollSlower = OffsetSmoothScroller(recyclerView.context)
            val myAdapter = DashboardAdapter(cardsContainerRoot, scrollLayoutManager, scrollSlower)
            myAdapter.retryAction = dashboardBindingData.onRefreshButtonClickListener as (() -> Unit)?
            myAdapter.itemClickListener = dashboardBindingData.onPrimaryItemTryAgainClickListener as ((View, Int) -> Unit)?
            myAdapter.setLoadingLiveData(dashboardBindingData.updateStateLiveDataHolder.state as MutableLiveData<Boolean>)
            myAdapter.setUserItemsLiveData(dashboardBindingData.successStatusSingleEventLiveDataHolder.state as MutableLiveData<OneTimeEvent<Boolean>>)
            myAdapter.lifecycleOwner = lifecycleOwner
            // PREVENT keeps RecyclerView from applying saved scroll state for now; the post below
            // switches to PREVENT_WHEN_EMPTY after the current frame, so saved state is restored
            // once the adapter has items.
            myAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            recyclerView.layoutManager = scrollLayoutManager
            recyclerView.adapter = myAdapter
            recyclerView.post { setPreventWhenEmpty(myAdapter) }
            recyclerView.addOnScrollListener(myAdapter.createScrollListener(swipeRefreshLayout, dashboardBindingData.isDashboardSwipeRefreshIsEnabled))
        } else {
            val isFullscreenError = cardsContainerRoot is FullScreenErrorDashboard
            // Later binds update the adapter only for a full-screen error or a tracker that is not
            // LOADING, so a loading dashboard keeps the previous content on screen. The casts rely
            // on the first branch having set this adapter and layout manager.
            if (isFullscreenError || cardsContainerRoot.tracker != LoadState.LOADING) {
                val adapter = recyclerView.adapter as DashboardAdapter
                val scrollLayoutManager = recyclerView.layoutManager as ConfigurableScrollLayoutManager
                scrollLayoutManager.scrollEnabled = !isFullscreenError
                adapter.setLoadingLiveData(dashboardBindingData.updateStateLiveDataHolder.state as MutableLiveData<Boolean>)
                adapter.updateDashboardInterface(cardsContainerRoot)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setPreventWhenEmpty(adapter: DashboardAdapter) {
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    @JvmStatic
    fun bindEioMessage(viewGroup: ViewGroup, eioData: Pair<EioItem, *>, fragmentManager: FragmentManager?) {
        val eioItem = eioData.first
    }

    /** Chip bindings **/
    @JvmStatic
    fun bindChipList(chipList: LinearLayout, defaultList: List<EioItem>?, main: ProgressStatus?, animatePlaceholders: Boolean, animateUnspecific: Boolean) {
        // Posting defers the work until after layout, when chipList.width is measured; before that
        // the width is zero and no chip would fit.
        val unspecific = defaultList?.map { it.icon }
        chipList.post { addChipsAndIcons(chipList, unspecific, animatePlaceholders, defaultList, animateUnspecific, main) }
    }

    private fun addChipsAndIcons(
        chipList: LinearLayout,
        unspecific: List<String>?,
        animatePlaceholders: Boolean,
        eioItems: List<EioItem>?,
        animateUnspecific: Boolean,
        status: ProgressStatus?
    ) {
        with(chipList) {
            chipList.removeAllViews()
            unspecific?.let {
                // Width divided by one chip plus its spacing, truncated; width 1000 px with chip
                // 100 and spacing 20 gives 8.33, so 8. take also caps the count at 8.
                val chipCouldFitSize = (chipList.width / (chipList.context.resources.getDimension(Dimens.chipWidth) + chipList.context.resources.getDimension(Dimens.chipSpacing))).toInt()
                for (icon in it.take(min(chipCouldFitSize, 8))) {
                    val chipBinding = ImageDataBinding.inflate(LayoutInflater.from(chipList.context), null, false)
                    chipBinding.setTitle(icon)
                    chipList.addView(chipBinding.root)
                }
                animateChildren(chipList, animateUnspecific)
                // Items are matched to chips by index; items past the last chip are skipped, and
                // each chip root must be a FrameLayout.
                eioItems?.forEachIndexed { index, eioItem ->
                    if (chipList.getChildAt(index) != null) {
                        val chipImageBinding = chipList.getChildAt(index) as FrameLayout
                        val imageIcon = chipImageBinding.findViewById<ImageView>(ViewIds.dashboardHeaderIcon)
                        if (!animatePlaceholders) {
                            PullViewBinder.applyHeaderIconStatus(imageIcon, eioItem.status, status)
                        } else {
                            // Apply the item's status once the 5 second delay has passed
                            Completable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe { PullViewBinder.applyHeaderIconStatus(imageIcon, eioItem.status, status) }
                        }
                    }
                }
            }
        }
    }

    /** Status bindings **/
    @JvmStatic
    fun applyAnimationStatus(view: View, status: ProgressStatus?, animatePlaceholders: Boolean) {
        // IN_PROGRESS fades the view in, DONE clears its animation, null leaves it alone; ERROR
        // fades in and clears after 5 seconds when placeholders animate, otherwise clears at once.
        when (status) {
            ProgressStatus.IN_PROGRESS -> ViewAnimations.fadeIn(view)
            ProgressStatus.ERROR -> if (animatePlaceholders) {ViewAnimations.fadeIn(view); Completable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { view.clearAnimation() }} else view.clearAnimation()
            ProgressStatus.DONE -> view.clearAnimation()
            null -> Unit
        }
    }

    /** Local factoryHelper **/
    private fun createCard(group: ViewGroup,
        index: Int,
        errorMsg: String?,
        listener: ((View, Int) -> Unit)?
    ) = when (index) {
            // Slots 0 and 1 get a title/subtitle card, any other index an image card with two
            // labels, so index 3 is labelled DBsecCard3. A tap on the root passes the root and the
            // slot index to listener, if set.
            0, 1 -> TitleSubtitleBinding.inflate(LayoutInflater.from(group.context), null, false).apply {
                setTitle(if (index == 0) "DBmainCard" else "DBsecCard1")
                // A null or empty message falls back to the localized error string for this card
                // kind.
                setSubtitle(if (errorMsg.isNullOrEmpty()) LocalizedStrings.resolve(AddonConstants.primaryCardError) else errorMsg) }.root

        else -> ImagePairTextBinding.inflate(LayoutInflater.from(group.context), null, false).apply {
            setPrimaryLabel(if (index == 2) { "DBsecCard2" } else "DBsecCard3")
            setSecondaryLabel(if (errorMsg.isNullOrEmpty()) LocalizedStrings.resolve(AddonConstants.secondaryCardError) else errorMsg) }.root
    }.apply { setOnClickListener { l -> listener?.invoke(this, index) }
}

    /** Animations **/

private fun animateFadeIn(view: View, duration: Long) = ViewAnimations.slideIn(view, duration)

/**
 * With animation, each child slides in after 700 ms times its index, so index 2 starts at 1400 ms,
 * with 50 as duration; without it every child is made visible at once.
 */
fun animateChildren(linearLayout: LinearLayout, animatePlaceholders: Boolean) {
    linearLayout.children.forEachIndexed { index, child -> when {
        animatePlaceholders -> Completable.timer(700 * index.toLong(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { animateFadeIn(child, 50) }
        else -> child.visibility = View.VISIBLE
    }
}
}
}
