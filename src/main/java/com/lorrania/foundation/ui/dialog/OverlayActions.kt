/*
 * Holds the positive, secondary and dismiss callbacks for an overlay. A Builder collects them, and
 * build() checks them and wraps the builder, copying its listeners into read-only fields.
 * Parceling writes just one int from the builder. Reading a parcel wraps a freshly created
 * Builder.
 */
package com.lorrania.foundation.ui.dialog

import android.os.Parcel
import android.os.Parcelable

class OverlayActions private constructor(private val builder: Builder) : Parcelable {

    val positiveClickListener: ((Any) -> Unit)? = builder.positiveClickListener
    val secondaryClickListener: ((Any) -> Unit)? = builder.secondaryClickListener
    val dismissAction: (() -> Unit)? = builder.dismissAction

    class Builder : Parcelable {

        var positiveClickListener: ((Any) -> Unit)? = null
        var secondaryClickListener: ((Any) -> Unit)? = null
            private set
        var dismissAction: (() -> Unit)? = null

        /**
         * Each setter returns the same builder so that calls can be chained before build().
         */
        fun withPositiveClickListener(listener: (Any) -> Unit): Builder {
            positiveClickListener = listener
            return this
        }

        fun withDismissAction(dismissAction: () -> Unit): Builder {
            this.dismissAction = dismissAction
            return this
        }

        fun build(): OverlayActions {
            // Throws IllegalArgumentException when no positive listener was set; the dismiss
            // action may stay null.
            require(positiveClickListener != null) { "positiveButtonClickListener is required for OverlayActions, through setPositiveButtonClickListener() method" }
            return OverlayActions(this)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel reads this single int back, which keeps the parcel position aligned
            // for any data that follows.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Builder> {
            override fun createFromParcel(parcel: Parcel): Builder {
                parcel.readInt()
                return Builder()
            }

            override fun newArray(size: Int): Array<Builder?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegating to the builder means OverlayActions and Builder share one parcel format.
        builder.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverlayActions> {
        override fun createFromParcel(parcel: Parcel): OverlayActions {
            // Reads the builder's one int and wraps a new Builder, so the listeners come from that
            // Builder's defaults.
            return OverlayActions(Builder.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OverlayActions?> {
            return arrayOfNulls(size)
        }
    }
}
