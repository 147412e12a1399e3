/*
 * Binds one large discovery slide in a horizontal list: it sizes the card, picks text, font and
 * visibility settings from the item's layout name, loads images with Glide, styles the action row,
 * and sets up the click handler. All of this happens in bind, which RecyclerView calls again each
 * time the holder is reused. Every optional view is set to either VISIBLE or GONE on every call,
 * so a reused holder never keeps the look of the slide it showed before. A tap goes to
 * onSlideClick when it is given, and otherwise to onActionClick.
 */
package app.dashboard.highlights

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeDiscoverySlideBigBinding
import app.extensions.getColorInt
import app.extensions.setGradientBackground
import app.extensions.setHtmlText
import com.bumptech.glide.Glide
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState

class SlideViewHolder(
    private val binding: HomeDiscoverySlideBigBinding, private val onSlideClick: ((SectionItemDiscoverySlideUiState) -> Unit)? = null,
    private val onActionClick: ((String, String) -> Unit)? = null,
    private val width: Int? = null
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SectionItemDiscoverySlideUiState) {
        // A holder that is not attached to an adapter position is left as it is.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        // When a width is given, the holder gets new params with that fixed width and a
        // wrap-content height. When width is null, the params from inflation are kept.
        width?.let {
            binding.contentLayout.layoutParams = RecyclerView.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // colors needs at least one entry, and only the first two are used.
        item.itemBackgroundGradient?.let { gradientBg ->
            binding.image.setGradientBackground(
                gradientBg.colors?.get(0)?.hex,
                gradientBg.colors?.getOrNull(1)?.hex,
                gradientBg.direction
            )
        }

        // The values are destructured by position, so this order must match the property order of
        // LayoutConfig. For example, "BIG_LAYOUT_GRADIENT_IMAGE_TEXT" gives one bold line with the
        // side image shown and the background image hidden. Any name that is not listed falls to
        // else, which gives two bold lines with the background image shown.
        val (subtitleMaxLines, subtitleSize, subtitleFont, isSubtitleVisible, isImageVisible, isBgVisible) =
            when (item.itemLayout) {
                "BIG_LAYOUT_BG_TEXT" ->
                    LayoutConfig(
                        4, R.dimen.discovery_slide_big_title_size_layout_bg_text,
                        R.font.vodafone_rg_regular, false, false, true
                    )

                "BIG_LAYOUT_GRADIENT_IMAGE_TEXT" ->
                    LayoutConfig(
                        1, R.dimen.discovery_slide_big_title_size_gradient_image_text,
                        R.font.vodafone_rg_bold, true, true, false
                    )

                else ->
                    LayoutConfig(
                        2, R.dimen.discovery_slide_big_title_size_bg_title_text,
                        R.font.vodafone_rg_bold, true, false, true
                    )
            }

        binding.subtitleText.apply {
            text = item.itemTitle
            setTextColor(item.itemFontColor.getColorInt())
            maxLines = subtitleMaxLines
            // The dimension is already converted to pixels, so it is applied with COMPLEX_UNIT_PX
            // to avoid scaling it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.root.context.resources.getDimensionPixelSize(subtitleSize).toFloat()
            )
            typeface = ResourcesCompat.getFont(binding.root.context, subtitleFont)
        }

        // The subtitle is shown only when the layout allows it and the value is non-null;
        // otherwise the run branch hides the view.
        item.itemSubtitle?.takeIf { isSubtitleVisible }?.let {
            binding.titleText.setHtmlText(it)
            binding.titleText.setTextColor(item.itemFontColor.getColorInt())
            binding.titleText.visibility = View.VISIBLE
        } ?: run {
            binding.titleText.visibility = View.GONE
        }

        // The side image follows the same rule, using isImageVisible from the chosen layout.
        item.itemSideImage?.takeIf { isImageVisible }?.let {
            Glide.with(binding.root.context).load(it).into(binding.iconImage)
            binding.iconImage.visibility = View.VISIBLE
        } ?: run {
            binding.iconImage.visibility = View.GONE
        }

        item.itemBackgroundImage?.takeIf { isBgVisible }?.let {
            Glide.with(binding.root.context).load(it).into(binding.backgroundImage)
            binding.backgroundImage.visibility = View.VISIBLE
        } ?: run {
            binding.backgroundImage.visibility = View.GONE
        }

        val childView = binding.childView
        val action = item.action

        // The label is hidden when it is null or empty, and its text is set only when it is shown.
        // The text color is applied in both cases.
        childView.labelText.apply {
            visibility = if (action?.label.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (visibility == View.VISIBLE) {
                text = action?.label ?: ""
            }
            setTextColor(action?.fontColor.getColorInt())
        }

        if (!action?.actionIcon.isNullOrEmpty()) {
            Glide.with(childView.root.context).load(action?.actionIcon).into(childView.iconView)
            childView.iconView.visibility = View.VISIBLE
        } else childView.iconView.visibility = View.GONE

        val rowView = childView.rowLayout
        // The action row gets a new rectangle background with 2dp corners on each bind. With a
        // background color, the row is padded 10dp on the sides and 6dp on top and bottom. Without
        // one, the padding is zero and the fill is fully transparent.
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = rowView.resources.getDimension(R.dimen.dimen_2dp)
            setColor(
                if (!action?.backgroundColor.isNullOrEmpty()) {
                    rowView.apply {
                        updateLayoutParams {
                            setPadding(
                                resources.getDimensionPixelSize(R.dimen.dimen_10dp),
                                resources.getDimensionPixelSize(R.dimen.dimen_6dp),
                                resources.getDimensionPixelSize(R.dimen.dimen_10dp),
                                resources.getDimensionPixelSize(R.dimen.dimen_6dp)
                            )
                        }
                    }
                    action?.backgroundColor.getColorInt()
                } else {
                    rowView.apply { updateLayoutParams { setPadding(0, 0, 0, 0) } }
                    // No background color: keep the row transparent
                    Color.argb(0, 0, 0, 0)
                }
            )
        }

        rowView.background = drawable

        // When onSlideClick is set, it receives the whole item. Otherwise the action URL is sent
        // to onActionClick with cardTitle, or "" when that is null. Nothing happens when there is
        // no action, no URL, or neither callback.
        binding.root.setOnClickListener {
            if (onSlideClick != null) {
                onSlideClick.invoke(item)
            } else {
                item.action?.run {
                    actionUrl?.let { url ->
                        onActionClick?.invoke(
                            url,
                            item.cardTitle ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the settings for one layout; subtitleSize and subtitleFont are resource ids.
     */
    private data class LayoutConfig(
        val subtitleMaxLines: Int,
        val subtitleSize: Int,
        val subtitleFont: Int,
        val isSubtitleVisible: Boolean,
        val isImageVisible: Boolean,
        val isBgVisible: Boolean
    )
}
