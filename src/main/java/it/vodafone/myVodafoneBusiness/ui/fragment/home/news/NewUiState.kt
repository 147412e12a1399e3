/*
 * Holds one news item, with id, content and image stored as three strings in that fixed order;
 * SectionUiState places these bytes directly after its count.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.news

import android.os.Parcel
import android.os.Parcelable

data class NewUiState(
    val id: String,
    val content: String,
    val image: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewUiState> {
        /**
         * Each !! throws NullPointerException if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): NewUiState = NewUiState(
            id = parcel.readString()!!,
            content = parcel.readString()!!,
            image = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<NewUiState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(image)
    }
}
