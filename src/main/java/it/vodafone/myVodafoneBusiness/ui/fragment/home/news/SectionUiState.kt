/*
 * Serializes a news section: three strings (id, title, image) and then a count-prefixed list of
 * NewUiState, whose writer appends its fields inline. DayUiState reads sections back to back, so
 * any change to this order or field count shifts every later section and day.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.news

import android.os.Parcel
import android.os.Parcelable

data class SectionUiState(
    val id: String,
    val title: String,
    val image: String,
    val news: List<NewUiState>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SectionUiState> {
        override fun createFromParcel(parcel: Parcel): SectionUiState {
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val image = parcel.readString()!!
            val newsSize = parcel.readInt() // how many news have to be decoded
            val news = ArrayList<NewUiState>(newsSize)
            // For example, with two news items the parcel holds 2 and then two id/content/image
            // triples, read by two passes of this loop.
            repeat(newsSize) {
                news += NewUiState.CREATOR.createFromParcel(parcel)
            }

            return SectionUiState(
                id = id,
                title = title,
                image = image,
                news = news,
            )
        }

        override fun newArray(size: Int): Array<SectionUiState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeInt(news.size) // bundle the number of serialized news
        news.forEach { new -> new.writeToParcel(dest, flags) }
    }
}
