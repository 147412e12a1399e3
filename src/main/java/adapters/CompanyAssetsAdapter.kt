package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCompanyManagementAssetBinding
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse

/** The company management screen's asset groups: each row shows the group's title and value. */
class CompanyAssetsAdapter(
    private val items: List<AccountManagementAssetResponse.CompanyAssetItem>
) : RecyclerView.Adapter<CompanyAssetsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCompanyManagementAssetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCompanyManagementAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.titleText.text = items[position].title.orEmpty()
        holder.binding.subtitleText.text = items[position].value.orEmpty()
    }

    override fun getItemCount() = items.size
}
