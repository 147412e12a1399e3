package ui.upgradeplans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ExpandableSummaryBinding
import app.upgrade.UpgradeDeviceState as Plan
import com.lorrania.foundation.ui.widget.GenericExpandableLayout

/** The other plans of the plan step, one expandable summary card each (PlanListBinder.bindOtherPlans). */
class OtherPlansAdapter(
    private var plans: List<Plan>,
    private val onPlanExpanded: GenericExpandableLayout.ExpandingListener,
    private val onPlanClicked: ((Plan) -> Unit)?
) : RecyclerView.Adapter<OtherPlansAdapter.PlanHolder>() {

    class PlanHolder(val binding: ExpandableSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanHolder(ExpandableSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        holder.binding.setSummaryModel(plans[position])
        holder.binding.setDetailsModel(onPlanClicked)
        holder.binding.setExpandState(onPlanExpanded)
        holder.binding.setCurrentIndex(position)
        holder.binding.executePendingBindings()
    }

    fun updatePlans(plans: List<Plan>) {
        this.plans = plans
        notifyDataSetChanged()
    }
}
