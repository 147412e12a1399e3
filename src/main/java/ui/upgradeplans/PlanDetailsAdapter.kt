package ui.upgradeplans

import app.ui.binding.EmptyBinding

/** A detail line of a plan card; its row (CardItemBinding) holds it as recordModel. */
class PlanDetail

/** A plan card's details, one layout_upgrade_device_plan_details_item row each (PlanListBinder.bindPlanDetails). */
class PlanDetailsAdapter(details: List<PlanDetail>) : BindingRowAdapter<PlanDetail, EmptyBinding>(
    details,
    { inflater, parent -> EmptyBinding.inflate(inflater, parent, false) },
    { binding, detail, _ -> binding.setRecordModel(detail) }
) {
    fun updateDetails(details: List<PlanDetail>) = update(details)
}
