package app.account.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProductSelectorCardBinding
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse

/**
 * The product selector's cards: one per billing object, with its name and number; a tap hands the
 * billing object to onItemClick. The binding's fields carry generated names: priceText is the
 * card's title view and titleText its number view.
 */
class BillingObjectAdapter(
    private val items: List<ProfileResponse.BillingObject>,
    private val onItemClick: (ProfileResponse.BillingObject) -> Unit
) : RecyclerView.Adapter<BillingObjectAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemProductSelectorCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemProductSelectorCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // As on the dashboard, a billing object with no custom name is shown as "Numero".
        holder.binding.priceText.text = item.customName?.takeIf { it.isNotEmpty() } ?: "Numero"
        holder.binding.titleText.text = item.getMsisdnOrCli()
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = items.size
}
