/*
 * Models a discovery slide with title, subtitle, font color, background gradient or image, side
 * image and layout, parsed by Gson and parcelable. Nested Action and BackgroundGradient values are
 * written through their own writeToParcel after a 1 flag, or as a lone 0 when null.
 * createFromParcel reads the same eight fields in the same order.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.BackgroundGradient

data class SectionItemDiscoverySlide(
    @SerializedName("action")
    val action: Action?,
    @SerializedName("itemTitle")
    val itemTitle: String?,
    @SerializedName("itemSubtitle")
    val itemSubtitle: String?,
    @SerializedName("itemFontColor")
    val itemFontColor: String?,
    @SerializedName("itemBackgroundGradient")
    val itemBackgroundGradient: BackgroundGradient?,
    @SerializedName("itemBackgroundImage")
    val itemBackgroundImage: String?,
    @SerializedName("itemSideImage")
    val itemSideImage: String?,
    @SerializedName("itemLayout")
    val itemLayout: String?
) : ASectionItem(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionItemDiscoverySlide> = Creator()
    }

    class Creator : Parcelable.Creator<SectionItemDiscoverySlide> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The inherited ASectionItem fields are not part of the parcel, so an instance rebuilt
            // here has id, tag, innerAction, customAnchorAction and sectionTag all null.
            SectionItemDiscoverySlide(
                if (readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
                readString(),
                readString(),
                readString(),
                if (readInt() != 0) BackgroundGradient.CREATOR.createFromParcel(parcel) else null,
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<SectionItemDiscoverySlide?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The flag must be written before the nested object; without it createFromParcel could not
     * tell a missing action from the first string of a present one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        action?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(itemTitle)
        out.writeString(itemSubtitle)
        out.writeString(itemFontColor)
        itemBackgroundGradient?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(itemBackgroundImage)
        out.writeString(itemSideImage)
        out.writeString(itemLayout)
    }
}
