/*
 * Describes a background gradient as a direction string plus a list of color stops, each a hex
 * string with an optional alpha, read by Gson and passed as a Parcelable. Nullable values are
 * parceled behind a leading int flag, 0 for null and 1 for present, and the reading side checks
 * each flag before reading the value it guards.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundGradient(
    @SerializedName("direction")
    val direction: String?,
    @SerializedName("colors")
    val colors: List<Colors>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundGradient> = Creator()
    }

    class Creator : Parcelable.Creator<BackgroundGradient> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BackgroundGradient(
                readString(),
                if (readInt() == 0) null else MutableList(readInt()) {
                    Colors.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<BackgroundGradient?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(direction)
        // Layout is flag, size, then each color's own record: two colors give 1, 2, color, color,
        // while an empty list gives 1, 0 and reads back as empty, not null.
        colors?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    data class Colors(
        @SerializedName("hex")
        val hex: String?,
        @SerializedName("alpha")
        val alpha: Double?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Colors> = Creator()
        }

        class Creator : Parcelable.Creator<Colors> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Colors(
                    readString(),
                    if (readInt() == 0) null else readDouble()
                )
            }

            override fun newArray(size: Int): Array<Colors?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(hex)
            // Alpha has its own flag, so a null alpha takes one int and a present one takes an int
            // plus a double.
            alpha?.let {
                out.writeInt(1)
                out.writeDouble(it)
            } ?: out.writeInt(0)
        }
    }
}
