/*
 * Holds one named counter of a bucket, with its type and a nested Value. It parcels them in the
 * fixed order type, value, name, and createFromParcel reads them back in that order, with the
 * value's own data sitting between the two strings.
 */
package com.lorrania.mva10.framework.usage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BucketCounter(
        @SerializedName("counterType") val counterType: String,
        @SerializedName("value") val value: Value,
        @SerializedName("valueName") val valueName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(counterType)
        value.writeToParcel(parcel, flags)
        parcel.writeString(valueName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BucketCounter> {
        override fun createFromParcel(parcel: Parcel): BucketCounter {
            return BucketCounter(
                parcel.readString()!!,
                Value.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BucketCounter?> {
            return arrayOfNulls(size)
        }
    }

}
