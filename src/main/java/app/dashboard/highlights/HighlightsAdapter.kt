/*
 * Shows rows of highlight cards in a RecyclerView, where each row state carries a list whose first
 * two entries fill a left and a right card. DiffUtil matches rows by name and compares their
 * contents with equals. For each card, the card type string selects label autosizing, the label's
 * line limit, the label height and the green footer dot. Colours come from the card state, or from
 * defaults read from the layout when the holder is created. One entry gives a single wide card and
 * two entries give a pair of equal cards. The initial list is submitted during construction.
 */
package app.dashboard.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.state.HighlightItemUiState
import app.dashboard.state.SectionItemHighlightUiState
import app.databinding.DashboardCardBinding
import app.databinding.ItemHomeChildHighlightsRowBinding
import app.extensions.getColorIntOrWhite
import app.extensions.setGradientBackground
import app.extensions.setHtmlText
import com.bumptech.glide.Glide
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.adapter.dashboard.HighlightCardType

class HighlightsAdapter(
    initialList: List<SectionItemHighlightUiState>,
    private val onItemClick: ((HighlightItemUiState) -> Unit)
) : ListAdapter<SectionItemHighlightUiState, HighlightsAdapter.HighlightViewHolder>(
    object : DiffUtil.ItemCallback<SectionItemHighlightUiState>() {
        /**
         * Rows with the same name count as the same row, so a changed row is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: SectionItemHighlightUiState, newItem: SectionItemHighlightUiState): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SectionItemHighlightUiState, newItem: SectionItemHighlightUiState): Boolean {
            // Content equality depends on the row state's equals.
            return oldItem == newItem
        }
    }
) {

    inner class HighlightViewHolder(private val binding: ItemHomeChildHighlightsRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These defaults are read from the left card's views before any bind changes them, and
         * they reset the colours of both cards when a state gives no colour.
         */
        private val defaultCaptionColors = binding.leftHighlightContent.caption.textColors
        private val defaultLabelColors = binding.leftHighlightContent.label.textColors
        private val defaultValueColors = binding.leftHighlightContent.value.textColors

        private fun bindCardContent(cardBinding: DashboardCardBinding, data: HighlightItemUiState?) {
            // A null card state returns without touching that card's views.
            data ?: return
            val context = cardBinding.root.context

            val isRoaming = data.cardType == HighlightCardType.ROAMING.value
            val isEditorial = data.cardType == HighlightCardType.EDITORIAL.value
            val isBilling = data.cardType == HighlightCardType.BILLING.value

            // These values go to setAutoSizeTextTypeWithDefaults: 0 turns autosizing off for
            // editorial cards, and 1 turns on uniform autosizing for the other types.
            val labelSizeMode = if (isEditorial) 0 else 1
            val defaultMaxLines = 2
            // The label is limited to 1 line for billing cards and 2 lines for the other types.
            val titleMaxLines = if (isBilling) 1 else defaultMaxLines

            val fallbackSubtitleHeightPx =
                context.resources.getDimensionPixelSize(R.dimen.highlights_body_height_editorial_fixed)
            // Editorial labels wrap their content, and every other type gets the fixed pixel
            // height from the dimension resource.
            val bodyHeightPx = if (isEditorial) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                fallbackSubtitleHeightPx
            }

            cardBinding.caption.apply {
                text = data.itemTitle.orEmpty()


                // Uses the given colour, or the layout's default colour when none is given.
                data.itemFontColor?.let { setTextColor(it.getColorIntOrWhite()) } ?: setTextColor(defaultCaptionColors)
            }

            cardBinding.label.apply {
                maxLines = titleMaxLines
                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(this, labelSizeMode)

                // The params are assigned back to the view so that the new height takes effect.
                layoutParams = layoutParams.apply {
                    height = bodyHeightPx
                }

                setHtmlText(data.itemSubtitle)

                data.itemFontColor?.let { setTextColor(it.getColorIntOrWhite()) } ?: setTextColor(defaultLabelColors)
            }

            cardBinding.value.apply {
                text = data.action?.label.orEmpty()
                data.action?.fontColor?.let { setTextColor(it.getColorIntOrWhite()) } ?: setTextColor(defaultValueColors)
            }

            cardBinding.greenDotFooter.visibility = if (isRoaming) View.VISIBLE else View.GONE

            // The visibility flag and the image load come from the same non-null, non-empty check.
            val secondVisible = (!data.itemIcon.isNullOrEmpty()).also {
                if (it) {
                    Glide.with(context)
                        .load(data.itemIcon)
                        .into(cardBinding.secondIcon)
                }
            }
            cardBinding.secondIcon.visibility = if (secondVisible) View.VISIBLE else View.GONE

            // Missing entries in the gradient's colour list are passed as null.
            data.itemBackgroundGradient?.let { gradient ->
                cardBinding.highlightGradient.setGradientBackground(
                    gradient.colors?.getOrNull(0)?.hex,
                    gradient.colors?.getOrNull(1)?.hex,
                    gradient.direction
                )
            }

            // The trailing image is shown for any non-null value, empty string included, which
            // differs from the empty check used for the second icon.
            val bgVisible = data.itemBackgroundImage?.let {
                Glide.with(context)
                    .load(it)
                    .into(cardBinding.trailingIcon)
                true
            } ?: false

            cardBinding.trailingIcon.visibility = if (bgVisible) View.VISIBLE else View.GONE

            // The listener is replaced on each bind, so a tap reports the card state bound most
            // recently.
            cardBinding.container.setOnClickListener { onItemClick(data) }
        }

        /**
         * Null or empty row contents hide both cards.
         */
        fun bind(item: SectionItemHighlightUiState) {
            val contents = item.rowContents
            if (contents.isNullOrEmpty()) {
                binding.firstCard.visibility = View.GONE
                binding.rightHighlightCard.visibility = View.GONE
                return
            }
            binding.firstCard.visibility = View.VISIBLE

            // Entries after the second are ignored, so a row with three entries shows two cards.
            bindCardContent(binding.leftHighlightContent, contents.getOrNull(0))

            if (contents.size > 1) {
                binding.rightHighlightCard.visibility = View.VISIBLE
                bindCardContent(binding.rightHighlightContent, contents.getOrNull(1))
                
                // Use a 5:4 ratio for both cards in the row
                val constraintSet = ConstraintSet()
                // Cloning copies the layout's current constraints, so only the ratios set below
                // change when applyTo writes them back.
                constraintSet.clone(binding.rootLayout)
                constraintSet.setDimensionRatio(binding.firstCard.id, "5:4")
                constraintSet.setDimensionRatio(binding.rightHighlightCard.id, "5:4")
                constraintSet.applyTo(binding.rootLayout)
            } else {
                binding.rightHighlightCard.visibility = View.GONE
                
                // Expand first card to 10:4 ratio for a wider view
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.rootLayout)
                // The hidden right card's ratio is left as it was.
                constraintSet.setDimensionRatio(binding.firstCard.id, "10:4")
                constraintSet.applyTo(binding.rootLayout)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemHomeChildHighlightsRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HighlightViewHolder(binding)
    }

    // The item count is the size of the list the differ last committed, not of a list that is
    // still being diffed.
    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    init {
        // Submitting here shows the constructor's list without a separate submitList call from the
        // caller.
        submitList(initialList)
    }
}
