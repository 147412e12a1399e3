/*
 * Serializes one day to and from a Parcel: its title, then a length-prefixed list of
 * SectionUiState. DashboardNewsStoryScreenUiState calls these methods directly for each day, so
 * the field order here is also part of its parcel layout.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.news

import android.os.Parcel
import android.os.Parcelable

data class DayUiState(
    val title: String,
    val sections: List<SectionUiState>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DayUiState> {
        override fun createFromParcel(parcel: Parcel): DayUiState {
            val title = parcel.readString()!! // retrieve the day title
            val sectionsSize = parcel.readInt() // how many sections have to be decoded
            val sections = ArrayList<SectionUiState>(sectionsSize)
            // Each section reader consumes exactly what its writer produced, leaving the cursor on
            // the next section; with a count of 0 the list stays empty.
            repeat(sectionsSize) {
                sections.add(SectionUiState.CREATOR.createFromParcel(parcel))
            }

            return DayUiState(
                title = title,
                sections = sections,
            )
        }

        override fun newArray(size: Int): Array<DayUiState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title) // includes the day title
        dest.writeInt(sections.size) // bundle the number of serialized sections
        sections.forEach { section -> section.writeToParcel(dest, flags) }
    }
}
