/*
 * Holds one info section with a title and short and full HTML descriptions, and parcels it by hand
 * in a fixed field order that createFromParcel reads back.
 */
package com.lorrania.mva10.framework.privacysettings.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class InfoSection(
    @c_2("title")
    val title: String?,
    @c_2("briefHTMLDesc")
    val briefHTMLDesc: String?,
    @c_2("fullHTMLDesc")
    val fullHTMLDesc: String?,
    var isExpanded: Boolean?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(briefHTMLDesc)
        out.writeString(fullHTMLDesc)
        // Presence flag for the nullable isExpanded: 0 for null, 1 otherwise, so false writes 1
        // then 0 and null writes just 0.
        out.writeInt(isExpanded.let { if(it == null) 0 else 1})
        // The value itself is only written when present
        isExpanded?.let { out.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoSection> {
        override fun createFromParcel(parcel: Parcel): InfoSection {
            // Reads must follow writeToParcel's order exactly; the second int is only read after a
            // nonzero flag.
            return InfoSection(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 })
        }

        override fun newArray(size: Int): Array<InfoSection?> {
            return arrayOfNulls(size)
        }
    }
}
