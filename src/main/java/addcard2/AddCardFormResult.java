/*
 * Holds the outcome of an add-card form: the card details to bind and whether the user chose to
 * save the card, either of which may be null. Instances compare, hash and print by these two
 * values, so two results with equal fields are interchangeable in equality checks and hash-based
 * collections.
 */
package addcard2;

import card.BindableCardDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AddCardFormResult {
    private final BindableCardDetails cardDetails;
    private final Boolean saveThisCard;

    public AddCardFormResult(BindableCardDetails cardDetails, Boolean saveThisCard) {
        this.cardDetails = cardDetails;
        this.saveThisCard = saveThisCard;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddCardFormResult)) {
            return false;
        }
        AddCardFormResult that = (AddCardFormResult) other;
        if (!Intrinsics.areEqual(cardDetails, that.cardDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(saveThisCard, that.saveThisCard)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BindableCardDetails bindableCardDetails = cardDetails;
        // A null field hashes as 0, so a result with both fields null hashes to 0; otherwise the
        // card hash is scaled by 31 before the flag's hash is added.
        int result = (bindableCardDetails == null ? 0 : bindableCardDetails.hashCode()) * 31;
        Boolean bool = saveThisCard;
        return result + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddCardFormResult(cardDetails=" + cardDetails + ", saveThisCard=" + saveThisCard + ")";
    }
}
