/*
 * Groups the info sections and the basic, advanced and single permission profiles of the privacy
 * settings, and parcels them by hand. Each property is preceded by a 0/1 presence int, lists add
 * their size, and elements are written inline with their own writeToParcel, with no class name.
 * createFromParcel reads the same ints in the same order and rebuilds each element through the
 * matching CREATOR.
 */
package com.lorrania.mva10.framework.privacysettings.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class PrivacySettingsPermissionsModel(
    @c_2("infoSection")
    val infoSection: List<InfoSection>?,
    @c_2("basicPermission")
    val basicPermission: PermissionProfile?,
    @c_2("advancedPermissions")
    val advancedPermissions: List<PermissionProfile>?,
    @c_2("singlePermissions")
    val singlePermissions: List<PermissionProfile>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0; two sections write 1, 2 and then both section blocks back to
        // back.
        infoSection.also { i ->
            if(i == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(i.size)
                i.forEach{
                    it.writeToParcel(out, flags)
                }
            }
        }
        // Single object: a flag and, if set, the profile's fields, without a size.
        basicPermission.also { i ->
            if(i == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                i.writeToParcel(out,flags)
            }
        }
        // Same layout as infoSection, with each element in PermissionProfile's layout.
        advancedPermissions.also { i ->
            if(i == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(i.size)
                i.forEach{
                    it.writeToParcel(out,flags)
                }
            }
        }
        singlePermissions.also { i ->
            if(i == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(i.size)
                i.forEach{
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivacySettingsPermissionsModel> {
        override fun createFromParcel(parcel: Parcel): PrivacySettingsPermissionsModel {
            // Constructor arguments are evaluated in order, which matches the write order, so the
            // reads line up with writeToParcel's fields.
            return PrivacySettingsPermissionsModel(
                parcel.readInt().let {
                    // A zero flag gives null without reading a size; a size of 0 still yields an
                    // empty list, so empty and null stay distinct.
                    if(it == 0) null else parcel.readInt().let { size ->
                        ArrayList<InfoSection>(size).also{ i ->
                            for (index in 0 until size) {
                                i.add(InfoSection.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readInt().let { if(it == 0) null else PermissionProfile.createFromParcel(parcel) },
                parcel.readInt().let { if(it == 0) null else parcel.readInt().let { size ->
                    ArrayList<PermissionProfile>(size).also{ i ->
                        for (index in 0 until size) {
                            i.add(PermissionProfile.createFromParcel(parcel))
                        }
                    }
                } },
                parcel.readInt().let { if(it == 0) null else parcel.readInt().let { size ->
                    ArrayList<PermissionProfile>(size).also{ i ->
                        for (index in 0 until size) {
                            i.add(PermissionProfile.createFromParcel(parcel))
                        }
                    }
                }}
            )
        }

        override fun newArray(size: Int): Array<PrivacySettingsPermissionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
