/*
 * Binds one discovery slide onto a slim slide layout: an optional fixed width, a gradient behind
 * the image area, one of two images chosen by the layout string, the title, and an action row
 * whose label, icon, background and padding depend on the action's fields. The views that bind
 * shows or hides get a visibility in both branches, so a recycled holder does not keep the
 * previous slide's state for those views. A tap goes to onItemClick when one was given, and
 * otherwise to linkHandler with the action URL and the card title.
 */
package app.dashboard.highlights

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeChildDiscoverySlideSlimBinding
import app.extensions.getColorIntOrWhite
import app.extensions.setGradientBackground
import app.extensions.setHtmlText
import com.bumptech.glide.Glide
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState

class DiscoverySlideViewHolder(
    private val binding: HomeChildDiscoverySlideSlimBinding,
    private val onItemClick: ((SectionItemDiscoverySlideUiState) -> Unit)? = null,
    private val linkHandler: Function2<String, String, Unit>? = null,
    private val itemWidth: Int? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SectionItemDiscoverySlideUiState) {
        // A null itemWidth keeps the layout params from inflation; a value such as 300 replaces
        // them with 300 px by WRAP_CONTENT height.
        itemWidth?.let {
            binding.layoutSlide.layoutParams = RecyclerView.LayoutParams(it, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        // Only the first two gradient colours are used, and a missing entry is passed as null.
        item.itemBackgroundGradient?.let { gradient ->
            binding.imageSlide.setGradientBackground(
                gradient.colors?.getOrNull(0)?.hex,
                gradient.colors?.getOrNull(1)?.hex,
                gradient.direction
            )
        }

        // The layout string decides which image can appear: the gradient layout shows only the
        // side overlay, and any other layout shows only the background image in the icon view, so
        // both never show together.
        val isGradientLayout = item.itemLayout == "SLIM_LAYOUT_GRADIENT_IMAGE_TEXT"

        binding.imageSlideOverlay.visibility = if (isGradientLayout && item.itemSideImage != null) {
            // The image load starts only in the branch that makes the view visible.
            Glide.with(binding.root.context)
                .load(item.itemSideImage)
                .into(binding.imageSlideOverlay)
            View.VISIBLE
        } else View.GONE

        binding.imageSlideIcon.visibility = if (!isGradientLayout && item.itemBackgroundImage != null) {
            Glide.with(binding.root.context)
                .load(item.itemBackgroundImage)
                .into(binding.imageSlideIcon)
            View.VISIBLE
        } else View.GONE

        binding.textSlideTitle.setHtmlText(item.itemTitle)
        binding.textSlideTitle.setTextColor(
            item.itemFontColor.getColorIntOrWhite()
        )

        binding.includeDiscovery.apply {
            // The label is hidden for a null or empty label, and its text is set only when it is
            // visible.
            labelText.visibility = if (item.action?.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (labelText.isVisible) labelText.text = item.action?.label.orEmpty()

            labelText.setTextColor(
                item.action?.fontColor.getColorIntOrWhite()
            )

            // The icon is shown and loaded only for a non-null, non-empty icon value.
            iconView.visibility = if (!item.action?.actionIcon.isNullOrEmpty()) {
                Glide.with(root.context)
                    .load(item.action?.actionIcon)
                    .into(iconView)
                View.VISIBLE
            } else View.GONE

            // The pill behind the label has 2dp corners and is fully transparent when the
            // background colour is null or empty.
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = rowLayout.resources.getDimension(R.dimen.dimen_2dp)
                setColor(
                    item.action?.backgroundColor.takeIf { !it.isNullOrEmpty() }
                        ?.getColorIntOrWhite() ?: Color.argb(0, 0, 0, 0)
                )
            }

            // A background colour adds 10dp horizontal and 6dp vertical padding so the label sits
            // inside the pill; without one the padding is zero.
            if (!item.action?.backgroundColor.isNullOrEmpty()) {
                val resources = rowLayout.resources
                rowLayout.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dimen_10dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_6dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_10dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_6dp)
                )
                // Setting the same layout params again requests a new layout pass.
                rowLayout.layoutParams = rowLayout.layoutParams
            } else {
                rowLayout.setPadding(0, 0, 0, 0)
                rowLayout.layoutParams = rowLayout.layoutParams
            }

            rowLayout.background = drawable
        }

        // The fallback runs only when onItemClick is null; it also does nothing when actionUrl or
        // linkHandler is null.
        binding.root.setOnClickListener {
            onItemClick?.invoke(item) ?: run {
                val url = item.action?.actionUrl ?: return@run
                linkHandler?.invoke(url, item.cardTitle.orEmpty())
            }
        }
    }
}
