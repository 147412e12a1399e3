package ui.upgradeplans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentBinding
import resources.LayoutIds

/** A subscription of a plan card's list; its row (CardImageBinding) holds it as contentModel. */
class Subscription

/** A plan card's subscriptions, one layout_upgrade_device_subscriptions_item row each (PlanListBinder.bindSubscriptions). */
class SubscriptionsAdapter(private var subscriptions: List<Subscription>) :
    RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionHolder>() {

    class SubscriptionHolder(val binding: ContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = subscriptions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubscriptionHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.layout_upgrade_device_subscriptions_item, parent, false)
    )

    override fun onBindViewHolder(holder: SubscriptionHolder, position: Int) {
        holder.binding.setContentModel(subscriptions[position])
        holder.binding.executePendingBindings()
    }

    fun updateSubscriptions(subscriptions: List<Subscription>) {
        this.subscriptions = subscriptions
        notifyDataSetChanged()
    }
}
