/*
 * Carries an action's label, target URL, background and font colors and icon. Gson fills it from
 * the JSON keys named in the annotations, and it is passed between Android components as a
 * Parcelable. The Creator rebuilds an instance by reading five strings in exactly the order
 * writeToParcel wrote them.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Action(
    @SerializedName("label") val label: String?,
    @SerializedName("actionUrl") val actionUrl: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("fontColor") val fontColor: String?,
    @SerializedName("actionIcon") val actionIcon: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = Creator()
    }

    class Creator : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Action(
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls<Action?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any field added or reordered here must be matched in createFromParcel, because the parcel
     * holds no keys, only a sequence of values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(actionUrl)
        out.writeString(backgroundColor)
        out.writeString(fontColor)
        out.writeString(actionIcon)
    }
}
