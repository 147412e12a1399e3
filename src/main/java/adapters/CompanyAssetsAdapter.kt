package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompanyManagementAssetDataBinding
import app.databinding.ItemCompanyManagementAssetBinding
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse

/** The company management screen's asset groups: each row shows the group's title and value, and its details below. */
class CompanyAssetsAdapter(
    private val items: List<AccountManagementAssetResponse.CompanyAssetItem>
) : RecyclerView.Adapter<CompanyAssetsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCompanyManagementAssetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCompanyManagementAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.titleText.text = items[position].title.orEmpty()
        holder.binding.subtitleText.text = items[position].value.orEmpty()
        holder.binding.assetsRecyclerView.adapter = DetailsAdapter(items[position].detailsList ?: emptyList())
    }

    override fun getItemCount() = items.size

    /** A group's details (item_company_management_asset_data): each row shows the detail's title and value. */
    class DetailsAdapter(
        private val details: List<AccountManagementAssetResponse.AssetCommonDetail>
    ) : RecyclerView.Adapter<DetailsAdapter.ViewHolder>() {

        class ViewHolder(val binding: CompanyManagementAssetDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(CompanyManagementAssetDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.labelText.text = details[position].title.orEmpty()
            holder.binding.valueText.text = details[position].value.orEmpty()
        }

        override fun getItemCount() = details.size
    }
}
