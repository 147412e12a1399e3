package ui.upgradeplans

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorrania.foundation.ui.widget.GenericExpandableLayout
import app.upgrade.UpgradeDeviceState as Plan

/**
 * A class to bind different list-containing objects to [RecyclerView]s through their respective adapters.
 * It is intended to be used as a binding utility for the Data Binding Library:
 * followingly, methods should be declared in the provided static java style and annotated with [BindingAdapter].
 * Each method should be immediately followed by a [JvmStatic] annotation for interoperability.
 * They should also take a [RecyclerView] as first argument and the required param as second one.
 * Additional arguments could be required by each specific binding pattern.
 */
object PlanListBinder {

    /**
     * Bind a list of plans to the [RecyclerView] provided based on the [OtherPlansAdapter]
     *
     * @param recyclerView the recycler view to bind to
     * @param plans the list of entries to display
     * @param orderSpeedTestAction an optional plan-click action passed on to the adapter
     */

    @JvmStatic
    @BindingAdapter("items", "orderSpeedTestClick", "onPlanClicked", requireAll = false)
    fun bindOtherPlans(
        recyclerView: RecyclerView,
        plans: List<Plan>?,
        orderSpeedTestAction: ((Plan) -> Unit)?,
        onPlanExpanded: GenericExpandableLayout.ExpandingListener?
    ) {
        // A null list leaves the current adapter and its items as they are. An empty list still
        // reaches the adapter.
        plans?.let { planList ->
            when (recyclerView.adapter) {
                // The adapter is created on the first binding only. Later bindings cast the
                // existing adapter and pass just the new plans, so any other adapter type set here
                // fails the cast.
                null -> {
                    recyclerView.adapter = OtherPlansAdapter(planList, onPlanExpanded, orderSpeedTestAction)
                    // Turning off nested scrolling and scroll-container status makes the list
                    // scroll with its parent instead of on its own.
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.isScrollContainer = false
                }
                else -> (recyclerView.adapter as OtherPlansAdapter).updatePlans(planList)
            }
        }
    }

    /**
     * Bind a list of subscriptions to the [RecyclerView] provided, based on the [SubscriptionsAdapter]
     *
     * @param recyclerView the recycler view to bind to
     * @param subs the list of entries to display
     */
    @JvmStatic
    @BindingAdapter("subscriptions")
    fun bindSubscriptions(
        recyclerView: RecyclerView,
        subs: List<Subscription>?
    ) {
        // A null list is ignored. On the first non-null list the adapter is created, and after
        // that it only receives updates.
        subs?.let { orderedProdList ->
            when (recyclerView.adapter) {
                null -> {
                    recyclerView.adapter = SubscriptionsAdapter(orderedProdList)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.isScrollContainer = false
                }
                else -> (recyclerView.adapter as SubscriptionsAdapter).updateSubscriptions(orderedProdList)
            }
        }
    }

    /**
     * Bind a list of subscription details to the [RecyclerView] provided based on the [PlanDetailsAdapter]
     *
     * @param recyclerView the recycler view to bind to
     * @param details the list of entries to display
     */
    @JvmStatic
    @BindingAdapter("planDetails")
    fun bindPlanDetails(
        recyclerView: RecyclerView,
        details: List<PlanDetail>?
    ) {
        // A null list is ignored. An existing adapter is assumed to be a PlanDetailsAdapter and
        // only gets the new details.
        details?.let { detailsList ->
            when (recyclerView.adapter) {
                null -> {
                    recyclerView.adapter = PlanDetailsAdapter(detailsList)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.isScrollContainer = false
                }
                else -> (recyclerView.adapter as PlanDetailsAdapter).updateDetails(detailsList)
            }
        }
    }
}
