package ui.upgradeplans

import androidx.databinding.DataBindingUtil
import app.ui.binding.ContentBinding
import resources.LayoutIds

/** A subscription of a plan card's list; its row (CardImageBinding) holds it as contentModel. */
class Subscription

/** A plan card's subscriptions, one layout_upgrade_device_subscriptions_item row each (PlanListBinder.bindSubscriptions). */
class SubscriptionsAdapter(subscriptions: List<Subscription>) : BindingRowAdapter<Subscription, ContentBinding>(
    subscriptions,
    { inflater, parent -> DataBindingUtil.inflate(inflater, LayoutIds.layout_upgrade_device_subscriptions_item, parent, false) },
    { binding, subscription, _ -> binding.setContentModel(subscription) }
) {
    fun updateSubscriptions(subscriptions: List<Subscription>) = update(subscriptions)
}
