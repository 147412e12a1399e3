/*
 * Shows product cards for mobile and fixed lines in a RecyclerView, one card per
 * SectionProductUiState, with rows matched by msisdn when lists change. onCreateViewHolder fixes
 * one shared card width the first time it runs with two or more items. onBindViewHolder copies
 * source onto the item, binds it through ViewHolder.bind and posts a height repair for after
 * layout. bind fills the phone header, then the loading, error and counter area, then the footer
 * links; which counters appear depends on how many favorite offers the item has. Each click
 * handler writes a URL built from AppConfig.urls and a label into the item's actionLabel and
 * cardIcon, then passes the same item to onItemClick.
 */
package app.dashboard.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import config.AppConfig
import app.databinding.HomeChildProductBinding
import app.dashboard.state.CliDetailsUiState
import app.dashboard.state.CounterComponentUiState
import app.dashboard.state.SectionProductUiState
import app.extensions.addQueryParam
import app.extensions.appendQueryParam
import app.extensions.orEmpty
import app.extensions.orFalse
import app.extensions.parseUri
import app.extensions.setGone
import app.extensions.setOnDebouncedClickListener
import app.extensions.setVisible
import app.model.EndpointsModel
import app.text.Placeholders
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.adapter.dashboard.BodyCountersType
import kotlin.math.roundToInt

/**
 * initialList is submitted at construction; source is written into cardSubtitle of every item as
 * it is bound.
 */
class MyProductsAdapter(
    initialList: List<SectionProductUiState>,
    private val source: String?,
    private val onItemClick: (SectionProductUiState) -> Unit,
    ) : ListAdapter<SectionProductUiState, MyProductsAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows count as the same item when msisdn is equal, so two items with null msisdn also
         * match; contents use the state type's own equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SectionProductUiState>() {
            override fun areItemsTheSame(
                old: SectionProductUiState,
                new: SectionProductUiState
            ): Boolean = old.msisdn == new.msisdn

            override fun areContentsTheSame(
                old: SectionProductUiState,
                new: SectionProductUiState
            ): Boolean = old == new
        }
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this submit
     * happens before itemWidth and widthComputed below are initialized.
     */
    init {
        setItems(initialList)
    }

    /**
     * Null means cards keep the width from their layout; once set, bind applies it to every card.
     */
    private var itemWidth: Int? = null
    /**
     * Set once and never reset, so the width reflects the parent's size at the first qualifying
     * onCreateViewHolder only and ignores later resizes.
     */
    private var widthComputed = false

    /**
     * Exposes ListAdapter's currentList, the last list that finished diffing, not a list still
     * pending in submitList.
     */
    val currentItems: List<SectionProductUiState>
        get() = currentList

    /**
     * submitList diffs against the previous list in the background; passing the same list instance
     * again is ignored by ListAdapter, so callers must pass a new list to trigger an update.
     */
    fun setItems(value: List<SectionProductUiState>) {
        submitList(value)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // With a single item no width is set and the card keeps its layout width. Example: parent
        // measuredWidth 1080 gives itemWidth 864, leaving room for the next card to peek in.
        if (!widthComputed && currentItems.size > 1) {
            val containerWidth = parent.measuredWidth
            itemWidth = (containerWidth * 0.8f).roundToInt()
            widthComputed = true
        }

        val binding = HomeChildProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * Returns the same count ListAdapter would, read from currentList.
     */
    override fun getItemCount(): Int =
        currentItems.size

    /**
     * Inner class so bind can read the adapter's itemWidth and call onItemClick directly.
     */
    inner class ViewHolder(private val binding: HomeChildProductBinding): RecyclerView.ViewHolder(binding.root) {

        // Grows the item to the height its content needs at the current width.
        fun repairViewHolder() {
            // Measuring at the exact current width with an unspecified height makes measuredHeight
            // the height the content wants.
            val availableWidth = binding.root.width

            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                availableWidth,
                View.MeasureSpec.EXACTLY
            )

            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )

            binding.root.measure(widthSpec, heightSpec)

            val naturalHeight = binding.root.measuredHeight

            // Only ever grows the item. Example: height 400 and natural 520 sets 520; natural 380
            // leaves 400. Setting layoutParams requests a new layout.
            if (naturalHeight > binding.root.height) {
                binding.root.layoutParams = binding.root.layoutParams.apply {
                    height = naturalHeight
                }
            }
        }

        fun bind(item: SectionProductUiState, globalIndex: Int) {

            // A holder no longer attached to this adapter skips binding and keeps whatever it
            // showed before.
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return

            // Replaces the card's layout params with the shared width and a wrap-content height.
            itemWidth?.let { width ->
                val layoutParams = RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT)
                binding.card.layoutParams = layoutParams
            }

            // Only the first two favorite offers count; a null list gives NO_COUNTER_FAVORITES.
            // Two offers with equal parentCounterDescription, including both null, give
            // SAME_COUNTERS.
            fun getCounterType(): BodyCountersType {
                val counters = (item.favoriteOffers ?: emptyList()).take(2)
                return when (counters.size) {
                    1 -> BodyCountersType.ONE_COUNTER_FAVORITE
                    2 -> if ((counters[0].parentCounterDescription == counters[1].parentCounterDescription)) {
                        BodyCountersType.SAME_COUNTERS
                    } else {
                        BodyCountersType.TWO_COUNTERS_FAVORITES
                    }
                    else -> BodyCountersType.NO_COUNTER_FAVORITES
                }
            }

            // Returns null when there is no "catalog" URL. Mobile items add selectedMsisdn, others
            // selectedCli, both set from msisdnOrCli; link accounts also add selectedLinkAccount
            // from fixedInfo.
            fun buildCatalogUrl(): String? {
                val baseUrl = AppConfig.urls?.get("catalog")?.parseUri()
                val paramKey = if (item.isMobile) "selectedMsisdn" else "selectedCli"
                val baseUrlQueryParam = baseUrl?.appendQueryParam(paramKey, item.msisdnOrCli)
                return if (item.isLinkAccount)
                    baseUrlQueryParam?.appendQueryParam(
                        "selectedLinkAccount",
                        item.fixedInfo?.run { linkAccount }
                    )?.toString()
                else baseUrlQueryParam?.toString()
            }

            // url is a key into AppConfig.urls, not a URL; a missing template or unknown key
            // returns null. active_offers appends msisdn as a query parameter, and the other keys
            // substitute a placeholder, using an empty string when the value is null.
            fun buildDetailUrl(url: String): String? {
                val placeholders = AppConfig.urls
                val template = placeholders?.get(url) ?: return null

                return when (url) {
                    "active_offers" -> template.addQueryParam("selectedMsisdn", item.msisdn).toString()
                    "cli_detail" -> template.replace("{cli}", item.cli.orEmpty())
                    "link_account_detail" -> template.replace("{linkAccountId}", item.fixedInfo?.run { linkAccount }.orEmpty())
                    "link_wireless_detail" -> template.replace("{cli}", item.cli.orEmpty())
                    else -> null
                }
            }

            // The activation address label and value are shown only for fixed lines.
            fun bindActivation(isMobile: Boolean, fixedInfo: CliDetailsUiState?) {
                binding.myProductActivationPlace.isVisible = !isMobile
                binding.myProductActivationPlaceValue.isVisible = !isMobile
                if (!isMobile) binding.myProductActivationPlaceValue.text = fixedInfo?.fullAddress.orEmpty()
            }

            // Fixed lines always show only the left counter. For mobile: two different favorites
            // fill both sides; one favorite fills the left side; two with the same parent
            // description show the right values without the right title; none shows only the
            // favorite prompt.
            fun bindCounters(holder: ViewHolder) {
                if (item.isMobile) {
                    when (getCounterType()) {
                        BodyCountersType.TWO_COUNTERS_FAVORITES -> {
                            holder.bindFavoriteOffer(false, item, globalIndex)
                            holder.bindLeftOffer(true, item, globalIndex)
                            holder.bindRightOffer(true, false, item, globalIndex)
                        }
                        BodyCountersType.ONE_COUNTER_FAVORITE -> {
                            holder.bindFavoriteOffer(false, item, globalIndex)
                            holder.bindLeftOffer(true, item, globalIndex)
                            holder.bindRightOffer(false, false, item, globalIndex)
                        }
                        BodyCountersType.SAME_COUNTERS -> {
                            holder.bindFavoriteOffer(false, item, globalIndex)
                            holder.bindLeftOffer(true, item, globalIndex)
                            holder.bindRightOffer(true, true, item, globalIndex)
                        }
                        BodyCountersType.NO_COUNTER_FAVORITES -> {
                            holder.bindFavoriteOffer(true, item, globalIndex)
                            holder.bindLeftOffer(false, item, globalIndex)
                            holder.bindRightOffer(false, false, item, globalIndex)
                        }
                    }
                } else {
                    holder.bindFavoriteOffer(false, item, globalIndex)
                    holder.bindLeftOffer(true, item, globalIndex)
                    holder.bindRightOffer(false, false, item, globalIndex)
                }
            }

            // On error, the favorite instructions text and icon show the error message and a
            // warning icon instead. bindCounters runs after this when content is shown and resets
            // the visibility of both views through bindFavoriteOffer, so the call order in
            // bindLoadingState matters.
            fun bindFavoriteState(isError: Boolean) {
                binding.favoriteInstructions.isVisible = isError
                if (isError) binding.favoriteInstructions.text = binding.root.resources.getString(R.string.my_product_error_message)
                binding.myProductsIconFavorite.isVisible = isError
                binding.myProductsIconFavorite.setImageResource(R.drawable.ic_warning_grey_white)
            }

            // The when is checked top down, so mobile items never reach the employee branch, and
            // the employee flag takes precedence over isLinkAccount for fixed lines.
            fun bindFooterLinks() {
                EndpointsModel.getInstance()
                val resId: Int
                val urlKey: String

                when {
                    item.isMobile -> {
                        binding.myProductButtonHandleCounters.run {
                            // The manage counters button exists on every card but is only visible
                            // for mobile items, set in bindLoadingState.
                            setOnClickListener {
                                openManageCounters(item)
                            }
                            contentDescription = Placeholders.replaceX(
                                "Dashboard_MyProducts_SlideX_ManageCounters_Btn",
                                globalIndex
                            )
                        }

                        resId = R.string.my_product_active_offers
                        urlKey = "active_offers"
                    }
                    UserModel.isEmployee -> {
                        resId = R.string.my_products_detail_plan
                        urlKey = "cli_detail"
                    }
                    item.isLinkAccount -> {
                        resId = R.string.my_products_detail_plan
                        urlKey = "link_account_detail"
                    }
                    else -> {
                        resId = R.string.my_products_detail_plan
                        urlKey = "link_wireless_detail"
                    }
                }

                binding.footer.run {
                    text = binding.root.context.getString(resId)
                    contentDescription = Placeholders.replaceX(
                        "Dashboard_MyProducts_SlideX_ActiveOffers_Link",
                        globalIndex
                    )

                    // The URL is built at click time, not bind time, so it reflects AppConfig.urls
                    // when the user taps; cardIcon receives the footer's visible text in
                    // lowercase.
                    setOnDebouncedClickListener {
                        item.actionLabel = buildDetailUrl(urlKey)
                        item.cardIcon = this.text.toString().orEmpty().lowercase()
                        onItemClick(item)
                    }
                }

                binding.detail.run {
                    // The catalog link is offered for every mobile item and, for fixed lines, only
                    // to referent users; otherwise it is removed from layout.
                    if (item.isMobile || UserModel.isReferent) {
                        contentDescription = Placeholders.replaceX(
                            "Dashboard_MyProducts_SlideX_CustomizeOffers_Link",
                            globalIndex
                        )
                        setVisible()

                        setOnDebouncedClickListener {
                            item.actionLabel = buildCatalogUrl()
                            item.cardIcon = this.text.toString().orEmpty().lowercase()
                            onItemClick(item)
                        }
                    } else {
                        setGone()
                    }
                }
            }

            // isError applies only when not loading, and content shows only when neither flag is
            // set. Example: isLoading and isError both true shows the loader and hides both the
            // error and the counters.
            fun bindLoadingState() {
                val isLoading = item.isLoading
                val isError = item.isError && !isLoading
                val showContent = !isLoading && !item.isError
                binding.loader.isVisible = isLoading
                binding.myProductButtonHandleCounters.isVisible = item.isMobile

                bindFavoriteState(isError)

                if (showContent) {
                    bindCounters(this)
                    bindActivation(item.isMobile, item.fixedInfo)
                } else {
                    // While loading or in error, both counter columns and the activation address
                    // are hidden; the favorite prompt is left as bindFavoriteState set it.
                    bindLeftOffer(false, item, globalIndex)
                    bindRightOffer(false, false, item, globalIndex)
                    binding.myProductActivationPlace.isVisible = false
                    binding.myProductActivationPlaceValue.isVisible = false
                }
            }

            // Header: device icon by line type, label resolved against the card's context, and the
            // msisdn or cli as subtitle.
            fun bindPhoneInfo() {
                val phoneIcon = (if (item.isMobile) R.drawable.mobile else R.drawable.landline)
                binding.badgeText.run {
                    text = item.label.resolve(binding.root.context)
                    contentDescription = Placeholders.replaceX(
                        "Dashboard_MyProducts_SlideX_PhoneNumber_Label",
                        globalIndex
                    )
                }

                binding.subtitle.run {
                    text = item.msisdnOrCli
                    contentDescription = Placeholders.replaceX(
                        "Dashboard_MyProducts_SlideX_PhoneNumber_Value",
                        globalIndex
                    )
                }

                binding.badgeIcon.run {
                    contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Device_Icon", globalIndex)
                    setImageResource(phoneIcon)
                }
            }

            // Order matters: bindLoadingState must follow the header and decides whether counters
            // are bound, and bindFooterLinks then sets the click handlers.
            bindPhoneInfo()
            bindLoadingState()
            bindFooterLinks()
        }

        /**
         * Mobile counters pick the icon from the lowercased description, falling back to the phone
         * icon for any other or null description; fixed lines always use the data icon.
         */
        private fun getCounterIcon(item: SectionProductUiState, counter: CounterComponentUiState?): Int =
            if (item.isMobile) {
                when (counter?.description?.lowercase()) {
                    "sms" -> R.drawable.ic_sms_black
                    "dati" -> R.drawable.ic_products_data
                    else -> R.drawable.ic_phone_black
                }
            } else R.drawable.ic_products_data

        /**
         * actionLabel becomes null when no "counters_management" URL is configured; cardIcon is a
         * fixed label rather than text read from a view.
         */
        private fun openManageCounters(item: SectionProductUiState) {
            item.actionLabel = AppConfig.urls?.get("counters_management")
                ?.addQueryParam("selectedMsisdn", item.msisdn.orEmpty())
            item.cardIcon = "gestisci contatori"
            onItemClick(item)
        }

        /**
         * dotted uses isInvisible, so it keeps its space in the layout when hidden; the other two
         * views collapse with isVisible.
         */
        private fun bindFavoriteOffer(show: Boolean, item: SectionProductUiState, globalIndex: Int) {
            binding.dotted.isInvisible = !show

            binding.favoriteInstructions.run {
                isVisible = show
                if (show) text = binding.root.resources.getString(R.string.my_product_favorite_instructions)
            }

            binding.myProductsIconFavorite.run {
                isVisible = show

                if (show) {
                    contentDescription = Placeholders.replaceX("Dashboard_MyProducts_Slide1_Star_Icon", globalIndex)
                    setImageResource(R.drawable.star)
                }
            }

            if (show) {
                binding.dotted.run {
                    setOnClickListener { openManageCounters(item) }
                    contentDescription = Placeholders.replaceX("Dashboard_MyProducts_Slide1_Prompt_Label", globalIndex)
                }
            }
        }

        /**
         * Content descriptions are set even when hidden; counter values are bound only when shown.
         */
        private fun bindLeftOffer(show: Boolean, item: SectionProductUiState, globalIndex: Int) {
            binding.leftCounterName.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer1_Title_Label", globalIndex)
                isVisible = show
            }

            binding.leftCounterData.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer1_Value", globalIndex)
                isVisible = show
            }

            binding.pbLeft.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer1_ProgressBar", globalIndex)
                isVisible = show
            }

            binding.leftCounterExpiration.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer1_Expiry", globalIndex)
                isVisible = show
            }

            if (show) bindLeftCounters(item)
        }

        /**
         * showSecondCounter hides only the right title, so with SAME_COUNTERS the right value, bar
         * and expiry appear under the left title.
         */
        private fun bindRightOffer(
            show: Boolean,
            showSecondCounter: Boolean,
            item: SectionProductUiState,
            globalIndex: Int
        ) {
            binding.rightCounterName.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer2_Title_Label", globalIndex)
                isVisible = show && !showSecondCounter
            }

            binding.rightCounterData.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer2_Value", globalIndex)
                isVisible = show
            }

            binding.pbRight.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer2_ProgressBar", globalIndex)
                isVisible = show
            }

            binding.rightCounterExpiration.run {
                contentDescription = Placeholders.replaceX("Dashboard_MyProducts_SlideX_Offer2_Expiry", globalIndex)
                isVisible = show
            }

            if (show) bindRightCounters(item)
        }

        private fun bindCounterName(
            view: AppCompatTextView,
            item: SectionProductUiState,
            secondCounter: Boolean
        ) {
            // secondCounter true reads index 0 and false reads index 1; the left column passes
            // true and the right passes false. Fixed lines ignore the offer and use
            // fixedInfo.ptDescription.
            val counter = item.favoriteOffers?.getOrNull(if (secondCounter) 0 else 1)
            val counterName = if (item.isMobile) counter?.parentCounterDescription else item.fixedInfo?.ptDescription
            view.text = counterName.orEmpty()
        }

        private fun bindCounterData(view: TextView, item: SectionProductUiState, secondCounter: Boolean) {
            val counter = item.favoriteOffers?.getOrNull(if (secondCounter) 0 else 1)
            // Values are converted to float and truncated to whole numbers. Example: residual
            // 12.7, threshold 50, unit GB gives "12/50 GB". Fixed lines always show the unlimited
            // internet text.
            val counterValues = if (item.isMobile) {
                if (counter?.unlimited.orFalse()) {
                    binding.root.context.getString(R.string.my_products_unlimited)
                } else {
                    val remaining = counter?.residualValue?.toFloat()?.toInt()
                    val total = counter?.threshold?.toFloat()?.toInt()
                    val unit = counter?.unit
                    "$remaining/$total $unit"
                }
            } else binding.root.context.getString(R.string.my_products_internet_unlimited)
            view.text = counterValues
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(view.context, getCounterIcon(item, counter)),
                null,
                null,
                null
            )
        }

        private fun bindCounterProgress(view: ProgressBar, item: SectionProductUiState, secondCounter: Boolean) {
            val counter = item.favoriteOffers?.getOrNull(if (secondCounter) 0 else 1)
            // Fixed lines are always treated as unlimited. Example: remaining 30 of 120 gives (30
            // / 120 * 100) = 25; unlimited gives 100.
            val isUnlimited = if (item.isMobile) counter?.unlimited.orFalse() else true
            val remaining = counter?.residualValue?.toFloat() ?: 0f
            val max = counter?.threshold?.toFloat() ?: 0f
            view.progress = if (isUnlimited) 100 else (remaining / max * 100).toInt()
        }

        private fun bindCounterExpiration(view: AppCompatTextView, item: SectionProductUiState, secondCounter: Boolean) {
            val counter = item.favoriteOffers?.getOrNull(if (secondCounter) 0 else 1)
            // Mobile counters format periodEnd, or an empty string, into the expiry resource text;
            // fixed lines hide the view but keep its space.
            if (item.isMobile) {
                view.isVisible = true
                val formattedText = view.context.getString(R.string.my_products_expiration)
                val datePart = String.format(formattedText, counter?.periodEnd.orEmpty())
                view.text = datePart
            } else {
                view.isInvisible = true
            }
        }

        /**
         * Fills the left column from the first favorite offer, index 0.
         */
        private fun bindLeftCounters(item: SectionProductUiState) {
            bindCounterName(binding.leftCounterName, item, true)
            bindCounterData(binding.leftCounterData, item, true)
            bindCounterProgress(binding.pbLeft, item, true)
            bindCounterExpiration(binding.leftCounterExpiration, item, true)
        }

        /**
         * Fills the right column from the second favorite offer, index 1.
         */
        private fun bindRightCounters(item: SectionProductUiState) {
            bindCounterName(binding.rightCounterName, item, false)
            bindCounterData(binding.rightCounterData, item, false)
            bindCounterProgress(binding.pbRight, item, false)
            bindCounterExpiration(binding.rightCounterExpiration, item, false)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Posted so it runs after the current layout pass, when root.width holds the bound card's
        // real width.
        holder.itemView.post {
            holder.repairViewHolder()
        }
        val item = getItem(position)
        // Writes into the list's own state object, so the source is also visible to onItemClick
        // and to later diffs of that object.
        item.cardSubtitle = source
        // The adapter position serves as globalIndex in the content descriptions.
        holder.bind(item, position)
    }
}
