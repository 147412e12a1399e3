/*
 * Carries an overlay's texts, style, image resources and close-button flag across a Parcel.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, because the
 * parcel stores only values and no names.
 */
package com.lorrania.foundation.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import app.overlay3.ContentStyle

data class OverlayContent(
    val primaryText: String,
    val secondaryText: String,
    val buttonText: String,
    val overlayContentStyle: ContentStyle,
    val imageIconResource: Int,
    val backgroundImageResource: Int? = null,
    val showCloseButton: Boolean = true,
    val secondaryButtonText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(primaryText)
            writeString(secondaryText)
            writeString(buttonText)
            // The enum travels by name, and valueOf throws IllegalArgumentException if that name
            // no longer exists in ContentStyle.
            writeString(overlayContentStyle.name)
            writeInt(imageIconResource)
            // A presence flag precedes the optional background image
            if (backgroundImageResource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(backgroundImageResource)
            }
            // The Boolean is stored as 1 or 0, and it is read back as true for any value other
            // than 0.
            writeInt(if (showCloseButton) 1 else 0)
            // May be null, which is why it is read without the !! used for the three required
            // strings.
            writeString(secondaryButtonText)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverlayContent> {
        override fun createFromParcel(parcel: Parcel): OverlayContent {
            return OverlayContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ContentStyle.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OverlayContent?> {
            return arrayOfNulls(size)
        }
    }
}
