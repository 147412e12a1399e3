package ui.upgradeplans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmptyBinding

/** A detail line of a plan card; its row (CardItemBinding) holds it as recordModel. */
class PlanDetail

/** A plan card's details, one layout_upgrade_device_plan_details_item row each (PlanListBinder.bindPlanDetails). */
class PlanDetailsAdapter(private var details: List<PlanDetail>) :
    RecyclerView.Adapter<PlanDetailsAdapter.DetailHolder>() {

    class DetailHolder(val binding: EmptyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = details.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DetailHolder(EmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        holder.binding.setRecordModel(details[position])
        holder.binding.executePendingBindings()
    }

    fun updateDetails(details: List<PlanDetail>) {
        this.details = details
        notifyDataSetChanged()
    }
}
