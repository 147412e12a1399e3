package com.lorrania.mva10.framework.stories.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A channel entry of a Story (its "channel" list). Story only carries it through its parcel, so it holds no
 * fields of its own: it writes nothing and reads nothing back.
 */
class Channel() : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel = Channel()
            override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
        }
    }
}
