/*
 * Holds a label and an action URL as a Parcelable whose writeToParcel and createFromParcel handle
 * the two strings in the same order.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.news

import android.os.Parcel
import android.os.Parcelable

data class ActionNewsUiState(
    val label: String,
    val actionUrl: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActionNewsUiState> {
        /**
         * Reads label before actionUrl, matching writeToParcel; a null string here makes the !!
         * throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ActionNewsUiState = ActionNewsUiState(
            label = parcel.readString()!!,
            actionUrl = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ActionNewsUiState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(actionUrl)
    }
}
