/*
 * Holds the display data for one discovery slide item, with every field nullable, and implements
 * Parcelable by hand so the item can be passed through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the eight fields in the same order, or every later field
 * reads the wrong bytes. The two nested objects, action and itemBackgroundGradient, are written as
 * an int flag followed by their own parcel content. Strings are written directly, because Parcel
 * stores and restores null strings itself.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate

import android.os.Parcel
import android.os.Parcelable

import app.dashboard.state.BaseCardUiState

import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.Action
import it.vodafone.myVodafoneBusiness.data.api.entity.home.common.BackgroundGradient

data class SectionItemDiscoverySlideUiState(
    val action: Action?,
    val itemTitle: String?,
    val itemSubtitle: String?,
    val itemFontColor: String?,
    val itemBackgroundGradient: BackgroundGradient?,
    val itemBackgroundImage: String?,
    val itemSideImage: String?,
    val itemLayout: String?
) : BaseCardUiState(), Parcelable {

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable parcelables are written as a presence flag followed by their content
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemTitle)
        parcel.writeString(itemSubtitle)
        parcel.writeString(itemFontColor)
        if (itemBackgroundGradient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemBackgroundGradient.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemBackgroundImage)
        parcel.writeString(itemSideImage)
        parcel.writeString(itemLayout)
    }

    companion object CREATOR : Parcelable.Creator<SectionItemDiscoverySlideUiState> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. A flag of 1 rebuilds the
         * nested object from the bytes that follow, and 0 gives null. For example, the sequence 0,
         * then a title, gives a null action and the next readString returns that title.
         */
        override fun createFromParcel(parcel: Parcel): SectionItemDiscoverySlideUiState {
            return SectionItemDiscoverySlideUiState(
                if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) BackgroundGradient.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Parcel calls this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<SectionItemDiscoverySlideUiState?> {
            return arrayOfNulls(size)
        }
    }
}
