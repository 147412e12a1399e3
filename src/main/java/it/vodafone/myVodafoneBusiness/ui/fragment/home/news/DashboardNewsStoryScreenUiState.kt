/*
 * Packs a news story screen state (days, a placeholder flag, a see-all action and msisdn) into a
 * Parcel and rebuilds it. writeToParcel emits a count and then each DayUiState, followed by the
 * flag as an int, the nested ActionNewsUiState fields and the msisdn string. createFromParcel must
 * read in exactly this order, because nothing in the parcel marks where one field ends.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.news

import android.os.Parcel
import android.os.Parcelable

data class DashboardNewsStoryScreenUiState(
    val days: List<DayUiState>,
    val placeholder: Boolean,
    val seeAll: ActionNewsUiState,
    val msisdn: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DashboardNewsStoryScreenUiState> {
        override fun createFromParcel(parcel: Parcel): DashboardNewsStoryScreenUiState {
            val size = parcel.readInt() // how many days have to be decoded

            val days = ArrayList<DayUiState>(size)
            repeat(size) { days.add(DayUiState.CREATOR.createFromParcel(parcel)) }

            return DashboardNewsStoryScreenUiState(
                days = days,
                placeholder = parcel.readInt() != 0,
                seeAll = ActionNewsUiState.CREATOR.createFromParcel(parcel),
                msisdn = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DashboardNewsStoryScreenUiState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(days.size) // bundle the number of serialized days
        days.forEach { day -> day.writeToParcel(dest, flags) }

        dest.writeInt(if (placeholder) 1 else 0)
        // The nested writer appends its two strings inline, so they sit between the flag and
        // msisdn.
        seeAll.writeToParcel(dest, flags)
        dest.writeString(msisdn)
    }
}
