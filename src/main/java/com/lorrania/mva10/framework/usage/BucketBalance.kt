/*
 * Holds one balance entry of a bucket and writes it to a Parcel as the nested RemainingValue, then
 * the name, then an optional ValidityPeriod behind a 1/0 presence flag. createFromParcel reads the
 * same sequence back.
 */
package com.lorrania.mva10.framework.usage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BucketBalance(
    @SerializedName("remainingValue") val remainingValue: RemainingValue,
    @SerializedName("remainingValueName") val remainingValueName: String,
    @SerializedName("validfor") val validfor: ValidityPeriod?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        remainingValue.writeToParcel(parcel, flags)
        parcel.writeString(remainingValueName)
        val period = validfor
        if (period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            period.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BucketBalance> {
        override fun createFromParcel(parcel: Parcel): BucketBalance {
            return BucketBalance(
                RemainingValue.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ValidityPeriod.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BucketBalance?> {
            return arrayOfNulls(size)
        }
    }

}
