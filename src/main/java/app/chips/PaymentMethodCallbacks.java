/*
 * Value holder grouping the three callbacks a payment-method list reacts to: selecting a method,
 * the add-method item and the NFC item. Equality, hash code and toString cover all three fields.
 * onPaymentMethodItemSelected and onNFCPaymentItemClicked may be null, while the constructor
 * requires onAddPaymentMethodItemClicked.
 */
package app.chips;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodCallbacks {
    private final PaymentMethodSelection onPaymentMethodItemSelected;
    private final Function0  onAddPaymentMethodItemClicked;
    private final Function0  onNFCPaymentItemClicked;

    public PaymentMethodCallbacks(PaymentMethodSelection onPaymentMethodItemSelected, Function0 onAddPaymentMethodItemClicked, Function0 onNFCPaymentItemClicked) {
        Intrinsics.checkNotNullParameter(onAddPaymentMethodItemClicked, "onAddPaymentMethodItemClicked");
        this.onPaymentMethodItemSelected = onPaymentMethodItemSelected;
        this.onAddPaymentMethodItemClicked = onAddPaymentMethodItemClicked;
        this.onNFCPaymentItemClicked = onNFCPaymentItemClicked;
    }

    public final Function0  getOnAddPaymentMethodItemClicked() {
        return onAddPaymentMethodItemClicked;
    }

    public final Function0  getOnNFCPaymentItemClicked() {
        return onNFCPaymentItemClicked;
    }

    /**
     * Compares the fields in declaration order and stops at the first difference;
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this object's
     * value.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentMethodCallbacks)) {
            return false;
        } else {
            PaymentMethodCallbacks that = (PaymentMethodCallbacks)other;
            if (!Intrinsics.areEqual(this.onPaymentMethodItemSelected, that.onPaymentMethodItemSelected)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onAddPaymentMethodItemClicked, that.onAddPaymentMethodItemClicked)) {
                return false;
            } else {
                return !Intrinsics.areEqual(this.onNFCPaymentItemClicked, that.onNFCPaymentItemClicked) ? false : true;
            }
        }
    }

    /**
     * Folds the three field hashes with multiplier 31, using 0 for a null field; for example,
     * hashes a, b and c give (a*31 + b)*31 + c.
     */
    public int hashCode() {
        int nfcHash = 0;
        // The add callback is hashed without a null guard, relying on the constructor's null
        // check.
        int result = (this.onPaymentMethodItemSelected == null ? 0 : this.onPaymentMethodItemSelected.hashCode()) * 31 + this.onAddPaymentMethodItemClicked.hashCode();
        Function0  onNfc = this.onNFCPaymentItemClicked;
        if (onNfc != null) {
            nfcHash = onNfc.hashCode();
        }

        return result * 31 + nfcHash;
    }

    public String toString() {
        return "PaymentMethodCallbacks(onPaymentMethodItemSelected=" + this.onPaymentMethodItemSelected + ", onAddPaymentMethodItemClicked=" + this.onAddPaymentMethodItemClicked + ", onNFCPaymentItemClicked=" + this.onNFCPaymentItemClicked + ')';
    }
}
