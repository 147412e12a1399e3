/*
 * Shows survey action buttons from remote configuration in a RecyclerView that uses a single view
 * type. The list reaches ListAdapter through setItems, which init also calls, and DiffUtil matches
 * items by equality and compares their contents by actionURL. Each bound row shows the action's
 * label, applies its background, font and border colours, and passes the item to onCtaClick when
 * tapped.
 */
package app.account.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SurveyButtonBinding
import app.extensions.setBackgroundStyle
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSurveyDto

class SurveyButtonsAdapter(
    initialList: List<ConfigurationSurveyDto.SurveyActionDto>,
    private val onCtaClick: (ConfigurationSurveyDto.SurveyActionDto) -> Unit
) : ListAdapter<ConfigurationSurveyDto.SurveyActionDto, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ConfigurationSurveyDto.SurveyActionDto>() {
            override fun areItemsTheSame(
                oldItem: ConfigurationSurveyDto.SurveyActionDto,
                newItem: ConfigurationSurveyDto.SurveyActionDto
            ): Boolean {
                return oldItem == newItem
            }

            // DiffUtil reaches this only for pairs that areItemsTheSame found equal, so a row
            // whose fields differ is already replaced as a different item.
            override fun areContentsTheSame(
                oldItem: ConfigurationSurveyDto.SurveyActionDto,
                newItem: ConfigurationSurveyDto.SurveyActionDto
            ): Boolean {
                return oldItem.actionURL == newItem.actionURL
            }
        }
    }

    inner class SurveyButtonViewHolder(
        private val binding: SurveyButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConfigurationSurveyDto.SurveyActionDto) {
            // Skips binding once the holder has lost its adapter position.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val context = binding.root.context

            binding.titleView.text = item.label
            // Uses the three-colour styling, which adds a border colour on top of the background
            // and font colours.
            binding.titleView.setBackgroundStyle(
                item.backgroundColor,
                item.fontColor,
                item.borderColor
            )

            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows.
            binding.root.setOnClickListener {
                onCtaClick(item)
            }
        }
    }

    init {
        setItems(initialList)
    }

    /**
     * Exposes the differ's current read-only list, and getItemCount uses it.
     */
    val items: List<ConfigurationSurveyDto.SurveyActionDto>
        get() = currentList

    fun setItems(value: List<ConfigurationSurveyDto.SurveyActionDto>) {
        submitList(value)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast always holds because getItem already returns SurveyActionDto.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SurveyButtonViewHolder -> holder.bind(getItem(position) as ConfigurationSurveyDto.SurveyActionDto)
        }
    }

    /**
     * viewType is ignored because this adapter has only one row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SurveyButtonViewHolder(
            SurveyButtonBinding.inflate(inflater, parent, false)
        )
    }
}
