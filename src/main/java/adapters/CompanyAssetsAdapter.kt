package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompanyManagementAssetDataBinding
import app.databinding.ItemCompanyManagementAssetBinding
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse

/** The company management screen's asset groups: each row shows the group's title and value, and its details below. */
class CompanyAssetsAdapter(
    items: List<AccountManagementAssetResponse.CompanyAssetItem>
) : RowsAdapter<AccountManagementAssetResponse.CompanyAssetItem, ItemCompanyManagementAssetBinding>(
    items,
    { inflater, parent -> ItemCompanyManagementAssetBinding.inflate(inflater, parent, false) },
    { binding, item ->
        binding.titleText.text = item.title.orEmpty()
        binding.subtitleText.text = item.value.orEmpty()
        // A group's details (item_company_management_asset_data): each row shows the detail's title and value.
        binding.assetsRecyclerView.adapter = RowsAdapter<AccountManagementAssetResponse.AssetCommonDetail, CompanyManagementAssetDataBinding>(
            item.detailsList ?: emptyList(),
            { inflater, parent -> CompanyManagementAssetDataBinding.inflate(inflater, parent, false) },
            { row, detail ->
                row.labelText.text = detail.title.orEmpty()
                row.valueText.text = detail.value.orEmpty()
            })
    })

/** A list whose rows are inflated by inflate and filled from their item by bind. */
open class RowsAdapter<T, B : ViewDataBinding>(
    private val items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup) -> B,
    private val bind: (B, T) -> Unit
) : RecyclerView.Adapter<RowsAdapter.ViewHolder<B>>() {

    class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) = bind(holder.binding, items[position])

    override fun getItemCount() = items.size
}
