/*
 * Holds an amount with its units, filled by Gson from the amount and units keys and passed between
 * Android components as a Parcelable. equals and hashCode compare both fields, so 1.0 with "GB"
 * and 1.0 with "MB" are different values.
 */
package com.lorrania.mva10.framework.usage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("amount") private val amount: Double,
    @SerializedName("units") private val units: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Value) return false

        if (amount != other.amount) return false
        if (units != other.units) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + units.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads a double and then a string, so these writes must keep this order.
        // Swapping them would make the reader take the units' bytes as the amount.
        out.writeDouble(amount)
        out.writeString(units)
    }

    override fun describeContents(): Int {
        return 0
    }

}
