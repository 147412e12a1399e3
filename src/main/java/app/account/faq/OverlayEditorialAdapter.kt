/*
 * Renders a mixed editorial overlay list of spacers, expandable cards and call-to-action buttons
 * in a RecyclerView. The list is handed to ListAdapter through setItems, which init also calls.
 * getItemViewType maps each model subclass to a numeric code, onCreateViewHolder turns that code
 * into the matching holder, and onBindViewHolder casts the item back to the same subclass. Each
 * bound card gets a new OverlayViewModel, and its expanded LiveData drives the long-description
 * section through an observer tied to the fragment activity's lifecycle. Button taps go to
 * onCtaClick with the tapped item.
 */
package app.account.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SolroNoButtonBinding
import app.databinding.SolroNoCardBinding
import app.databinding.ItemSolroNoSpaceBinding
import app.extensions.dpToPxOfInt
import app.extensions.setBackgroundStyle
import app.extensions.setHtmlText
import app.overlay2.OverlayViewModel
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialRvModel

class OverlayEditorialAdapter(
    private val  fragment: FragmentActivity?,
    initialList: List<OverlayEditorialRvModel.AOverlayModel>,
    private val onCtaClick: (OverlayEditorialRvModel.ButtonModel) -> Unit
) : ListAdapter<OverlayEditorialRvModel.AOverlayModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<OverlayEditorialRvModel.AOverlayModel>() {
            // Two items count as the same only when they are equal, so any field change makes
            // DiffUtil treat the new item as a different one.
            override fun areItemsTheSame(
                oldItem: OverlayEditorialRvModel.AOverlayModel,
                newItem: OverlayEditorialRvModel.AOverlayModel
            ): Boolean {
                return oldItem == newItem
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted. Cards compare by
            // title and buttons by actionURL, and any other pairing, including two SpaceModel
            // items, reports changed and is rebound.
            override fun areContentsTheSame(
                oldItem: OverlayEditorialRvModel.AOverlayModel,
                newItem: OverlayEditorialRvModel.AOverlayModel
            ): Boolean {
                return when {
                    oldItem is OverlayEditorialRvModel.CardModel && newItem is OverlayEditorialRvModel.CardModel ->
                        oldItem.title == newItem.title
                    oldItem is OverlayEditorialRvModel.ButtonModel && newItem is OverlayEditorialRvModel.ButtonModel ->
                        oldItem.actionURL == newItem.actionURL
                    else -> false
                }
            }
        }
    }

    inner class SpaceViewHolder(
        private val binding: ItemSolroNoSpaceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OverlayEditorialRvModel.SpaceModel) {
            // Skips binding when the holder is no longer tied to an adapter position, for example
            // when its item was removed before the bind ran.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            // Sets the height on the spacer's existing layoutParams object instead of assigning a
            // new params instance.
            binding.spacer.layoutParams.height = item.sizeDp.dpToPxOfInt().toInt()
        }
    }

    inner class CardViewHolder(
        private val binding: SolroNoCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the view model whose expanded LiveData this holder currently observes, so that a
         * recycled holder can detach that observer before it observes the next card.
         */
        private var boundViewModel: OverlayViewModel? = null

        fun bind(viewModel: OverlayViewModel) {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val context = binding.root.context

            // When they are empty, the title and short description use INVISIBLE and keep their
            // layout space, whereas titleText and longDescription use GONE and collapse.
            val titleRes = viewModel.title.value
            if (!titleRes.isNullOrEmpty()) {
                binding.title.visibility = View.VISIBLE
                binding.title.setHtmlText(titleRes)
            } else {
                binding.title.visibility = View.INVISIBLE
            }

            val shortDesc = viewModel.shortDescription.value
            if (!shortDesc.isNullOrEmpty()) {
                binding.shortDescription.visibility = View.VISIBLE
                binding.shortDescription.setHtmlText(shortDesc)
            } else {
                binding.shortDescription.visibility = View.INVISIBLE
            }

            // The expand/collapse toggle (titleText) appears only when a long description exists,
            // and the observer below sets its label.
            val longDesc = viewModel.longDescription.value
            if (!longDesc.isNullOrEmpty()) {
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }

            // When fragment is null, no observer is attached, so longDescription and the titleText
            // label keep whatever state this view last had.
            fragment?.let { owner ->
                boundViewModel?.expanded?.removeObservers(owner)
                boundViewModel = viewModel
                viewModel.expanded.observe(owner) { isExpanded ->
                    val desc = viewModel.longDescription.value
                    // If expanded is true and the description is non-empty, the text is shown with
                    // the close label. If expanded is true but the description is empty, the
                    // section stays collapsed with the expand label.
                    if (isExpanded && !desc.isNullOrEmpty()) {
                        binding.longDescription.visibility = View.VISIBLE
                        binding.longDescription.setHtmlText(desc)
                        binding.titleText.text = context.getString(R.string.overlay_close_text)
                    } else {
                        binding.longDescription.visibility = View.GONE
                        binding.titleText.text = context.getString(R.string.overlay_expand_text)
                    }
                }
            }

            // The click only forwards to the view model, and any change to the views comes through
            // the expanded observer above.
            binding.titleText.setOnClickListener {
                viewModel.toggleExpanded()
            }
        }
    }

    inner class ButtonViewHolder(
        private val binding: SolroNoButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OverlayEditorialRvModel.ButtonModel) {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val context = binding.root.context

            binding.overlayButton.text = item.label
            binding.overlayButton.setBackgroundStyle(item.backgroundColor, item.fontColor)
            // The whole row root takes the tap and passes the item bound here to onCtaClick, and
            // it is reassigned on each bind so a recycled row reports its current item.
            binding.root.setOnClickListener {
                onCtaClick(item)
            }
        }
    }

    /**
     * On the first submission there is no old list to diff against, so the initial list is applied
     * straight away.
     */
    init {
        setItems(initialList)
    }

    /**
     * Returns currentList, the read-only list last applied by the differ, not the list object
     * passed to setItems.
     */
    val items: List<OverlayEditorialRvModel.AOverlayModel>
        get() = currentList

    fun setItems(value: List<OverlayEditorialRvModel.AOverlayModel>) {
        submitList(value)
    }

    /**
     * The count follows currentList, so it stays in step with what getItem can index.
     */
    override fun getItemCount(): Int = items.size

    /**
     * These codes must match the branches in onCreateViewHolder, and any other AOverlayModel
     * subclass throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OverlayEditorialRvModel.SpaceModel -> 0
            is OverlayEditorialRvModel.CardModel -> 1
            is OverlayEditorialRvModel.ButtonModel -> 2
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * A card is wrapped in a new OverlayViewModel built from its CardModel every time it is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpaceViewHolder -> holder.bind(getItem(position) as OverlayEditorialRvModel.SpaceModel)
            is CardViewHolder -> holder.bind(OverlayViewModel(getItem(position) as OverlayEditorialRvModel.CardModel))
            is ButtonViewHolder -> holder.bind(getItem(position) as OverlayEditorialRvModel.ButtonModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SpaceViewHolder(ItemSolroNoSpaceBinding.inflate(inflater, parent, false))
            1 -> CardViewHolder(SolroNoCardBinding.inflate(inflater, parent, false))
            2 -> ButtonViewHolder(SolroNoButtonBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }
}
