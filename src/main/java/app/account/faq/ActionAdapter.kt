package app.account.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompanyActionItemBinding
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction

/** A list of actions, each shown by its title; a tap hands the action to onClick. */
class ActionAdapter(
    private val items: List<AssetAction>,
    private val onClick: (AssetAction) -> Unit
) : RecyclerView.Adapter<ActionAdapter.ViewHolder>() {

    class ViewHolder(val binding: CompanyActionItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CompanyActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.label.text = item.title.orEmpty()
        holder.binding.getRoot().setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
