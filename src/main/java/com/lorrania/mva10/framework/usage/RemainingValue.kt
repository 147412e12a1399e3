/*
 * Pairs a numeric amount with its unit string and parcels them as a double followed by a string.
 * createFromParcel must read in that same order, and its !! throws if the unit string comes back
 * null.
 */
package com.lorrania.mva10.framework.usage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemainingValue(
    @SerializedName("amount") val amount: Double,
    @SerializedName("units") val units: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(units)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RemainingValue> {
        override fun createFromParcel(parcel: Parcel): RemainingValue {
            return RemainingValue(
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RemainingValue?> {
            return arrayOfNulls(size)
        }
    }

}
