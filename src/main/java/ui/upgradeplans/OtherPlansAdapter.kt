package ui.upgradeplans

import app.ui.binding.ExpandableSummaryBinding
import app.upgrade.UpgradeDeviceState as Plan
import com.lorrania.foundation.ui.widget.GenericExpandableLayout

/** The other plans of the plan step, one expandable summary card each (PlanListBinder.bindOtherPlans). */
class OtherPlansAdapter(
    plans: List<Plan>,
    onPlanExpanded: GenericExpandableLayout.ExpandingListener?,
    onPlanClicked: ((Plan) -> Unit)?
) : BindingRowAdapter<Plan, ExpandableSummaryBinding>(
    plans,
    { inflater, parent -> ExpandableSummaryBinding.inflate(inflater, parent, false) },
    { binding, plan, position ->
        binding.setSummaryModel(plan)
        binding.setDetailsModel(onPlanClicked)
        binding.setExpandState(onPlanExpanded)
        binding.setCurrentIndex(position)
    }
) {
    fun updatePlans(plans: List<Plan>) = update(plans)
}
