/*
 * Holds one usage bucket decoded by Gson from the SerializedName keys and flattens it to and from
 * an Android Parcel by hand. Parcel has no field names, so createFromParcel must read exactly the
 * sequence writeToParcel writes. Nested balances and counters use their own writers and CREATORs
 * inside the same stream.
 */
package com.lorrania.mva10.framework.usage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Bucket(
    @SerializedName("bucketBalance") val bucketBalance: List<BucketBalance>,
    @SerializedName("bucketCounter") val bucketCounter: List<BucketCounter>?,
    @SerializedName("isShared") val isShared: Boolean,
    @SerializedName("usageType") val usageType: String,

    @SerializedName("iconResource") var iconResource: Int,
    @SerializedName("amountAsInt") var amountAsInt: Boolean,
    @SerializedName("displayedTitleRes") var displayedTitleRes: Int,
    @SerializedName("bottomIconResource") var bottomIconResource: Int?,
    @SerializedName("isUnlimited") val isUnlimited: Boolean?,

    @SerializedName("bottomTitleRes") var bottomTitleRes: Int,

    @SerializedName("id") var id: Int

) : Parcelable {

    /**
     * Lists go out as a size followed by each element, and booleans as 1 or 0. A null
     * bucketCounter writes a single 0, while two counters write 1, then 2, then both counters.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bucketBalance.size)
        for (balance in bucketBalance) {
            balance.writeToParcel(parcel, flags)
        }
        val counters = bucketCounter
        if (counters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(counters.size)
            for (counter in counters) {
                counter.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isShared) 1 else 0)
        parcel.writeString(usageType)
        parcel.writeInt(iconResource)
        parcel.writeInt(if (amountAsInt) 1 else 0)
        parcel.writeInt(displayedTitleRes)
        // Nullable Int and Boolean fields use the same flag-then-value layout, so a null
        // bottomIconResource costs one int and a value of 5 writes 1 then 5.
        val bottomIcon = bottomIconResource
        if (bottomIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bottomIcon)
        }
        val unlimited = isUnlimited
        if (unlimited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unlimited) 1 else 0)
        }
        parcel.writeInt(bottomTitleRes)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Bucket> {
        override fun createFromParcel(parcel: Parcel): Bucket {
            // Nullable values are preceded by a presence flag.
            return Bucket(
                List(parcel.readInt()) { BucketBalance.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    BucketCounter.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Bucket?> {
            return arrayOfNulls(size)
        }
    }

}
