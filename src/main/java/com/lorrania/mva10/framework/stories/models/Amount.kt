package com.lorrania.mva10.framework.stories.models

import android.os.Parcel
import android.os.Parcelable

/**
 * An MCCM offer amount of a Story (data, voice, sms, price, offer price). Story only carries it through its parcel, so it holds no
 * fields of its own: it writes nothing and reads nothing back.
 */
class Amount() : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount = Amount()
            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }
    }
}
