package app.news

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dpToPxOfInt
import app.extensions.setHtmlText
import com.bumptech.glide.Glide
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.SectionUiState

/**
 * The pages of the news story, one per section: its image, title and first news, under the day's
 * date. A tap on the left or right half of the image reports "back" or "next" with the page's
 * position, the close icon "close"; "read all" reports the id of the news shown.
 */
class NewsStoryPagerAdapter(
    private val sections: List<SectionUiState>,
    private val timeFormat: String?,
    private val onStoryButtonClicked: (Int, String) -> Unit,
    private val onStoryTextClicked: (String) -> Unit
) : RecyclerView.Adapter<NewsStoryPagerAdapter.StoryViewHolder>() {

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder =
        StoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_story, parent, false))

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(sections[position], position)
    }

    inner class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.storyImageView)
        private val title: TextView = view.findViewById(R.id.news_title)
        private val date: TextView = view.findViewById(R.id.news_date)
        private val description: TextView = view.findViewById(R.id.news_desc)
        private val readAll: View = view.findViewById(R.id.read_all_btn)
        private val indicators: LinearLayout = view.findViewById(R.id.storyIndicatorsContainer)

        init {
            view.findViewById<View>(R.id.closeStory).setOnClickListener {
                onStoryButtonClicked(bindingAdapterPosition, "close")
            }
            image.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onStoryButtonClicked(bindingAdapterPosition, if (event.x < v.width / 2f) "back" else "next")
                }
                true
            }
        }

        fun bind(section: SectionUiState, position: Int) {
            val news = section.news.firstOrNull()
            title.text = section.title
            date.text = timeFormat
            // The news' own image goes before the section's one.
            val imageUrl = news?.image?.takeIf { it.isNotEmpty() } ?: section.image
            if (imageUrl.isNotEmpty()) Glide.with(image).load(imageUrl).into(image) else image.setImageDrawable(null)
            description.setHtmlText(news?.content)
            readAll.visibility = if (news != null && news.id.isNotEmpty()) View.VISIBLE else View.GONE
            readAll.setOnClickListener { news?.let { onStoryTextClicked(it.id) } }
            // One bar per page; the pages seen so far are drawn solid.
            indicators.removeAllViews()
            sections.indices.forEach { index ->
                indicators.addView(View(indicators.context).apply {
                    setBackgroundColor(Color.WHITE)
                    alpha = if (index <= position) 1f else 0.4f
                }, LinearLayout.LayoutParams(24.dpToPxOfInt().toInt(), 3.dpToPxOfInt().toInt()).apply {
                    marginEnd = 4.dpToPxOfInt().toInt()
                })
            }
        }
    }
}
