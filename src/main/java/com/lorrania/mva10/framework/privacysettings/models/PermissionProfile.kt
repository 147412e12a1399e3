/*
 * Holds one permission profile with an id, texts, an image, an optional toggle flag and an on/off
 * state, and parcels it by hand; PrivacySettingsPermissionsModel writes and reads these inline
 * through the same two methods.
 */
package com.lorrania.mva10.framework.privacysettings.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class PermissionProfile(
    @c_2("profileID")
    val profileID: String?,
    @c_2("title")
    val title: String?,
    @c_2("subtitle")
    val subtitle: String?,
    @c_2("image")
    val image: String?,
    var isToggle: Boolean?,
    @c_2("state")
    var state: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(profileID)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(image)
        // Writes a 0/1 presence flag for isToggle, so null and false stay distinct on the other
        // side.
        out.writeInt(isToggle.let { if(it == null) 0 else 1})
        // The value itself is only written when present
        isToggle?.let { out.writeInt(if (it) 1 else 0) }
        // state is not nullable, so it always takes one int, 1 for true, written last.
        out.writeInt(state.let { if(it) 1 else 0})

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionProfile> {
        override fun createFromParcel(parcel: Parcel): PermissionProfile {
            // Reads in write order; a true isToggle with state false reads back from the ints 1,
            // 1, 0.
            return PermissionProfile(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PermissionProfile?> {
            return arrayOfNulls(size)
        }
    }
}
