package com.lorrania.mva10.framework.stories.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A category entry of a Story (its "category" list). Story only carries it through its parcel, so it holds no
 * fields of its own: it writes nothing and reads nothing back.
 */
class Category() : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category = Category()
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
