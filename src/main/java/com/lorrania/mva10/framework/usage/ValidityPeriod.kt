/*
 * Holds a start and end date-time string pair, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes start then end, and createFromParcel reads them
 * back in that same order, so the two methods must change together.
 */
package com.lorrania.mva10.framework.usage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidityPeriod(
    @SerializedName("startDateTime") private val startDateTime: String,
    @SerializedName("endDateTime") private val endDateTime: String
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<ValidityPeriod> {
        override fun createFromParcel(parcel: Parcel): ValidityPeriod {
            return ValidityPeriod(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValidityPeriod?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidityPeriod) return false

        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startDateTime)
        out.writeString(endDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

}
